/*
 * Concrete BaseResult whose type argument, a list of CommentBean, stays readable through
 * reflection.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class CommentResult extends BaseResult<List<CommentBean>> {
}
