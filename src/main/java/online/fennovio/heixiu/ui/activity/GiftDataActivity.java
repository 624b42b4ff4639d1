/*
 * Gift helper used as a plain object that works on behalf of another activity. Constructing it
 * attaches a GiftDataPresenter and immediately requests the full gift list, and sendGift posts a
 * request to send one gift. Presenter results are not drawn here; they are relayed on the app Bus
 * under string tags. The loading dialog and toasts are shown on the passed-in activity.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.bus.Bus;

import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.GiftDataResult;
import online.fennovio.heixiu.bean.SendGiftResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.domain.Gift;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.dialog.LoadingDialog;
import online.fennovio.heixiu.view.presenter.GiftDataPresenter;
import online.fennovio.heixiu.view.view.GiftDataView;

/**
 * 礼物数据页面
 */
public class GiftDataActivity extends BaseNoLodingActivity<GiftDataView, GiftDataPresenter> implements GiftDataView {
    private Activity mActivity;
    private LoadingDialog mLoadingDialog;
    /**
     * 0 selects the send_gift_data tag for send results; any other value selects
     * send_video_gift_data.
     */
    int type=0;
    public GiftDataActivity(Activity mActivity,int type) {
        presenter = new GiftDataPresenter();
        presenter.onAttach(this);
        this.mActivity=mActivity;
        // Runs before type is assigned. Only sendGiftData reads type, so the gift-list result does
        // not depend on it.
        presenter.getAllGiftData(getHeader(),getParams());
        this.type=type;
    }

    @Override
    public Context getContext() {
        // Returns the application context; the dialog and toasts use mActivity instead.
        return MyApplication.getContext();
    }

    public void sendGift(Gift gift, String toUid) {
        Map<String, Object> params = getParams();
        params.put("giftId",gift.id);
        // Always one unit of the gift per call.
        params.put("number",1);
        params.put("toUid",toUid);
        presenter.getSendGiftData(getHeader(),params);
    }

    @Override
    public void loadView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onViewClicked(View view) {
    }

    @Override
    public void showToast(ToastMode mode, String msg) {
        ToastUtil.obtain().Short(mActivity,msg);
        // Each toast also posts the chat_care_for event, whatever the message.
        Bus.obtain().post("chat_care_for");
    }

    @Override
    public void setGiftData(GiftDataResult giftDataResult) {
        Bus.obtain().post("send_gift_list_data", giftDataResult.getData());
    }

    @Override
    public void sendGiftData(SendGiftResult sendGiftResult) {
        LogUtils.d(type+"-----------------------发送礼物-");
        if (type == 0){
            Bus.obtain().post("send_gift_data", sendGiftResult.getData());
        }else {
            Bus.obtain().post("send_video_gift_data",sendGiftResult.getData());
        }
    }
}
