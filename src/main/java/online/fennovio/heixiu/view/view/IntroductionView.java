package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：简介视图接口</p>
 */
public interface IntroductionView extends IView {
}
