// Stand-in for Android-PickerView BasePickerView: a dialog at the bottom of the screen with a
// cancel / title / confirm bar over a row of wheels (platform NumberPickers). Colours, text sizes
// and line spacing keep the platform look.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout wheels;

    protected BasePickerView(Context context, String title, View.OnClickListener onCancel) {
        dialog = new Dialog(context);
        TextView cancel = barText(context, "取消");
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (onCancel != null) {
                onCancel.onClick(v);
            }
        });
        TextView confirm = barText(context, "确定");
        confirm.setOnClickListener(v -> {
            onConfirm(v);
            dialog.dismiss();
        });
        TextView titleView = barText(context, title);
        titleView.setGravity(Gravity.CENTER);

        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        wheels = new LinearLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar);
        container.addView(wheels);

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /** Reports the wheels' choice to the caller's listener. */
    protected abstract void onConfirm(View v);

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Never null here, since every picker is built as a dialog; the library's getDialog returns
     * null for a picker that was not built as a dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }
}
