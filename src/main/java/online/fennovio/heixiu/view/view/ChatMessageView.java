package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：聊天模式接口</p>
 */
public interface ChatMessageView extends IView {
}
