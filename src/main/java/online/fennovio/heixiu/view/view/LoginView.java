package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：登录视图接口</p>
 */
public interface LoginView extends IView {
    /**
     * 登录
     */
    void requestIsBind();

    /**
     * 请求用户信息
     */
    void requestUserInfo();

    /**
     * 验证码结果回调
     *
     * @param result 信息
     */
    void getVerifyCodeResult(StringResult result);

    /**
     * 登录结果回调
     *
     * @param result 信息
     */
    void getLoginResult(StringResult result);
    /**
     * 登录成功后用户绑定结果回调
     *
     * @param result 信息
     */
    void isBindResult(StringResult result);

    /**
     * 用户信息结果回调接口
     *
     * @param result 信息
     */
    void getUserInfoResult(UserResult result);
}
