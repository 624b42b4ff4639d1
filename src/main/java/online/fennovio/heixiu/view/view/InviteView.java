package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.InviteResult;

/**
 * <p>类描述：邀请界面视图接口</p>
 */
public interface InviteView extends IView {
    /**
     * 请求邀请信息
     */
    void requestInviteResult();

    /**
     * 我的邀请结果回调
     *
     * @param result 信息
     */
    void inviteResult(InviteResult result);
}
