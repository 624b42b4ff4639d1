/*
 * Extends IView with two setters: one takes a BaseResult wrapping an OfficialMessageBean, the
 * other an untyped BaseResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.OfficialMessageBean;

public interface OfficialInformationDetailsView extends IView {

    void setOfficialMsgDetailsResult(BaseResult<OfficialMessageBean> result);

    void setUpdataOfficialmsgData(BaseResult result);
}
