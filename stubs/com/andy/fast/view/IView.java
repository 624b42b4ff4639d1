// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.view;

import android.content.Context;
import android.view.View;

import com.andy.fast.enums.ToastMode;

public interface IView {
    Context getContext();

    void showToast(ToastMode mode, String message);

    void loadView();

    void hideView();

    void onViewClicked(View view);
}
