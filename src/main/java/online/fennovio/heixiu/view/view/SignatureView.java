package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：签约联系接口</p>
 */
public interface SignatureView extends IView {
}
