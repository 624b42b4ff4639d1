/*
 * Extends IView with two setters taking a ProfessionAttentionUserResult and a
 * ProfessionCancelattentionResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.ProfessionAttentionUserResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;

public interface RelationshipView extends IView {
    void setProfessionAttentionUserData(ProfessionAttentionUserResult result);

    /**
     * Same signature as in HxChatCareForView and UserInfoDetailsView.
     */
    void setProfessionCancelattentionData(ProfessionCancelattentionResult result);
}
