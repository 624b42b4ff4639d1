package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

/**
 * <p>类描述：绑定支付宝视图接口</p>
 */
public interface BandZFPayView extends IView {
    /**
     * 绑定支付宝接口成功
     *
     * @param result
     */
    void setPayAliPayBind(BaseResult result);
}
