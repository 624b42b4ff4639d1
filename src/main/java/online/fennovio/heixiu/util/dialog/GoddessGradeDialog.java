/*
 * Shows a centred dialog with a table of roles and their video-call charges from DataUtil, with a
 * column-title row added at the top. The type chosen at construction picks the mode. Type 0 tells
 * the user they are not a goddess and offers a button that opens the apply screen. Any other type
 * shows the current role name and the highest fee allowed for its rid, plus a row that opens the
 * ranking screen. show refreshes that text for the non-zero types each time the dialog appears.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GoddessGradeBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.activity.GoddessRankingActivity;
import online.fennovio.heixiu.ui.activity.WoManDeityApplyForActivity;
import online.fennovio.heixiu.ui.adapter.GoddessGradleAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ResUtil;

public class GoddessGradeDialog extends Dialog implements View.OnClickListener{

    /**
     * Always the application context, not the context passed to the constructor; this is why the
     * activity launches below add FLAG_ACTIVITY_NEW_TASK.
     */
    private Context mContext = MyApplication.getContext();
    private TextView mTv_goddess_grade,mTv_goddess_grade_money;
    private int type;
    private View.OnClickListener mCancelClickListener;
    private View.OnClickListener mConfirmClickListener;


    /**
     * A type of 0 selects the non-goddess mode; every other value selects the role-and-limit mode.
     */
    public GoddessGradeDialog(Context context, int type) {
        super(context, R.style.name_alert_dialog);
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_goddess_grade);
        mTv_goddess_grade = findViewById(R.id.tv_goddess_grade);
        mTv_goddess_grade_money = findViewById(R.id.tv_goddess_grade_money);
        LinearLayout ll_goddess_state_upgrade = findViewById(R.id.ll_goddess_state_upgrade);
        LinearLayout ll_goddess_grade_bottom = findViewById(R.id.ll_goddess_grade_bottom);
        Button bt_goddess_grade_bottom = findViewById(R.id.bt_goddess_grade_bottom);
        //    视频收费
        RecyclerView rv_goddess_toll = findViewById(R.id.rv_goddess_toll);
        rv_goddess_toll.setLayoutManager(new LinearLayoutManager(mContext));
        List<GoddessGradeBean> goddessGradeBeans = DataUtil.getGoddessGradeData();
        // A header row whose content and role fields hold the column titles ("charge price",
        // "role"); inserting it at index 0 makes it the first row shown.
        GoddessGradeBean goddessGradeBean = new GoddessGradeBean();
        goddessGradeBean.setContent("收费价格");
        goddessGradeBean.setRoleName("角色");
        goddessGradeBeans.add(0,goddessGradeBean);
        // Each row uses adapter_goddess_gradle_item, and the item callback does nothing, so rows
        // are display-only.
        GoddessGradleAdapter goddessGradleAdapter = new GoddessGradleAdapter(mContext, goddessGradeBeans,
                parent -> new GoddessGradleAdapter.ViewHolder(mContext,R.layout.adapter_goddess_gradle_item,parent,
                        (view, data, position, viewHolder) -> {}));
        rv_goddess_toll.setAdapter(goddessGradleAdapter);

        // Type 0 shows only the bottom apply section; other types show only the upgrade row.
        if(type == 0){
            ll_goddess_grade_bottom.setVisibility(View.VISIBLE);
            ll_goddess_state_upgrade.setVisibility(View.GONE);
            //非女神,提示错误
            mTv_goddess_grade.setText("您当前不是女神");
            mTv_goddess_grade_money.setText("无法设置视频收费");
        }else {

            ll_goddess_grade_bottom.setVisibility(View.GONE);
            ll_goddess_state_upgrade.setVisibility(View.VISIBLE);

            mTv_goddess_grade.setText("您当前为" + DataUtil.getUserDetail().getRoleName());
            mTv_goddess_grade_money.setText("可以设置最高费用为" + getMoneyData() + "聊币");
        }

        bt_goddess_grade_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the apply screen with the woman_apply_for string as its title extra, tells
                // the confirm listener, then closes.
                Intent intent = new Intent(mContext, WoManDeityApplyForActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", ResUtil.getString(mContext, R.string.woman_apply_for));
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // With no listener set, this falls back to the dialog's own empty onClick, so the
                // call does nothing.
                getConfirmClickListener().onClick(v);
                dismiss();
            }
        });


        ll_goddess_state_upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, GoddessRankingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getResources().getString(R.string.goddess_ranking_title));
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                dismiss();

            }
        });



        // Centred and sized to its content in both directions.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

    }

    public GoddessGradeDialog setConfirmClickListener(View.OnClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    private View.OnClickListener getCancelClickListener() {
        if (mCancelClickListener == null) {
            mCancelClickListener = this;
        }
        return mCancelClickListener;
    }

    /**
     * Lazily falls back to this dialog as the listener, so the confirm call in the apply button is
     * never made on null.
     */
    private View.OnClickListener getConfirmClickListener() {
        if (mConfirmClickListener == null) {
            mConfirmClickListener = this;
        }
        return mConfirmClickListener;
    }


    private Integer getMoneyData(){
        // The fee limit is looked up by the current user's rid.
        Integer money = DataUtil.getGoddessGradeConfineData(DataUtil.getUserDetail().getRid());
        return money;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void show() {
        // The first show runs onCreate, so the views exist once super.show returns. Later shows
        // rewrite the text from the current user detail in case the role has changed.
        super.show();

        if(type != 0) {
            mTv_goddess_grade.setText("您当前为" + DataUtil.getUserDetail().getRoleName());
            mTv_goddess_grade_money.setText("可以设置最高费用为" + getMoneyData() + "聊币");
        }
    }
}
