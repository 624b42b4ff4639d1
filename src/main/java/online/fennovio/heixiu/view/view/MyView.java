package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import java.util.Map;

import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：我的视图接口</p>
 */
public interface MyView extends IView {
    /**
     * 更新用户信息
     *
     * @param params 参数
     */
    void updateUserDetail(Map params);

    /**
     * 用户信息结果回调
     *
     * @param result 信息
     */
    void userDetailResult(UserResult result);
}
