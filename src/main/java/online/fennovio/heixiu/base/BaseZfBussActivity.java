/*
 * Base activity that sets up either a Toolbar or a custom title bar (back area, title and
 * right-hand views), chosen by isShow. Subclasses must call isShowToolBar before initData runs,
 * because initView, title colouring, the intent title and bindEvent all branch on that flag.
 * initData also finds optional base, no-data and load-failure views, which showNoData,
 * showNoLoading and hideBaseView then switch between. The class hides the soft keyboard on touches
 * outside the focused EditText, reuses one loading dialog, reports resume and pause to analytics,
 * logs in to chat on every resume, and builds request parameter maps.
 */
package online.fennovio.heixiu.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.ui.activity.base.BaseActivity;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.view.IView;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.AppConfig;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.LoadingDialog;
import online.fennovio.heixiu.util.umeng.UMengUtils;

/**
 * 类描述:Activity基类
 */
public abstract class BaseZfBussActivity<V extends IView, P extends BasePresenter> extends BaseActivity<V, P> implements View.OnClickListener {
    protected LayoutInflater inflater;
    //navigation_bar
    protected LinearLayout ll_left;
    protected ImageView ib_back;
    protected TextView tv_title;
    protected ImageView ib_right;
    protected TextView tv_right;
    protected View view;
    protected Toolbar mToolbar;
    /**
     * True selects the Toolbar path, false the custom bar path; each path fills only its own view
     * fields, so calling a method of the other path hits null views.
     */
    protected boolean isShow = false;
    /**
     * Created on the first loadView call and reused after that.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * These views may be null when the subclass layout lacks them, which is why every use checks
     * for null first.
     */
    private View mBaseview, mLlLoadingNoView;

    private View mLlNoDataView;

    public enum Action {
        TOGGLE, BACK
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return AppConfig.isDark();
    }

    /**
     * Uses black title text and a black back icon when the status bar text is dark, otherwise
     * white; it needs tv_title and ib_back, so it only runs on the custom bar path.
     */
    private void TitleIsDark() {
        if (isStatusBarTextColorDark()) {
            tv_title.setTextColor(Color.BLACK);
            ib_back.setImageDrawable(_context.getResources().getDrawable(R.drawable.back_black));
        } else {
            tv_title.setTextColor(Color.WHITE);
            ib_back.setImageDrawable(_context.getResources().getDrawable(R.drawable.back_white));
        }
    }

    @Override
    protected boolean isNotCanCutAndRecordScreen() {
        return true;
    }

    /**
     * Only stores the flag, so calling it after initData has run changes nothing already built.
     */
    protected void isShowToolBar(boolean isShow) {
        this.isShow = isShow;
    }

    protected void isShowBack(boolean status) {
        if (status) {
            ib_back.setVisibility(View.VISIBLE);
        } else {
            ib_back.setVisibility(View.GONE);
        }
    }

    protected void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * With isShow true only mToolbar is looked up; otherwise only the five custom bar views are.
     */
    protected void initView() {
        if (isShow) {
            mToolbar = findViewById(R.id.toolbar);
        } else {
            ll_left = findViewById(R.id.ll_left);
            ib_back = findViewById(R.id.ib_back);
            tv_title = findViewById(R.id.tv_title);
            ib_right = findViewById(R.id.ib_right);
            tv_right = findViewById(R.id.tv_right);
        }
    }

    @Override
    protected void initData() {
        // Order matters: views are found and this activity is registered as their click handler,
        // then initView fills the bar fields that the colouring, title and bindEvent steps read.
        inflater = LayoutInflater.from(_context);
        mBaseview = findViewById(R.id.ll_layout_base_view);
        mLlLoadingNoView = findViewById(R.id.ll_no_loading);
        mLlNoDataView = findViewById(R.id.ll_no_data);
        if (mLlLoadingNoView != null) {
            mLlLoadingNoView.setOnClickListener(this);
        }
        if (mLlNoDataView != null) {
            mLlNoDataView.setOnClickListener(this);
        }
        initView();
        if (!isShow)
            TitleIsDark();
        Intent intent = getIntent();
        if (!isShow) {
            // Takes the title from the intent extra "title"; when the extra is absent the title is
            // set to null and shows empty.
            setTitle(intent.getStringExtra("title"));
        }
        bindEvent();
    }

