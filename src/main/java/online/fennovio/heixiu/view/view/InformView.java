/*
 * Extends IView with one setter receiving an InformResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.InformResult;

public interface InformView extends IView {
    void setReportContentData(InformResult result);
}
