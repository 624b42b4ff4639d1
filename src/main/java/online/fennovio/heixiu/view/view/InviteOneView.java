/*
 * Extends IView with two setters, each taking a BaseResult: one wraps a ShareHomeBean, the other a
 * ShareContentBean.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.ShareContentBean;
import online.fennovio.heixiu.bean.ShareHomeBean;

/**
 * <p>类描述：邀请界面视图接口</p>
 */
public interface InviteOneView extends IView {
    void setShareHomeData(BaseResult<ShareHomeBean> result);

    void setShareContentData(BaseResult<ShareContentBean> result);
}
