/*
 * Full-screen image pager that can also act as a picker. initData reads the image "list", the
 * start "position" and the "canSelect" flag from the intent, then builds the pager and the
 * counter. When selecting is allowed, every image starts marked as chosen in map. A tap on a page
 * toggles the bars and a fast downward fling closes the screen. A tap on the bottom bar returns
 * the chosen and unchosen images to the caller.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.ui.activity.base.BaseActivity;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.widget.MyViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.AppConfig;
import online.fennovio.heixiu.ui.adapter.PreviewAdapter;
import online.fennovio.heixiu.view.presenter.ImagePreviewPresenter;
import online.fennovio.heixiu.view.view.ImagePreviewView;

public class ImagePreviewActivity extends BaseActivity<ImagePreviewView, ImagePreviewPresenter> implements ImagePreviewView {

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.cb_selected)
    CheckBox cb_selected;

    int position;
    List<String> list;
    PreviewAdapter adapter;
    /**
     * Choice state per image string, filled only when canSelect is set; equal strings share one
     * entry.
     */
    Map<String, Boolean> map = new HashMap<>();
    List<String> selected;
    List<String> cancelList;
    boolean canSelect = false;

    @Override
    protected ImagePreviewPresenter CreatePresenter() {
        return new ImagePreviewPresenter();
    }

    @Override
    public void loadView() {

    }

    @Override
    public void hideView() {

    }

    @OnClick({R.id.ll_left, R.id.rl_bottom})
    @Override
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                onBackPressed();
                break;
            case R.id.rl_bottom:

                selected = new ArrayList<>();
                cancelList = new ArrayList<>();

                // Splits map into two lists. Their order follows the HashMap, not the pager, and
                // an image listed twice appears only once.
                for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                    if (entry.getValue()) {
                        selected.add(entry.getKey());
                    } else {
                        cancelList.add(entry.getKey());
                    }
                }

                Intent intent = new Intent();

                Bundle bundle = new Bundle();

                bundle.putSerializable("selectList", (Serializable) selected);
                bundle.putSerializable("cancelList", (Serializable) cancelList);

                intent.putExtras(bundle);
                // The caller gets "selectList" and "cancelList" in the result extras; leaving
                // through ll_left sets no result.
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }

    @Override
    protected void initData() {
        ViewUtil.fullScreen(_context);
        list = (List<String>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        setDataToView(list);
        // The counter is one-based: position 2 in a list of 5 images shows "3/5".
        tv_count.setText((position + 1) + "/" + list.size());
        canSelect = getIntent().getBooleanExtra("canSelect", false);
        // Every image starts selected, so closing without unchecking anything returns all of them
        // in "selectList".
        if (canSelect) {
            for (int i = 0; i < list.size(); i++) {
                map.put(list.get(i), true);
            }

            cb_selected.setOnCheckedChangeListener((buttonView, isChecked) -> {
                map.put(list.get(position), isChecked);
            });
        } else {
            // Without selection the checkbox and bottom bar stay hidden, and the tap toggle below
            // never brings the bottom bar back.
            cb_selected.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return AppConfig.isDark();
    }

    @Override
    protected boolean isStatusBarBackgroundTran() {
        return AppConfig.isTran();
    }

    @Override
    protected boolean isNotCanCutAndRecordScreen() {
        return AppConfig.isNotCan();
    }

    private void setDataToView(List<String> datas) {
        adapter = new PreviewAdapter(_context, datas, (view, x, y) -> {
            // Tap handler: if the top bar is showing, both bars slide out, otherwise they slide
            // back in; the bottom bar is only touched when selection is enabled.
            if (rl_top.isShown()) {
                rl_top.startAnimation(AnimationUtils.loadAnimation(_context, R.anim.translation_out_up));
                rl_top.setVisibility(View.GONE);
                if (canSelect) {
                    rl_bottom.startAnimation(AnimationUtils.loadAnimation(_context, R.anim.translation_out_down));
                    rl_bottom.setVisibility(View.GONE);
                }
            } else {
                rl_top.startAnimation(AnimationUtils.loadAnimation(_context, R.anim.translation_in_up));
                rl_top.setVisibility(View.VISIBLE);
                if (canSelect) {
                    rl_bottom.startAnimation(AnimationUtils.loadAnimation(_context, R.anim.translation_in_down));
                    rl_bottom.setVisibility(View.VISIBLE);
                }
            }
        }, (e1, e2, velocityX, velocityY) -> {

            // e1 is where the fling started and e2 where it ended, so a larger end Y means a
            // downward swipe. Faster than 300 closes the screen with a fade and zoom, and
            // returning false leaves the gesture to other handlers.
            if (e1.getY() < e2.getY() && velocityY > 300) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.zoom_out);
            }

            return false;
        });
        vp.setAdapter(adapter);
        vp.setCurrentItem(position);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // position must change before setChecked, because setChecked fires the checkbox
                // listener, which writes into the entry for list.get(position). The other order
                // would copy the new page's state onto the previous image.
                position = i;
                tv_count.setText((position + 1) + "/" + datas.size());
                if (canSelect) {
                    cb_selected.setChecked(map.get(datas.get(i)));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Full-screen mode is applied again each time the window gets focus back, not only
            // once in initData.
            ViewUtil.fullScreen(_context);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }
}
