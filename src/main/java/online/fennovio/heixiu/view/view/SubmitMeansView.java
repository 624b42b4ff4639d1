/*
 * Extends IView with one setter receiving an untyped BaseResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

/**
 * <p>类描述：提交方式视图接口</p>
 */
public interface SubmitMeansView extends IView {
    void setUserApplyGoddessData(BaseResult result);
}
