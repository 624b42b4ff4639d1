package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：赚钱视图接口</p>
 */
public interface InviteMoneyView extends IView {
}
