/*
 * A fragment that inflates fragmeng_new_person and creates a NewPersonPresenter for it. initData
 * is empty, so it loads no data and touches no views beyond what the base fragment does.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.view.presenter.NewPersonPresenter;
import online.fennovio.heixiu.view.view.NewPersonView;

/**
 * 新人
 */
public class NewPersonFragment extends BaseBussFragment<NewPersonView, NewPersonPresenter> implements NewPersonView {
    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragmeng_new_person;
    }

    @Override
    protected NewPersonPresenter CreatePresenter() {
        return new NewPersonPresenter();
    }

    @Override
    protected void initData() {

    }
}
