/*
 * Extends IView with one setter receiving a VideoRecordResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.VideoRecordResult;

/**
 * <p>类描述：音频记录视图接口</p>
 */
public interface VideoRecordView extends IView {
    void setVideoRecordData(VideoRecordResult result);
}
