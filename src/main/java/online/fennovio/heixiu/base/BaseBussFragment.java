/*
 * Gives business fragments the same loading dialog, placeholder views, header map and paging map
 * as the activity base. The placeholder views are looked up in the fragment's own root view during
 * initView, so they exist only after that call.
 */
package online.fennovio.heixiu.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.ui.fragment.base.BaseFragment;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.view.IView;
import com.hyphenate.easeui.model.StringConstant;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.LoadingDialog;

/**
 * 统一管理BaseFragment
 */
public abstract class BaseBussFragment<V extends IView, P extends BasePresenter> extends BaseFragment<V, P> implements View.OnClickListener {

    protected LayoutInflater inflater;
    private View mBaseview;
    private View mLlLoadingNoView;
    private View mLlNoDataView;
    /**
     * Public, unlike the other fields, so outside code can reach the dialog directly. It stays
     * null until loadView first runs.
     */
    public LoadingDialog mLoadingDialog;

    public String getClassName(Fragment fragment) {
        return fragment.getClass().getName();
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        // The placeholder lookups search only this fragment's root view, so any view that is
        // absent from its layout stays null.
        mBaseview = view.findViewById(R.id.ll_layout_base_view);
        mLlLoadingNoView = view.findViewById(R.id.ll_no_loading);
        mLlNoDataView = view.findViewById(R.id.ll_no_data);
        if (mLlLoadingNoView != null) {
            mLlLoadingNoView.setOnClickListener(this);
        }
        if (mLlNoDataView != null) {
            mLlNoDataView.setOnClickListener(this);
        }

    }

    @Override
    public void onResume() {
        // These lifecycle overrides only delegate to super. The activity's chat login and
        // statistics work does not run here.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Creates a single dialog on first use and reuses it after that. The dialog is not shown while
     * the start ringtone is playing.
     */
    public void loadView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_context);
        }
        if (!RingtoneUtils.getStartRingTone().isPlaying())
            mLoadingDialog.show();
    }

    public void hideView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * Hides the container and both placeholders together. The activity version hides only the
     * container.
     */
    public void hideBaseView() {

        if (mBaseview != null) {
            mBaseview.setVisibility(View.GONE);
        }
        if (mLlNoDataView != null) {
            mLlNoDataView.setVisibility(View.GONE);
        }
        if (mLlLoadingNoView != null) {
            mLlLoadingNoView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Taps on either placeholder only log. Override this method to reload data.
        switch (v.getId()) {
            case R.id.ll_no_loading:
                LogUtils.d("加载数据");
                break;
            case R.id.ll_no_data:
                LogUtils.d("加载数据");
                break;
        }
    }

    public void onViewClicked(View view) {
    }

    /**
     * Makes the no-data view the only visible placeholder. A missing no-data view is caught and
     * printed here instead of being thrown to the caller.
     */
    public void showNoData() {
        try {
            if (mLlNoDataView == null) {
                throw new Exception("当前界面没有添加无数据布局");
            }
            if (mBaseview != null) {
                mBaseview.setVisibility(View.VISIBLE);
            }
            if (mLlLoadingNoView != null) {
                mLlLoadingNoView.setVisibility(View.GONE);
            }
            mLlNoDataView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the load-failed view the only visible placeholder, with the same catch-and-print
     * handling when the view is missing.
     */
    public void showNoLoading() {
        try {
            if (mLlLoadingNoView == null) {
                throw new Exception("当前界面没有添加加载失败");
            }
            if (mBaseview != null) {
                mBaseview.setVisibility(View.VISIBLE);
            }
            if (mLlNoDataView != null) {
                mLlNoDataView.setVisibility(View.GONE);
            }
            mLlLoadingNoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置头信息
    public Map<String, Object> getHeader() {
        // Builds the same five header entries as the activity, using the fragment's _context for
        // the device id and channel lookups.
        Map<String, Object> header = new HashMap<>();
        header.put(StringConstant.TOKEN, SPUtils.getToken());
        header.put(StringConstant.APPID, Constants.APPID);
        header.put(StringConstant.PLAT_FORM, Constants.PLATFORM);
        header.put(StringConstant.KEY_IMEI, BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        header.put(StringConstant.CHANNEL, ChannelUtil.getChannel(_context));
        return header;
    }

    public Map<String, Object> getParams() {
        return new HashMap<>();
    }

    /**
     * Example: getParams(1) yields pageNum=1 and pageSize=Constants.PAGE_SIZE in a new map.
     */
    protected Map<String, Object> getParams(Integer pageIondex) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageIondex);
        params.put("pageSize", Constants.PAGE_SIZE);
        return params;
    }

}
