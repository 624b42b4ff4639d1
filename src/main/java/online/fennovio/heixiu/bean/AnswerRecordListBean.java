package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One call record of AnswerRecordListResult; toUid is the callee, state 1 refused .. 6 ended.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AnswerRecordListBean implements Serializable {
    private int aid;
    private String uid;
    private String hxId;
    private String nickname;
    private String avatar;
    private String toUid;
    private String createTime;
    private int state;
    private int duration;
}
