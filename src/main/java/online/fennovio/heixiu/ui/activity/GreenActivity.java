/*
 * Minimal screen that inflates activity_green and attaches a GreenPresenter; it adds no behavior
 * of its own, so everything else comes from BaseBussActivity.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.view.presenter.GreenPresenter;
import online.fennovio.heixiu.view.view.GreenView;

public class GreenActivity extends BaseBussActivity<GreenView, GreenPresenter> implements GreenView {
    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_green;
    }

    @Override
    protected GreenPresenter CreatePresenter() {
        return new GreenPresenter();
    }
}
