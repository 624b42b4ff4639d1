package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：首页推荐视图接口</p>
 */
public interface HomeRecommendView extends IView {
}
