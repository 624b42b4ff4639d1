/*
 * Goddess ranking screen showing the current user's rank, score, revenue share, call rate, rating
 * count and a grade badge. initData restyles the title bar in white and requests the user's role
 * equity. setRoleUserEquity then fills the views from the response, except the badge, which is
 * chosen from the role id in the locally stored user detail.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.bean.BaseResult;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.UserEquityBean;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.view.presenter.GoddessRankingPresenter;
import online.fennovio.heixiu.view.view.GoddessRankingView;

/**
 * 女神榜
 */

public class GoddessRankingActivity extends BaseBussActivity<GoddessRankingView, GoddessRankingPresenter> implements GoddessRankingView {

    @BindView(R.id.iv_goddess_flag)
    ImageView mIvGoddessFlag;
    @BindView(R.id.cl_head)
    CircleImageView mClHead;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_ranking_count)
    TextView mTvRankingCount;
    @BindView(R.id.tv_credit_points)
    TextView mTvCreditPoints;
    @BindView(R.id.tv_proportion)
    TextView mTvProportion;
    @BindView(R.id.tv_call_completing_rate)
    TextView mTvCallCompletingRate;
    @BindView(R.id.tv_evaluate_number)
    TextView mTvEvaluateNumber;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_goddess_ranking;
    }

    @Override
    protected GoddessRankingPresenter CreatePresenter() {
        return new GoddessRankingPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // White title text and back icon, matching the light status-bar text requested by
        // isStatusBarTextColorDark returning false.
        tv_title.setTextColor(_context.getResources().getColor(R.color.white));
        ib_back.setBackgroundResource(R.mipmap.btn_back_white);
        presenter.getRoleUserEquity(getHeader(), getParams_2());
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return false;
    }

    @Override
    public void setRoleUserEquity(BaseResult<UserEquityBean> equityBeanBaseResult) {
        // Any non-zero code or null data leaves every view at its layout default, and nothing is
        // shown to the user.
        if (equityBeanBaseResult.getCode() == 0 && equityBeanBaseResult.getData() != null) {
            ImageUtil.loadHead(_context, equityBeanBaseResult.getData().getAvatar(), mClHead, true);
            mTvGradeName.setText(equityBeanBaseResult.getData().getRoleName());
            // Ranking, score and share fill format placeholders in string resources; the score is
            // converted with String.valueOf first.
            mTvRankingCount.setText(getResources().getString(R.string.goddess_ranking, equityBeanBaseResult.getData().getRanking()));
            mTvCreditPoints.setText(getResources().getString(R.string.goddess_credit_points, String.valueOf(equityBeanBaseResult.getData().getScore())));
            mTvProportion.setText(getResources().getString(R.string.goddess_proportion, equityBeanBaseResult.getData().getDivideInto()));
            mTvCallCompletingRate.setText(equityBeanBaseResult.getData().getCallRate());
            mTvEvaluateNumber.setText(equityBeanBaseResult.getData().getEvaluation());
            // The badge comes from the cached user detail's role id, not from the response.
            String roleId = DataUtil.getUserDetail().getRid();
            // A null role id skips the switch, so the flag keeps whatever the layout shows,
            // whereas an unknown id hides it.
            if (roleId != null) {
                switch (roleId) {
                    // Ids "1" to "6" each pick one badge image; e.g. "6" loads icon_zuanshi, while
                    // "7" falls to default and hides the flag.
                    case "1":
                        ImageUtil.load(_context, R.mipmap.icon_jiang_xi, mIvGoddessFlag, true);
                        break;
                    case "2":
                        ImageUtil.load(_context, R.mipmap.icon_tie_pai, mIvGoddessFlag, true);
                        break;
                    case "3":
                        ImageUtil.load(_context, R.mipmap.icon_tong_pai, mIvGoddessFlag, true);
                        break;
                    case "4":
                        ImageUtil.load(_context, R.mipmap.icon_ying_pai, mIvGoddessFlag, true);
                        break;
                    case "5":
                        ImageUtil.load(_context, R.mipmap.icon_jing_pai, mIvGoddessFlag, true);
                        break;
                    case "6":
                        ImageUtil.load(_context, R.mipmap.icon_zuanshi, mIvGoddessFlag, true);
                        break;
                    default:
                        // Once hidden, nothing here makes the flag visible again, so a later
                        // result with a known id would load into a gone view.
                        mIvGoddessFlag.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }
}
