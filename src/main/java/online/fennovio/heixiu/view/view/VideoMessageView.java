/*
 * Extends IView with two setters, one taking a VideoAnswerDeleterecordResult and one an
 * AnswerRecordListResult; neither returns a value.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.AnswerRecordListResult;
import online.fennovio.heixiu.bean.VideoAnswerDeleterecordResult;

/**
 * <p>类描述：音频记录视图接口</p>
 */
public interface VideoMessageView extends IView {

    void setVideoAnswerDeleterecord(VideoAnswerDeleterecordResult result);

    void setAnswerRecordListResultData(AnswerRecordListResult result);
}
