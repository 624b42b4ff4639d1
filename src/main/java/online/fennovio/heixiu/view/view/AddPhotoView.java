package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.UploadResult;

/**
 * <p>类描述：添加照片视图接口</p>
 */
public interface AddPhotoView extends IView
{
    /**
     * 请求上传照片
     */
    void requestUpload(String path);

    /**
     * 结果回调
     * @param uploadResult 信息
     */
    void uploadResult(UploadResult uploadResult);
}
