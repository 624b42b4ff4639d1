/*
 * Extends IView with two setters taking an OfficialMessageResult and an untyped BaseResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.OfficialMessageResult;

/**
 * <p>类描述：通知消息/官方消息接口</p>
 */
public interface OfficialInformationView extends IView {
    void OfficialMsgResult(OfficialMessageResult result);

    /**
     * Same signature as the setter of this name in OfficialInformationDetailsView.
     */
    void setUpdataOfficialmsgData(BaseResult result);
}
