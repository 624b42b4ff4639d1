/*
 * Extends IView with one setter receiving an HxLinkmanResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.HxLinkmanResult;

public interface HxLinkmanView extends IView {
    void setHxLinkmanData(HxLinkmanResult result);
}
