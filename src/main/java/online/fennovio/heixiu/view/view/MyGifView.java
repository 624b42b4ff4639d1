package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.MyGifResult;

/**
 * <p>类描述：我的礼物视图接口</p>
 */
public interface MyGifView extends IView {
    /**
     * 请求礼物信息
     */
    void requestMyGif();

    /**
     * 结果回调
     *
     * @param result 信息
     */
    void myGifResult(MyGifResult result);
}
