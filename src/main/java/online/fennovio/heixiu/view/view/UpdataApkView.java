/*
 * Extends IView with one setter taking a BaseResult that wraps an UpdataApkBean.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.UpdataApkBean;

/**
 * <p>类描述：检查更新视图接口</p>
 */
public interface UpdataApkView extends IView {
    void setUpdataApkData(BaseResult<UpdataApkBean> result);
}
