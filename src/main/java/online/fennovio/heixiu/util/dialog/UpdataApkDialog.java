/*
 * A version update prompt that either installs an APK that is already downloaded or downloads a
 * new one through the system DownloadManager while showing progress. onCreate fills in the version
 * name and the change list, then checks the APK at AppUtils' download path; the button's label
 * decides what a tap does. Downloading starts a polling loop: QueryRunnable reposts itself every
 * 100 ms and calls queryState, which reads the download row and posts a 1001 message to mHandler.
 * The handler updates the progress views and stops polling once the bytes downloaded equal the
 * total. For forced updates, closing the prompt ends the app.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andy.fast.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.UpdataApkBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.adapter.UpdataApkContentAdapter;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.update.AppUtils;
import online.fennovio.heixiu.util.update.DeviceUtils;
import online.fennovio.heixiu.util.update.DownloadManagerUtil;
import online.fennovio.heixiu.util.update.FileUtils;
import online.fennovio.heixiu.util.update.FormatUtil;
import online.fennovio.heixiu.util.update.NetSpeed;

public class UpdataApkDialog extends Dialog {

    private Context mActivity;
    private RecyclerView mRecyclerView;
    private UpdataApkBean mVersionModel;
    private LinearLayout mLlDownloadButtom;

    private TextView mTvVersionName;
    private TextView mTvUpdataApk;
    private TextView mTv_apk_internet;
    private TextView mTv_apk_size;
    private TextView mTv_apk_present;

    private LinearLayout mLl_download_buttom;
    private RelativeLayout mLlUpdataApk;
    private ProgressBar mProgressBarHorizontal;
    private ImageView mIv_apk_diss;

    private DownloadManager mDownloadManager;
    /**
     * Id of the current DownloadManager task; 0 means no task has been started, and startQuery and
     * the update button both test for that.
     */
    private long mDownload = 0;
    /**
     * 轮询下载进度的任务
     */
    public QueryRunnable mQueryProgressRunnable = new QueryRunnable();
    private String mPath;

    public UpdataApkDialog(Context context, UpdataApkBean versionModel) {
        super(context, R.style.name_alert_dialog);
        this.mActivity = context;
        this.mVersionModel = versionModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_new_version);

        mRecyclerView = findViewById(R.id.version_recyclerview);
        mLlDownloadButtom = findViewById(R.id.ll_download_buttom);

        mLlUpdataApk = findViewById(R.id.ll_updata_apk);
        mTvVersionName = findViewById(R.id.tv_version_name);
        mTvUpdataApk = findViewById(R.id.tv_updata_apk);
        mTv_apk_internet = findViewById(R.id.tv_apk_internet);
        // Same id as mLlDownloadButtom, so both fields point to one view.
        mLl_download_buttom = findViewById(R.id.ll_download_buttom);
        mTv_apk_size = findViewById(R.id.tv_apk_size);
        mTv_apk_present = findViewById(R.id.tv_apk_present);

        mTvVersionName.setText(mVersionModel.getVersionName());

        ImageView close = findViewById(R.id.iv_updata_apk_clost);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-forced update clears pending polls and messages before dismissing, so no
                // progress update reaches the closed dialog; a forced one closes the activities
                // and kills the process instead.
                if (!mVersionModel.isIsforce()) {
                    mHandler.removeCallbacksAndMessages(null);
                    UpdataApkDialog.this.dismiss();
                } else {
                    MyApplication.closeActivity();
                    MyApplication.killApp();
                }
            }
        });

        mProgressBarHorizontal = findViewById(R.id.progressBarHorizontal);

        initRecyclerViewData(mRecyclerView);
        setDialogSite();

        mLlUpdataApk.setVisibility(View.VISIBLE);
        mLlDownloadButtom.setVisibility(View.GONE);
        // Checked once when the dialog is created: if the file at this path parses as an APK and
        // passes isApkInfo's comparison, the button offers install instead of update.
        mPath = AppUtils.getDownloadApkFile().getPath();
        if (isApkInfo(mPath, mActivity)) {
            mTvUpdataApk.setText("立即安装");
        } else {
            mTvUpdataApk.setText("立即更新");
        }
        mTvUpdataApk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen by comparing the label with the same literal set in
                // onCreate and in mHandler, so these strings must stay identical for install to be
                // offered.
                if (mTvUpdataApk.getText().equals("立即安装")) {
                    AppUtils.installApp(mActivity, mPath);
                } else {
                    mLlUpdataApk.setVisibility(View.GONE);
                    mLlDownloadButtom.setVisibility(View.VISIBLE);

                    DownloadManagerUtil downloadManagerUtil = new DownloadManagerUtil(mActivity);
                    // A nonzero id means an earlier tap already queued a download; that task is
                    // cleared before a new one is queued, so only one task is tracked.
                    if (mDownload != 0L) {
                        downloadManagerUtil.clearCurrentTask(mDownload);
                    }
                    try {
                        mDownload = downloadManagerUtil.download(mVersionModel.getAppUrl(), DeviceUtils.getAppName(), "");
                        // queryState uses this manager, so it must be set before the first poll
                        // runs.
                        mDownloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the dialog closes; startQuery below still runs, but it posts
                        // nothing if no download id was ever recorded.
                        UpdataApkDialog.this.dismiss();
                    }
                    startQuery();
                }
            }
        });
    }

    private void startQuery() {
        // Nothing is polled until a download id exists.
        if (mDownload != 0) {
            mHandler.post(mQueryProgressRunnable);
        }
    }

    /**
     * 设置dialog在界面的位置
     */
    private void setDialogSite() {
        Window window = getWindow();
        // Centred, with both dimensions following the content.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    /**
     * 初始化RecyclerView数据
     *
     * @param mRecyclerView
     */
    private void initRecyclerViewData(RecyclerView mRecyclerView) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(new UpdataApkContentAdapter(mActivity, new ArrayList<String>() {{
            // The change notes arrive as one string split on the full-width semicolon '；', one
            // list row per piece. For example, "A；B" gives two rows, and a string without that
            // character gives one row.
            addAll(Arrays.asList(mVersionModel.getUpdateContent().split("；")));
        }}, new UpdataApkContentAdapter.OnViewChangeListener() {
            @Override
            public UpdataApkContentAdapter.ViewHolder createView(ViewGroup parent) {
                // Rows use adapter_updata_apk_item_hint, and their click callback does nothing.
                return new UpdataApkContentAdapter.ViewHolder(mActivity, R.layout.adapter_updata_apk_item_hint, parent, new UpdataApkContentAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, String item, int position, ViewGroup parent) {
                    }
                });
            }
        }));
    }

    private void dismissDiglog() {
        // Removing all callbacks and messages cancels the next 100 ms tick that QueryRunnable has
        // already posted.
        mQueryProgressRunnable = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    private class QueryRunnable implements Runnable {
        @Override
        public void run() {
            // The next run is posted before querying, so the loop continues in 100 ms steps. When
            // queryState calls removeCallbacks on failure, it cancels exactly this pending post
            // and ends the loop.
            mHandler.postDelayed(mQueryProgressRunnable, 100);
            queryState();
        }
    }

    /**
     * 新建一个handler 更新进度
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler binds to the looper of the thread that built the dialog, so
            // these view updates run on that thread; only what 1001 is handled.
            if (msg.what == 1001) {
                LogUtils.d(msg.arg1 + "-----" + msg.arg2);
                // Sizes arrive as byte counts in arg1 and arg2, and the bar's maximum is the
                // total, so 5,242,880 of 10,485,760 bytes shows the bar half full.
                mTv_apk_present.setText(FormatUtil.sizeFormatNum2String(msg.arg1) + "/");
                mTv_apk_size.setText(String.valueOf(FormatUtil.sizeFormatNum2String(msg.arg2)));
                mProgressBarHorizontal.setMax(msg.arg2);
                mProgressBarHorizontal.setProgress(msg.arg1);

                // The speed for this app's uid is read again on each progress message.
                String netSpeed = NetSpeed.getNetSpeed(mActivity.getApplicationInfo().uid);

                mTv_apk_internet.setText(netSpeed);

                // Completion is detected only by equal byte counts. Polling stops first; then a
                // non-forced update closes the dialog, while a forced one hides the progress row
                // and shows the button labelled for install.
                if (msg.arg1 == msg.arg2) {
                    dismissDiglog();
                    if (!mVersionModel.isIsforce()) {
                        UpdataApkDialog.this.dismiss();
                    } else {//如果强制更新，下载完成，提示安装
                        mTvUpdataApk.setVisibility(View.VISIBLE);
                        mLl_download_buttom.setVisibility(View.GONE);
                        mTvUpdataApk.setText("立即安装");
                    }
                }
            }

        }
    };

    private void queryState() {
        // Filters by the stored id; a null cursor is reported as a failure and stops polling.
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownload));
        if (cursor == null) {
            mHandler.removeCallbacks(mQueryProgressRunnable);
            ToastUtil.obtain().Short(mActivity, "下载失败");
        } else {
            // An empty result is handled the same way as STATUS_FAILED, and the cursor is closed
            // before returning.
            if (!cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                mHandler.removeCallbacks(mQueryProgressRunnable);
                ToastUtil.obtain().Short(mActivity, "下载失败");
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return;
            }

            // 已经下载的字节数
            int currentBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // 总需下载的字节数
            int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            Message m = Message.obtain();
            // DownloadManager reports the total size as -1 until it is known, so no message is
            // sent then and the bar keeps its last values.
            if (totalBytes > 0) {
                m.what = 1001;
                m.arg1 = currentBytes;
                m.arg2 = totalBytes;
                mHandler.sendMessage(m);
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 判断apk安装包的版本
     *
     * @param apkFilePath
     * @param mActivity
     */
    public boolean isApkInfo(String apkFilePath, Context mActivity) {
        // Returns false when no parseable APK exists at the path, since getPackageArchiveInfo then
        // returns null.
        boolean updataApk = false;

        PackageManager pm = mActivity.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            //apk的源码目录->这里是下载文件目录
            appInfo.sourceDir = apkFilePath;
            // Pointing both source paths at the archive lets getApplicationLabel load the label
            // from the APK's own resources.
            appInfo.publicSourceDir = apkFilePath;

            //获取程序全称
            String appName = pm.getApplicationLabel(appInfo).toString();
            //包名
            String packageName = appInfo.packageName;
            //版本号码
            int version = info.versionCode;

            // The installed app's version code is compared with the archive's, and the true or
            // false result comes from FileUtils.isCompare.
            int versionCode = DeviceUtils.getVersionCode(MyApplication.getContext());

            LogUtils.d(packageName + "------获取到的安装包包名     版本号 " + version + "----   " + versionCode);

            return FileUtils.isCompare(versionCode, version);
        }
        return updataApk;
    }

}
