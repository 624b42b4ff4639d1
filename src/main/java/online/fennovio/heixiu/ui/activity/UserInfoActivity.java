/*
 * Fetches user details without being launched as a screen. The constructor attaches a
 * MainPresenter and immediately requests user info. The result is written to the DataUtil cache
 * and then passed to the registered listener, if any. The other two MainView callbacks are left
 * empty.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;

import com.andy.fast.bean.BaseResult;

import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.OfficialmsgNoMessageBean;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.view.presenter.MainPresenter;
import online.fennovio.heixiu.view.view.MainView;

public class UserInfoActivity extends BaseNoLodingActivity<MainView, MainPresenter> implements MainView {

    private setOnUserDataListener mSetOnUserDataListener;

    /**
     * The request is sent during construction, so a listener can only be registered after it is
     * already in flight.
     */
    public UserInfoActivity() {
        presenter = new MainPresenter();
        presenter.onAttach(this);
        Map<String, Object> mParams = getParams();
        mParams.put("uid", "");
        presenter.getUserInfo(getHeader(), mParams);
    }

    @Override
    public Context getContext() {
        return MyApplication.getContext();
    }

    /**
     * The cache is written before the listener is notified, so a listener that reads DataUtil sees
     * the new data.
     */
    @Override
    public void userInfoResult(UserResult result) {
        DataUtil.putUserDetail(result.getData());
        if (mSetOnUserDataListener != null)
            mSetOnUserDataListener.setUserData(result.getData());
    }

    @Override
    public void setHomeUserRecommendData(RecommendResult result) {

    }

    @Override
    public void setOfficialmsgNoMessageData(BaseResult<OfficialmsgNoMessageBean> result) {

    }

    /**
     * If the response is handled before a listener is set, it only updates the cache and nobody is
     * notified.
     */
    public void setSetOnUserDataListener(setOnUserDataListener mSetOnUserDataListener) {
        this.mSetOnUserDataListener = mSetOnUserDataListener;
    }

    public interface setOnUserDataListener {
        void setUserData(UserBean result);
    }
}
