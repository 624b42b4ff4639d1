package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：注册用户信息视图接口</p>
 */
public interface RegisterUserInfoView extends IView {

    /**
     * 设置用户数据
     *
     * @param userInfoBean
     */
    void setUserInfoData(UserResult userInfoBean);
}
