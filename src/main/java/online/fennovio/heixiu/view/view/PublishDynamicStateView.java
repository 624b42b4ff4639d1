package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import java.util.List;

import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UploadResult;

/**
 * <p>类描述：发布动态视图接口</p>
 */
public interface PublishDynamicStateView extends IView {
    /**
     * 请求上传
     *
     * @param type 类型
     * @param data 数据
     */
    void requestUpload(int type, List<String> data);

    /**
     * 发送动态
     */
    void sendDynamic();

    /**
     * 动态结果回调
     *
     * @param result 信息
     */
    void dynamicResult(StringResult result);

    /**
     * 上传结果回调
     *
     * @param result 信息
     */
    void uploadResult(UploadResult result);
}
