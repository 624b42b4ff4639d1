/*
 * Response wrapper that extends the raw BaseResult, so it fixes no payload type.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class VideoAnswerDeleterecordResult extends BaseResult {
}
