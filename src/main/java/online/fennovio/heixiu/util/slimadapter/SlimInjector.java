/*
 * Fills one registered layout from its item through the given injector.
 */
package online.fennovio.heixiu.util.slimadapter;

import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;

public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
