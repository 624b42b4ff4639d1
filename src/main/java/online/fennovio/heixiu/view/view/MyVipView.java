package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：我的VIP视图接口</p>
 */
public interface MyVipView extends IView {
    /**
     * VIP结果回调
     *
     * @param result 信息
     */
    void VipResult(UserResult result);
}
