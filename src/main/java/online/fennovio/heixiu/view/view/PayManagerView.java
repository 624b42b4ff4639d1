package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.PayAliPayBindExistsBean;

/**
 * <p>类描述：支付管理视图接口</p>
 */
public interface PayManagerView extends IView {

    /**
     * 设置绑定支付宝
     *
     * @param result
     */
    void setPayAliPayBind(BaseResult result);

    /**
     * 设置是否绑定支付宝
     *
     * @param result
     */
    void setPayAliPayBindExists(BaseResult<PayAliPayBindExistsBean> result);
}
