package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import java.util.Map;

import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：编辑数据视图接口</p>
 */
public interface EditDataView extends IView {
    /**
     * 请求上传
     */
    void requestUpload();

    /**
     * 更新用户信息
     *
     * @param params 参数
     */
    void updateUserDetail(Map params);

    /**
     * 用户信息结果回调
     *
     * @param result 信息
     */
    void userDetailResult(UserResult result);

    /**
     * 上传结果回调
     *
     * @param result 信息
     */
    void uploadResult(UploadResult result);
}
