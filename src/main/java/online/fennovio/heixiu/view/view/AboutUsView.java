package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：关于我们视图接口</p>
 */
public interface AboutUsView extends IView
{
}
