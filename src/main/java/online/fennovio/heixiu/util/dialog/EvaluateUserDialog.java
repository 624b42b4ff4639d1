/*
 * Bottom sheet where the user gives a star rating and picks up to three labels from a three-column
 * grid, then submits both. The selection lives in the isChecked flags of the LabelBean objects
 * passed in, so the caller's list reflects it; each tap recounts those flags to enforce the limit.
 * On submit the rating is cut to an int, saved in MyApplication.RATINGBAR and sent with the
 * checked label ids to the EvaluateListenter.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.andy.fast.util.ToastUtil;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.LabelBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.activity.UserInfoActivity;
import online.fennovio.heixiu.ui.adapter.EvaluateUserAdapter;

public class EvaluateUserDialog extends Dialog implements View.OnClickListener{

    private LinearLayout mLl_dissmiss;
    private Button mBtnLoginin;
    private RecyclerView mRvEvaluateUser;
    private RatingBar mRb_normal;
    private EvaluateUserAdapter mEvaluateUserAdapter;
    private List<LabelBean> mLabelBeans;
    private Activity mContext;
    private EvaluateListenter listenter;
    /**
     * Pixel height of the empty-star image, later used as the rating bar's height.
     */
    private int starsImgHeight;
    /**
     * Checked-label count, recomputed from scratch on every label tap.
     */
    private int mCount = 0;


    public EvaluateUserDialog(@NonNull Activity context,List<LabelBean> labelBeans,EvaluateListenter listenter) {
        super(context, R.style.bottomDialog);
        mContext = context;
        mLabelBeans = labelBeans;
        this.listenter = listenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_evaluate_user);
        mLl_dissmiss = (LinearLayout) findViewById(R.id.ll_dissmiss);
        mRb_normal = (RatingBar)findViewById(R.id.rb_normal);
        // Must follow finding the rating bar, since it resizes it; the bar's layout params must be
        // LinearLayout ones for the cast inside to work.
        setRatingData();
        mRvEvaluateUser = (RecyclerView) findViewById(R.id.rv_evaluate_user);
        mRvEvaluateUser.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mBtnLoginin = (Button) findViewById(R.id.btn_loginin);
        mLl_dissmiss.setOnClickListener(this);
        mBtnLoginin.setOnClickListener(this);
        //去除滑动的水波纹
        mRvEvaluateUser.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mEvaluateUserAdapter = new EvaluateUserAdapter(mContext,mLabelBeans
                , parent -> new EvaluateUserAdapter.ViewHolder(mContext,R.layout.adapter_evaluate_user_item, parent
                        , (v, item, position, objects) -> {
                            // Example: with three labels checked, tapping an unchecked one leaves
                            // it unchecked and shows a toast; with two checked it becomes the
                            // third. Tapping a checked label always unchecks it.
                            mCount = 0;
                            for (LabelBean bean : mLabelBeans) {
                                if (bean.getIsChecked()) {
                                    mCount += 1;
                                }
                            }
                            if (!item.getIsChecked()) {
                                if (mCount > 2) {
                                    ToastUtil.obtain().Short(mContext, "最多只能选择三个");
                                }else {
                                    item.setIsChecked(!item.getIsChecked());
                                }
                            }else {
                                mCount -= 1;
                                item.setIsChecked(false);
                            }
                            // The whole grid redraws after every tap, including refused ones.
                            mEvaluateUserAdapter.notifyDataSetChanged();
                        }));
        mRvEvaluateUser.setAdapter(mEvaluateUserAdapter);
        mRb_normal.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Rounds fractional ratings up to whole stars: 2.5 gives (int) 2.5 + 1 = 3, while
                // 3.0 has no remainder and stays.
                mRb_normal.setRating(rating % 1.0f == 0 ? rating : ((int) rating) + 1);
            }
        });
        //宽度全屏
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 按星星图片的高度设置评分条的高度
     */
    private void setRatingData() {
        // If decoding throws, the exception is only logged and starsImgHeight keeps its value, 0
        // on first use, which then becomes the bar height.
        try {
            Bitmap emptyStar = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.rating_off);
            starsImgHeight = emptyStar.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置宽高
        LinearLayout.LayoutParams ratingBarParams = (LinearLayout.LayoutParams) mRb_normal.getLayoutParams();
        ratingBarParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ratingBarParams.height = starsImgHeight;
        mRb_normal.setLayoutParams(ratingBarParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // This area closes the dialog without submitting or changing the selection.
            case R.id.ll_dissmiss:
                new UserInfoActivity();
                dismiss();
                break;
            case R.id.btn_loginin:
                new UserInfoActivity();
                // Checked ids are joined with a trailing comma: ids 4 and 7 give "4,7,", and no
                // checked labels give an empty string.
                StringBuffer stringBuffer = new StringBuffer();
                for (LabelBean labelBean : mLabelBeans) {
                    if (labelBean.getIsChecked()) {
                        stringBuffer.append(labelBean.getId() + ",");
                    }
                }
                //记录评分
                MyApplication.RATINGBAR = (int) mRb_normal.getRating();
                listenter.submit((int) mRb_normal.getRating(),stringBuffer.toString());
                break;

        }
    }

    public interface EvaluateListenter{
        void submit(int rb,String mStringBuffer);
    }
}
