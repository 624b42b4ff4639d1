package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：累计充值视图接口</p>
 */
public interface OrderView extends IView {
}
