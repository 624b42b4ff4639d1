/*
 * Concrete BaseResult whose type argument, a list of AnswerRecordListBean, stays readable through
 * reflection.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class AnswerRecordListResult extends BaseResult<List<AnswerRecordListBean>> {
}
