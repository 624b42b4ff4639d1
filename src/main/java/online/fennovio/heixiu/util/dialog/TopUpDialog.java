/*
 * A bottom sheet for picking a top-up amount and moving on to payment. The amount beans from
 * DataUtil are split into pages of six. Each page is a GridView with its own TopUpAdapter over the
 * shared full list, shown in a ViewPager with one indicator dot per page. A tap in any grid clears
 * the flag on all beans, records the tapped bean and refreshes every page. The pay button then
 * opens ZfPayActivity with that bean's price. All views and lists are built in onCreate.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.andy.fast.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.activity.ZfPayActivity;
import online.fennovio.heixiu.ui.adapter.TopUpAdapter;
import online.fennovio.heixiu.util.DataUtil;

public class TopUpDialog extends Dialog {

    private Activity mContext;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private LayoutInflater layoutInflater;
    private List<View> gridViews;
    private Button mBtnLoginin;
    private TopUpHeiXiuMoneyBean mXiuMoneyBean;
    /**
     * Shared by every page's adapter, so a flag set on one of these beans is seen by all grids
     * after notifyDataSetChanged.
     */
    private List<TopUpHeiXiuMoneyBean> mTopUpDataBeans;

    public OnTopUpViewClickListener mOnTopUpViewClickListener;
    public interface OnTopUpViewClickListener {
        void click(TopUpHeiXiuMoneyBean bean);
    }

    /**
     * Stores the listener and returns the dialog, so the call can be chained after the
     * constructor.
     */
    public TopUpDialog setOnTopUpViewClickListener(OnTopUpViewClickListener onTopUpViewClickListener) {
        this.mOnTopUpViewClickListener = onTopUpViewClickListener;
        return this;
    }

    public TopUpDialog(Activity context) {
        // Keeps the Activity, because its LayoutInflater inflates the pages and it is the starting
        // context for the payment screen.
        super(context, R.style.bottomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_top_up_dialog);

        mTopUpDataBeans = DataUtil.getHeiXiuMoney();

        gridViews = new ArrayList<>();
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mBtnLoginin = (Button) findViewById(R.id.btn_loginin);
        layoutInflater = mContext.getLayoutInflater();
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // Starts with the first bean whose pitch state is true; the break skips any later matches,
        // and if none match the field stays null until a tap.
        for (TopUpHeiXiuMoneyBean mTopUpHeiXiuMoneyBean : mTopUpDataBeans) {
            if (mTopUpHeiXiuMoneyBean.getPitchState()) {
                mXiuMoneyBean = mTopUpHeiXiuMoneyBean;
                break;
            }
        }

        int size = mTopUpDataBeans.size();
        int pageSize = 6;
        // Ceiling division: 13 beans give 13 % 6 = 1, so 13 / 6 + 1 = 3 pages; 12 beans give
        // exactly 2 pages, and an empty list gives 0.
        int count = size % pageSize == 0 ? size / pageSize : size / pageSize + 1;

        for (int i = 0; i < count; i++) {
            //加载页面
            GridView gridView = (GridView) layoutInflater.inflate(R.layout.video_top_up_item, null);
            // Each adapter gets its page index and the page size together with the full list,
            // rather than a sublist.
            TopUpAdapter topUpAdapter = new TopUpAdapter(mContext, i, pageSize);
            gridView.setAdapter(topUpAdapter);
            topUpAdapter.setData(mTopUpDataBeans);
            topUpAdapter.setOnGridViewClickListener(new TopUpAdapter.OnTopUpViewClickListener() {
                @Override
                public void click(TopUpHeiXiuMoneyBean topUpHeiXiuMoneyBean) {
                    // Clearing every bean first leaves a single flagged bean across all pages,
                    // since the grids on other pages hold the same objects.
                    for (TopUpHeiXiuMoneyBean mTopUpHeiXiuMoneyBean : mTopUpDataBeans) {
                        mTopUpHeiXiuMoneyBean.setCleck(false);
                    }
                    mXiuMoneyBean = topUpHeiXiuMoneyBean;
                    // Every page is refreshed, not just this one, so a flag cleared on another
                    // page is redrawn too.
                    topUpHeiXiuMoneyBean.setCleck(true);
                    for (View view : gridViews) {
                        ((TopUpAdapter) ((GridView) view).getAdapter()).notifyDataSetChanged();
                    }
                }
            });
            gridViews.add(gridView);

            //下面指示的小圆点
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(10, 10);
            // Each page gets one dot, 10 by 10 pixels with 10-pixel margins.
            // setButtonDrawable(null) removes the standard radio circle, so only the
            // bg_video_radio background shows.
            RadioButton radioButton = new RadioButton(MyApplication.getContext());

            params.setMargins(10, 10, 10, 10);

            radioButton.setLayoutParams(params);
            radioButton.setBackgroundResource(R.drawable.bg_video_radio);
            radioButton.setPadding(10, 10, 10, 10);
            radioButton.setButtonDrawable(null);
            mRadioGroup.addView(radioButton);
        }

        mBtnLoginin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("category", 1);
                // Relies on a bean having been chosen, either pre-selected in the loop above or
                // tapped. Category 1 and a null state are passed along with the price.
                bundle.putString("money", mXiuMoneyBean.getPrice());
                bundle.putString("state",null);
                IntentUtil.startActivity(mContext, ZfPayActivity.class, bundle,"支付");
                dismiss();
            }
        });

        // Checks the first dot before the pager is set up. This needs at least one page, because
        // getChildAt returns null when the group is empty.
        setPosition(0);

        // The pages are the prebuilt grid views, so the adapter only attaches and detaches them.
        // The identity check in isViewFromObject works because instantiateItem returns the view
        // itself.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return gridViews.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(gridViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(gridViews.get(position));
                return gridViews.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Keeps the checked dot in step with the visible page.
                setPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width at the bottom, with the height following the content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void setPosition(int position) {
        // The position must be a valid page index; the dots and pages are created in the same
        // loop, so their counts match.
        RadioButton box = (RadioButton) mRadioGroup.getChildAt(position);
        box.setChecked(true);
    }
}