    protected void bindEvent() {
        if (isShow) {
            // Toolbar path: the navigation icon acts as back; this needs mToolbar, which initView
            // set.
            bindNavigationEvent(Action.BACK, null);
        } else {
            ll_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * A zero icon or logo id and an empty title or subtitle are skipped, so callers can set only
     * some parts; nothing happens unless isShow is true.
     */
    protected void initToolbar(int navigationIconId, String title, int logoId, String subtitle) {
        if (isShow) {
            if (navigationIconId != 0) {
                mToolbar.setNavigationIcon(navigationIconId);
            }

            if (logoId != 0) {
                mToolbar.setLogo(logoId);
            }

            if (!TextUtils.isEmpty(title)) {
                mToolbar.setTitle(title);
                mToolbar.setTitleTextColor(Color.WHITE);
            }

            if (!TextUtils.isEmpty(subtitle)) {
                mToolbar.setSubtitle(subtitle);
                mToolbar.setSubtitleTextColor(Color.WHITE);
            }
            setSupportActionBar(mToolbar);
        }
    }

    protected void bindNavigationEvent(Action action, View.OnClickListener listener) {
        switch (action) {
            case TOGGLE:
                // TOGGLE installs the caller's listener as given, so passing null leaves the
                // navigation icon without a handler.
                mToolbar.setNavigationOnClickListener(listener);
                break;
            case BACK:
                mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 1.点击输入框以外的区域时隐藏输入法
     */
    @Override
    protected void insideTouch(MotionEvent event) {
        // Only the initial press is checked, so a drag or lift does not hide the keyboard again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, event)) {
                HideInputMethod();
            }
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds. Example: an EditText at (100,200) sized 300x50 spans x 100–400 and y 200–250; a
     * touch at (150,220) returns false and keeps the keyboard, while (50,220) returns true. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    protected boolean isHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 2.隐藏键盘
     */
    protected void HideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides no matter which view holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 3.显示键盘
     */
    protected void ShowInputMethod(EditText editText) {
        // The field is made focusable and given focus first so that showSoftInput has a focused
        // target.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    protected boolean isStatusBarBackgroundTran() {
        return true;
    }

    /**
     * 6.友盟
     */
    @Override
    protected void onResume() {
        //友盟统计
        UMengUtils.onResumeActivity(this, getPackageName());
        super.onResume();
        // 每次回到界面时登录环信
        IMUtils.loginHx();
        LogUtils.d(EMClient.getInstance().getCurrentUser() + "-------------当前登录的账户名------" + "并且更新错误数据");
    }

    @Override
    protected void onPause() {
        //友盟统计
        UMengUtils.onPauseActivity(this, getPackageName());
        super.onPause();
    }

    /**
     * 7.加载中
     */
    public void loadView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_context);
        }
        mLoadingDialog.show();
    }

    /**
     * 8.隐藏加载中
     */
    public void hideView() {
        // Does nothing when loadView was never called.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both retry views currently only log; subclasses can override this to reload data.
        switch (v.getId()) {
            case R.id.ll_no_data:
                //处理没有数据点击事件
                LogUtils.d("加载数据");
                break;
            case R.id.ll_no_loading:
                //处理网络错误点击事件
                LogUtils.d("加载数据");
                break;
        }
    }

    public void showNoData() {
        try {
            // A missing no-data view throws an exception that is caught and printed, leaving all
            // visibility unchanged.
            if (mLlNoDataView == null)
                throw new Exception("当前界面没有添加无数据布局");
            // Makes the base container visible and hides the failure view, so only the no-data
            // view shows.
            if (mBaseview != null)
                mBaseview.setVisibility(View.VISIBLE);
            if (mLlLoadingNoView != null)
                mLlLoadingNoView.setVisibility(View.GONE);
            mLlNoDataView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showNoLoading() {
        try {
            // Mirrors showNoData: it needs the failure view, and it hides the no-data view.
            if (mLlLoadingNoView == null)
                throw new Exception("当前界面没有添加加载失败");
            if (mBaseview != null)
                mBaseview.setVisibility(View.VISIBLE);
            if (mLlNoDataView != null)
                mLlNoDataView.setVisibility(View.GONE);
            mLlLoadingNoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected Map<String, Object> getHeader() {
        Map<String, Object> params = new HashMap();
        params.put("token", SPUtils.getToken());
        params.put("appId", Constants.APPID);
        params.put("platform", Constants.PLATFORM);
        // Falls back to a fixed placeholder when no IMEI is returned; getIMEI is called a second
        // time to fill the value.
        params.put("imei", BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        params.put("channel", ChannelUtil.getChannel(_context));
        return params;
    }


    protected Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap();
        return params;
    }


    /**
     * Builds paging parameters; for example, current 2 gives pageNum 2 with pageSize from
     * Constants.PAGE_SIZE, and a null current is stored as null.
     */
    protected Map<String, Object> getParams(Integer current) {
        Map<String, Object> params = new HashMap();
        params.put("pageNum", current);
        params.put("pageSize", Constants.PAGE_SIZE);
        return params;
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onViewClicked(View view) {
    }

    /**
     * Hides the whole base container, including whichever no-data or failure view is showing.
     */
    public void hideBaseView() {
        if (mBaseview != null) {
            mBaseview.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
