package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.InviteDetailResult;

/**
 * <p>类描述：邀请详情视图接口</p>
 */
public interface InviteOneDetailView extends IView {
    /**
     * 请求邀请详情
     */
    void requestInviteDetails();

    /**
     * 我的邀请结果回调
     *
     * @param result 信息
     */
    void InviteDetailsResult(InviteDetailResult result);
}
