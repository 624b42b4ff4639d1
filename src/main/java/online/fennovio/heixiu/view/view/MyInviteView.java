package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.MyInviteResult;

/**
 * <p>类描述：我的邀请视图接口</p>
 */
public interface MyInviteView extends IView {
    /**
     * 请求我的邀请信息
     */
    void RequestMyInvite();

    /**
     * 结果回调
     *
     * @param result 信息
     */
    void MyInviteResult(MyInviteResult result);
}
