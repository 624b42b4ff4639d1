package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：活动规则说明视图接口</p>
 */
public interface RuleDescriptionView extends IView {
}
