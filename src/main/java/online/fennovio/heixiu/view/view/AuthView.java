package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：认证视图接口</p>
 */
public interface AuthView extends IView
{
    /**
     * 获取验证码
     */
    void requestVerifyCode();

    /**
     * 请求绑定信息
     */
    void requestBindAuth();

    /**
     * 请求用户信息
     */
    void requestUserInfo();
    
    /**
     * 验证码结果回调
     * @param result 信息
     */
    void getVerifyCodeResult(StringResult result);
    
    /**
     * 绑定结果回调
     * @param result 信息
     */
    void BindAuthResult(StringResult result);
    
    /**
     * 用户信息结果回调接口
     * @param result 信息
     */
    void getUserInfoResult(UserResult result);
}
