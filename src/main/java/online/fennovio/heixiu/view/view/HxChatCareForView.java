/*
 * Extends IView with a single setter receiving a ProfessionCancelattentionResult; no request
 * method is declared.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;

public interface HxChatCareForView extends IView {
    void setProfessionCancelattentionData(ProfessionCancelattentionResult result);
}
