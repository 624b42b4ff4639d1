/*
 * Extends IView with four setters, each handing one result object to the implementing screen;
 * nothing here fixes the order in which they arrive.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import java.util.List;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.CallContentResult;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;

/**
 * <p>类描述：去电视图接口</p>
 */
public interface CallContentView extends IView {
    void setCallContent(CallContentResult result);

    /**
     * The result wraps a list of TopUpHeiXiuMoneyBean entries.
     */
    void setHomePrepaidData(BaseResult<List<TopUpHeiXiuMoneyBean>> callContentResult);

    void setAppData(BaseResult<AppInfoBean> callContentResult);

    void setRoleGetallData(BaseResult<GoddessClassBean> callContentResult);
}
