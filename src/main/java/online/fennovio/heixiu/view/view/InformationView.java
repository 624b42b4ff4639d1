package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.UserDetailsResult;

/**
 * <p>类描述：我的信息视图接口</p>
 */
public interface InformationView extends IView {
    /**
     * 请求用户信息
     */
    void requestUserResult();

    /**
     * 用户信息结果回调接口
     *
     * @param result 信息
     */
    void UserDetailsResult(UserDetailsResult result);
}
