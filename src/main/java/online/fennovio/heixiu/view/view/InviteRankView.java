package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：邀请排行榜视图接口</p>
 */
public interface InviteRankView extends IView {
}
