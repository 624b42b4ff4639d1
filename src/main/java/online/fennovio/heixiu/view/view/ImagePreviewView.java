package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

/**
 * <p>类描述：预览照片视图接口</p>
 */
public interface ImagePreviewView extends IView {
}
