/*
 * Extends IView with four setters taking a UserDetailsResult, an EvaluateResult, a LabelResult and
 * a ProfessionCancelattentionResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.EvaluateResult;
import online.fennovio.heixiu.bean.LabelResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.bean.UserDetailsResult;

/**
 * <p>类描述：用户信息详情视图接口</p>
 */
public interface UserInfoDetailsView extends IView {

    void setUserUserDetailsData(UserDetailsResult result);

    void setEvaluateResult(EvaluateResult result);

    /**
     * Matches the labelResult signature in SelfEvaluationView.
     */
    void labelResult(LabelResult result);

    /**
     * Matches the setter of the same name in RelationshipView.
     */
    void setProfessionCancelattentionData(ProfessionCancelattentionResult result);
}
