package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：新人页接口</p>
 */
public interface NewPersonView extends IView {
}
