package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * View of the web page screen; it needs nothing beyond IView.
 */
public interface WebView extends IView {
}
