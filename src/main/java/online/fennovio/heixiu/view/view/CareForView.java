package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：关注视图接口</p>
 */
public interface CareForView extends IView {
}
