/*
 * Shows a settings list whose rows are built by initUserData and dispatched by row type in the
 * adapter's click callback. Three types open other screens, one constructs UpdataApkActivity, and
 * two confirm through lazily created dialogs before clearing the cache or deleting chat
 * conversations. A separate button confirms logout, which clears the stored token and logs out of
 * the chat client before opening the login screen and finishing. After a cache clear the rows are
 * rebuilt, so the cache-size row shows the new figure. The authListener callbacks only log, and
 * activity results are forwarded to UMShareAPI.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.BuildUtil;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.ViewUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.BaseItem;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.ui.adapter.BaseItemAdapter;
import online.fennovio.heixiu.util.DataCleanManager;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.HintAlertDialog;
import online.fennovio.heixiu.view.presenter.SelectPresenter;
import online.fennovio.heixiu.view.view.SelectView;

public class SettingActivity extends BaseBussActivity<SelectView,SelectPresenter>implements SelectView {
    @BindView(R.id.rv_select)
    RecyclerView mRvSelect;
    /**
     * Created on the first tap of the type-5 row and reused afterwards, so its confirm listener is
     * attached once.
     */
    HintAlertDialog mHintAlertDialog;
    List<BaseItem> mBaseItems;
    private String mCacheSize;
    BaseItemAdapter mBaseItemAdapter;
    private HintAlertDialog mLogOutDialog;
    HintAlertDialog mDeleteAlertDialog;
    /**
     * Set to false only in the chat logout callback; onDestroy checks it.
     */
    private  Boolean mIsBoolean=true;
    @Override
    protected SelectPresenter CreatePresenter() {
        return new SelectPresenter();
    }
    @Override
    protected void initData() {
        super.initData();
        initUserData();
        // initUserData must run before the adapter is built, because the adapter is handed the
        // mBaseItems list that it creates.
        ViewUtil.initList(_context, mRvSelect, ViewUtil.Model.VERTICAL, 16);
        mBaseItemAdapter = new BaseItemAdapter(_context, mBaseItems, group -> new BaseItemAdapter.ViewHolder(_context, R.layout.adapter_person_info_base_item, group, (view, item, position, o) -> {
            // Dispatch uses the item's type id, not its position: the version row has type 6 but
            // is the fourth row, after types 1 to 3.
            switch (item.getType()) {
                case 1:
                        IntentUtil.startActivity(_context, FeedbackActivity.class, null, _context.getResources().getString(R.string.my_select));
                    break;
                case 2:
                    IntentUtil.startActivity(_context, AccountNumberActivity.class, null, _context.getResources().getString(R.string.account_number_title));
                    break;
                case 3:
                    IntentUtil.startActivity(this._context, AboutUsActivity.class, null, getString(R.string.about_us_title));
                    break;
                case  4:
                    // The dialog and its listener are built on the first tap only; later taps
                    // reuse them.
                    if (mDeleteAlertDialog == null) {
                        mDeleteAlertDialog = new HintAlertDialog(_context, 2);
                        mDeleteAlertDialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // initUserData measures the cache again and builds a fresh
                                // mBaseItems, which is pushed into the adapter after clearAll, so
                                // the cache row shows the size measured after clearing.
                                DataCleanManager.clearAllCache(_context);
                                mBaseItems.clear();
                                initUserData();
                                mBaseItemAdapter.clearAll();
                                mDeleteAlertDialog.dismiss();
                                mBaseItemAdapter.add(mBaseItems);
                                mBaseItemAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                    mDeleteAlertDialog.show();
                    break;
                case 5:
                    if (mHintAlertDialog == null) {
                        mHintAlertDialog = new HintAlertDialog(_context,1);
                        mHintAlertDialog.setConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IMUtils.deleteAllConversations();
                                mHintAlertDialog.dismiss();
                            }
                        });
                    }
                   mHintAlertDialog.show();
                    break;
                case 6:
                    // Constructed with this activity for its side effects; the instance is not
                    // kept.
                    new UpdataApkActivity(this, 1);
                    break;

            }
        }));
        mRvSelect.setAdapter(mBaseItemAdapter);
        // The logout button sits outside the list and is looked up directly instead of through a
        // ButterKnife binding.
        findViewById(R.id.btn_out_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    initLogOutDialog();
                    if (mLogOutDialog != null) {
                        mLogOutDialog.show();
                    }
            }
        });
    }
    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_select;
    }
    /**
     * Creates the logout dialog once; later calls leave the existing dialog in place.
     */
    private void initLogOutDialog() {
        if (mLogOutDialog == null) {
            mLogOutDialog = new HintAlertDialog(_context,8)
                    .setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The token is cleared before the chat logout reports back, so a
                            // failed chat logout still leaves for the login screen.
                            SPUtils.putToken(null);
                            EMClient.getInstance().logout(true,new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    // Set before finish so the branch in onDestroy is skipped on
                                    // this path.
                                    mIsBoolean=false;
                                    Intent intent=new Intent(_context,LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                    mLogOutDialog.dismiss();
                                }
                                @Override
                                public void onError(int i, String s) {
                                    LogUtils.d("退出失败"+i+"--------"+s);
                                    // Logs the error code and message, then takes the success
                                    // path.
                                    onSuccess();
                                }
                                @Override
                                public void onProgress(int i, String s) {
                                    LogUtils.d("退出失败");
                                }
                            });
                        }
                    });
        }
    }
    /**
     * Rebuilds the row list on each call by assigning a new ArrayList, so anyone holding the old
     * list does not see the new rows. If measuring the cache throws, the exception is printed and
     * mCacheSize keeps its previous value, which is null on the first call.
     */
    final void initUserData() {
        try {
            mCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBaseItems =new ArrayList<>();
        // Rows are added in display order; the first argument is the type the click switch
        // matches, and the third carries the version name or cache size for those two rows and is
        // empty for the rest.
        mBaseItems.add(new BaseItem(1, "意见反馈", ""));
        mBaseItems.add(new BaseItem(2, "账号相关", ""));
        mBaseItems.add(new BaseItem(3, "关于我们", ""));
        mBaseItems.add(new BaseItem(6, "版本更新", BuildUtil.getAppVersionName(_context)));
        mBaseItems.add(new BaseItem(4, "清理缓存", mCacheSize));
        mBaseItems.add(new BaseItem(5, "清除聊天记录", ""));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still true unless logout completed through the chat callback.
        if(mIsBoolean){
            UserInfoActivity userInfoActivity=new UserInfoActivity();
        }
    }
    UMAuthListener authListener=new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.d(share_media.getName()+"-------开始--------------");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The map may be null, so it is checked before iterating.
            if (map!=null){

                for ( String keys:map.keySet()) {

                    // only keys are logged; values may hold access tokens
                    LogUtils.d("key值是："+keys);
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.d(throwable.getMessage()+"-----------出错了---------");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.d("--------取消--------------");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the UMeng SDK can complete flows started from
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
