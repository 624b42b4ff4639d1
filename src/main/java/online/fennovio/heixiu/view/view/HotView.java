package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：最热视图接口</p>
 */
public interface HotView extends IView {
}
