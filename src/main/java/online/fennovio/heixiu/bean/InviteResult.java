package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

/**
 * 邀请成功人数
 */

public class InviteResult extends BaseResult<List<InviteBean>> {
}
