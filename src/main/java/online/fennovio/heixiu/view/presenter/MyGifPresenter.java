/*
 * Fetches MyGifResult data for MyGifView: the two maps go unchanged to an AppModelImpl, an OK
 * result goes to myGifResult, and an ERROR result or a transport failure becomes a short toast.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.MyGifResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.MyGifView;

public class MyGifPresenter extends BasePresenter<MyGifView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取我的礼物
    public void getMyGif(Map map1, Map map2){
        model.getMyGif(map1, map2, new ResultListener<MyGifResult>() {
            @Override
            public void onSuccess(MyGifResult result) {
                // Both loadView and hideView run inside this callback, so the loader covers only
                // the handling of the response, not the wait for it. Codes other than OK and ERROR
                // still end with hideView.
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()){
                    mView.myGifResult(result);
                }else if (result.getCode() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,msg);
            }
        });
    }
}
