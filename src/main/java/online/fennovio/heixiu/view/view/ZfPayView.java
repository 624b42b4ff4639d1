package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.AliPayBean;
import online.fennovio.heixiu.bean.HomeRechargeResult;
import online.fennovio.heixiu.bean.ZfPayBean;

/**
 * View of the Alipay payment screen.
 */
public interface ZfPayView extends IView {

    void setHomeRechargeData(HomeRechargeResult result);

    /**
     * The order created for Alipay.
     */
    void setAliPayData(BaseResult<AliPayBean> result);

    /**
     * The server's answer on whether the order is paid.
     */
    void setPayOkData(BaseResult<ZfPayBean> result);
}
