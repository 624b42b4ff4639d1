package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.OrderResult;

/**
 * <p>类描述：累计充值视图接口</p>
 */
public interface OrderFragView extends IView {
    /**
     * 请求订单信息
     */
    void requestOrder();

    /**
     * 结果回调
     *
     * @param result 信息
     */
    void OrderResult(OrderResult result);
}
