package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

/**
 * 邀请人获取现金邀请记录明细
 */

public class InviteDetailResult extends BaseResult<List<InviteOneDetailsBean>> {
}
