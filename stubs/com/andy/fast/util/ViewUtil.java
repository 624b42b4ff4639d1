// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andy.fast.widget.MarginDecoration;

public final class ViewUtil {

    public enum Model {
        VERTICAL, HORIZONTAL
    }

    /** A list with a transparent gap of divider px between items. */
    public static void initList(Context context, RecyclerView rv, Model model, int divider) {
        initList(context, rv, model, divider, 0, android.R.color.transparent);
    }

    /** A list with a divider px thick line of the given color between items, inset by margin px. */
    public static void initList(Context context, RecyclerView rv, Model model, int divider, int margin, @ColorRes int color) {
        boolean vertical = model == Model.VERTICAL;
        rv.setLayoutManager(new LinearLayoutManager(context, vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        if (divider <= 0) {
            return;
        }
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(context, color));
        line.setSize(divider, divider);
        DividerItemDecoration decoration = new DividerItemDecoration(context, vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        decoration.setDrawable(vertical ? new InsetDrawable(line, margin, 0, margin, 0) : new InsetDrawable(line, 0, margin, 0, margin));
        rv.addItemDecoration(decoration);
    }

    public static void initGrid(Context context, RecyclerView rv, int spanCount, @DimenRes int margin) {
        rv.setLayoutManager(new GridLayoutManager(context, spanCount));
        rv.addItemDecoration(new MarginDecoration(context, margin));
    }

    public static void initStaggered(Context context, RecyclerView rv, int spanCount, @DimenRes int margin) {
        rv.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
        rv.addItemDecoration(new MarginDecoration(context, margin));
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Hides the status and navigation bars of the activity (immersive sticky). */
    public static void fullScreen(Context context) {
        ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static View createItemView(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }
}
