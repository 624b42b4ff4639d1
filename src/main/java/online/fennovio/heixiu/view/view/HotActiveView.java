package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：热门活动</p>
 */
public interface HotActiveView extends IView {
}
