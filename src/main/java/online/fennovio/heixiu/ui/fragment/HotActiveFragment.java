/*
 * Third page of the home recommend pager; it only supplies a new HotActivePresenter and the
 * fragment_hot_actiye layout to BaseBussFragment, and its initData loads nothing.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.view.presenter.HotActivePresenter;
import online.fennovio.heixiu.view.view.HotActiveView;
import online.fennovio.heixiu.view.view.HotView;

public class HotActiveFragment extends BaseBussFragment<HotActiveView, HotActivePresenter> implements HotView {


    @Override
    protected HotActivePresenter CreatePresenter() {
        return new HotActivePresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_hot_actiye;
    }

    @Override
    protected void initData() {

    }

}
