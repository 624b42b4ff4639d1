/*
 * Response wrapper whose BaseResult payload is typed as VideoRecordBean.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class VideoRecordResult extends BaseResult<VideoRecordBean> {
}
