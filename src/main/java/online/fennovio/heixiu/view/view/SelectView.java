package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：自拍照身份判断视图接口</p>
 */
public interface SelectView extends IView {
}
