package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：消息模块接口</p>
 */
public interface MessageView extends IView {
}
