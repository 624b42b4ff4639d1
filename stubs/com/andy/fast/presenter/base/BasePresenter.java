// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.presenter.base;

import com.andy.fast.view.IView;

/** Holds the view and the model; the model exists from construction on. */
public abstract class BasePresenter<V extends IView, M> {
    protected V mView;
    protected M model = initModelImpl();

    protected abstract M initModelImpl();

    public void onAttach(V view) {
        mView = view;
    }
}
