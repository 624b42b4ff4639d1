/*
 * Extends IView with two setters, one taking an UploadResult and one a FeedbackResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.FeedbackResult;
import online.fennovio.heixiu.bean.UploadResult;

public interface InformReasonView extends IView {
    void uploadResult(UploadResult uploadResult);

    void setSaveReportData(FeedbackResult result);
}
