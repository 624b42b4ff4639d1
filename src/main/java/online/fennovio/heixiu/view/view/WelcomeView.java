package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * View of the splash screen; it needs nothing beyond IView.
 */
public interface WelcomeView extends IView {
}
