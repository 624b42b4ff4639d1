// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.model.base;

public interface IModel {

    interface CallBackListener<T> {
        void onSuccess(T result);

        void onFailure(String error);
    }
}
