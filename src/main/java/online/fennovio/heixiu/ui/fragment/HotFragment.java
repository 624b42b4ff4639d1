/*
 * Second page of the home recommend pager; it supplies a new HotPresenter and the fragment_hot
 * layout to BaseBussFragment, and its initData loads nothing.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.view.presenter.HotPresenter;
import online.fennovio.heixiu.view.view.HotView;

public class HotFragment extends BaseBussFragment<HotView, HotPresenter> implements HotView {


    @Override
    protected HotPresenter CreatePresenter() {
        return new HotPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initData() {

    }


}
