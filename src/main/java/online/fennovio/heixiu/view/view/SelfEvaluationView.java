package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.LabelResult;

/**
 * <p>类描述：自我评价视图接口</p>
 */
public interface SelfEvaluationView extends IView {
    /**
     * 请求标签信息
     */
    void requestLabel();

    /**
     * 结果回调
     *
     * @param result 信息
     */
    void labelResult(LabelResult result);
}
