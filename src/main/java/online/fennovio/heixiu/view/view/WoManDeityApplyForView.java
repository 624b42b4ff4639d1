package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * View of the goddess application screen; it needs nothing beyond IView.
 */
public interface WoManDeityApplyForView extends IView {
}
