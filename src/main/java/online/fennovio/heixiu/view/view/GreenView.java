package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：绿通视图接口</p>
 */
public interface GreenView extends IView {
}
