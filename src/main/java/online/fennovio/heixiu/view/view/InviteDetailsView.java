package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：邀请详情视图接口</p>
 */
public interface InviteDetailsView extends IView {
}
