/*
 * Screen listing goddess benefits and requirements, each as four fixed numbered strings shown in
 * its own vertical RecyclerView through GoddessAdapter with the adapter_goddess_application row
 * layout. initData fills both lists. The btn_goddess button opens SubmitMeansActivity with the
 * title 提交考核资料 and closes this screen.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.ui.adapter.GoddessAdapter;
import online.fennovio.heixiu.view.presenter.WoManDeityApplyForPresenter;
import online.fennovio.heixiu.view.view.WoManDeityApplyForView;

/**
 * 嘿聊女神申请
 */
public class WoManDeityApplyForActivity extends BaseBussActivity<WoManDeityApplyForView, WoManDeityApplyForPresenter> implements WoManDeityApplyForView {

  @BindView(R.id.tv_goddess_rights)
  TextView mTvGoddessRights;
  @BindView(R.id.rv_goddess_rights)
  RecyclerView mRvGoddessRights;
  /**
   * Rows for the rights list; setGoddessRightsData builds a new list and adapter each time it
   * runs, replacing the previous pair.
   */
  private List<String> mGoddessRightsList;
  private GoddessAdapter mGoddessRightsAdapter;

  @BindView(R.id.tv_goddess_conditions)
  TextView mTvGoddessConditions;
  @BindView(R.id.rv_goddess_rule)
  RecyclerView mRvGoddessRule;
  /**
   * Backs mRvGoddessRule; setGoddessRuleData rebuilds it and its adapter together.
   */
  private List<String> mGoddessRuleList;
  private GoddessAdapter mGoddessRuleAdapter;


  @Override
  protected WoManDeityApplyForPresenter CreatePresenter() {
    return new WoManDeityApplyForPresenter();
  }

  @Override
  protected void initData() {
    super.initData();
    UserInfoActivity userInfoActivity = new UserInfoActivity();
    setGoddessRightsData();
    setGoddessRuleData();
  }

  private void setGoddessRightsData() {
    // Without a layout manager the RecyclerView lays out no rows, so a vertical one is attached
    // before the adapter.
    mRvGoddessRights.setLayoutManager(new LinearLayoutManager(_context));
    mGoddessRightsList = new ArrayList<>();
    mGoddessRightsList.add("1.女神专属图标");
    mGoddessRightsList.add("2.来电的价格无限制");
    mGoddessRightsList.add("3.在首页展示,每天赚取成千收入");
    mGoddessRightsList.add("4.高达百分之八十的分成比例");
    // The factory lambda creates one ViewHolder per row from adapter_goddess_application for the
    // given parent; the rule list below uses the same row layout.
    mGoddessRightsAdapter = new GoddessAdapter(_context, mGoddessRightsList,
      parent -> new GoddessAdapter.ViewHolder(_context, R.layout.adapter_goddess_application, parent, (item, data, position, viewHolder) -> {


      }));

    mRvGoddessRights.setAdapter(mGoddessRightsAdapter);
  }


  private void setGoddessRuleData() {
    mRvGoddessRule.setLayoutManager(new LinearLayoutManager(_context));
    mGoddessRuleList = new ArrayList<>();
    mGoddessRuleList.add("1.颜值高");
    mGoddessRuleList.add("2.有较强的服务意识");
    mGoddessRuleList.add("3.良好的聊天技能");
    mGoddessRuleList.add("4.能让聊天对象开心娱乐");
    mGoddessRuleAdapter = new GoddessAdapter(_context, mGoddessRuleList,
     parent -> new GoddessAdapter.ViewHolder(_context, R.layout.adapter_goddess_application, parent, (item, data, position, viewHolder) -> {


      }));

    mRvGoddessRule.setAdapter(mGoddessRuleAdapter);
  }

  @OnClick(R.id.btn_goddess)
  public void onViewClicked() {
    IntentUtil.startActivity(_context, SubmitMeansActivity.class, null, "提交考核资料");
    // Finishing after starting SubmitMeansActivity removes this page, so Back from there skips it.
    finish();
  }

  @Override
  protected int getLayout(Bundle bundle) {
    return R.layout.activity_wo_man_apply_for;
  }
}
