package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.DynamicsResult;

/**
 * <p>类描述：用户动态视图接口</p>
 */
public interface DynamicListView extends IView {
    /**
     * 请求动态
     */
    void requestDynamic();

    /**
     * 结果回调
     *
     * @param result 信息
     */
    void DynamicResult(DynamicsResult result);
}
