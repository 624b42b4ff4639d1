package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.BooleanResult;
import online.fennovio.heixiu.bean.UserBean;

/**
 * <p>类描述：账号视图接口</p>
 */
public interface AccountNumberView extends IView
{
    /**
     * 绑定
     */
    void requestBind();

    /**
     * 解绑
     */
    void requestUnBind();
    
    /**
     * 结果回调
     * @param result 信息
     */
    void BindResult(BooleanResult result);
    
    /**
     * 解绑结果回调
     * @param result 信息
     */
    void UnBindResult(BooleanResult result);
    
    /**
     * 注销结果回调
     * @param result 信息
     */
    void setUserLogoff(BaseResult<UserBean> result);
}
