package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：关系页视图接口</p>
 */
public interface RelationView extends IView {
}
