package online.fennovio.heixiu.util.slimadapter.viewinjector;

import android.view.View;

/**
 * Fills the views of one item by id; each setter returns the injector for chaining.
 */
public interface IViewInjector {

    <T extends View> T getView(int id);

    IViewInjector text(int id, String text);

    IViewInjector loadImage(int id, String url);

    IViewInjector loadImage(int id, int res);

    IViewInjector visibility(int id, int visibility);

    IViewInjector onItemClick(View.OnClickListener listener);
}
