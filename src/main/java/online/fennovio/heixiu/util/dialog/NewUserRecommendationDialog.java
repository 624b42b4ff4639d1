/*
 * Offers a grid of recommended users from the caller's list and lets the user pick exactly one.
 * Confirming opens that user's detail screen and closes the dialog; the give-up link just closes
 * it. The item click handler in onCreate records the selection in mUserBean and in each bean's
 * click flag, and onClick reads mUserBean to decide between navigating and prompting. The context
 * must be an Activity because it is used to start the detail screen.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.ViewUtil;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.adapter.SelectRecommendAdapter;
import online.fennovio.heixiu.util.DataUtil;

/*
 *@描述        新用户推荐的dialog.
 */
public class NewUserRecommendationDialog extends Dialog implements View.OnClickListener{

    private Activity mContext;
    /**
     * This list is shared with the adapter and the caller, and selection flags are written
     * straight into its beans.
     */
    List<UserBean> list;
    private UserBean mUserBean;
    private SelectRecommendAdapter mRecommendAdapter;

    public NewUserRecommendationDialog(Activity context, List<UserBean> list) {
        super(context, R.style.name_alert_dialog);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_new_user_recommendation_dialog);
        TextView tv_hint = (TextView) findViewById(R.id.tv_hint);
        // A profile gender of exactly "男" picks the first hint text; any other value picks the
        // second. getGender() must not return null here.
        if (DataUtil.getUserDetail().getGender().equals("男")){
            tv_hint.setText("和以下美女视频不要钱");
        }else {
            tv_hint.setText("和以下帅哥视频不要钱");
        }
        RecyclerView rv_user_chat = (RecyclerView) findViewById(R.id.rv_user_chat);
        Button btn_immediate_use = (Button) findViewById(R.id.btn_immediate_use);
        TextView tv_give_up_using = (TextView) findViewById(R.id.tv_give_up_using);
        btn_immediate_use.setOnClickListener(this);
        tv_give_up_using.setOnClickListener(this);
        ViewUtil.initStaggered(mContext, rv_user_chat, 3, R.dimen.recommend_item_margin);
        mRecommendAdapter = new SelectRecommendAdapter(mContext, list, (parent) -> new SelectRecommendAdapter.ViewHolder(mContext,
                R.layout.adapter_select_recommend_list_item, parent, (item, data, position, dataList) -> {
            // Keeps a single selection: clear every flag, mark the tapped bean, remember it, and
            // redraw the whole list so the old highlight disappears. For example, tapping the
            // third item after the first leaves only the third flagged.
            for (UserBean bean : list){
                bean.setIsOnClick(false);
            }
            data.setIsOnClick(true);
            mUserBean = data;
            mRecommendAdapter.notifyDataSetChanged();
        }));
        rv_user_chat.setAdapter(mRecommendAdapter);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_immediate_use:
                // If nothing is picked yet, the dialog stays open and shows a toast. With a pick,
                // its uid is passed to the detail screen under the "uid" key, and then the dialog
                // dismisses.
                if (mUserBean != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", mUserBean.getUid());
                    IntentUtil.startActivity(mContext, UserInfoDetailsActivity.class, bundle, "");
                    dismiss();
                }else {
                    ToastUtil.obtain().Short(mContext, "请选择");
                }
                break;

            case R.id.tv_give_up_using:
               dismiss();
                break;
            default:
                break;
        }
    }


}
