/*
 * A sharing sheet that sits at the bottom of the screen at full width, with four tiles that share
 * content through UmengShare to WeChat, WeChat Moments, QQ or QZone. The setter methods fill the
 * title, image address, description, target address and share_type. shareContentType later reads
 * those fields and picks one UmengShare call for each type. Each tile tap first forces share_type
 * to 4 and rebuilds bitmap_url from the invite address through getPath, so tile taps run the
 * invite image-and-text share. The views exist only after onCreate, and the stored Context is cast
 * to Activity when sharing.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.ShareContentBean;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.umeng.UmengShare;

public class ShareAlertDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Bean handed in by the caller; only its invite photo is read, and only in share type 4.
     */
    ShareContentBean mShareContentBean;
    private LinearLayout mLl_share_wx;
    private LinearLayout mLl_share_wx_persion;
    private LinearLayout mLl_share_qq;
    private LinearLayout mLl_share_space;
    /**
     * 分享标题
     */
    private String title = "嘿聊";

    /**
     * 分享的图片网络地址
     */
    private String bitmap_url = "";

    /**
     * 分享的跳转的网络地址
     */
    private String content_url = "https://www.baidu.com/";

    /**
     * 要分享图片的集合
     */
    private List<String> mBitmapList = new ArrayList<>();

    /**
     * 分享内容
     */
    private String description;

    /**
     * 分享内容的类型  默认分享网页
     *
     * 2 分享网页
     * 3 只分享文字
     * 1 分享视频
     * 4分享邀请   图片和文字
     * 5分享多张图片
     */
    private int share_type = 2;


    public ShareAlertDialog(Context context, ShareContentBean shareContentBean) {
        // The context is kept because getPath reads the channel from it and shareContentType casts
        // it to Activity, so callers should pass an Activity.
        super(context, R.style.quick_option_dialog);
        this.mContext = context;
        mShareContentBean=shareContentBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the four ll_share_* ids, since the casts and setOnClickListener
        // calls below act on whatever findViewById returns.
        super.setContentView(R.layout.layout_dialog_share);
        setDialog();

        mLl_share_wx = (LinearLayout) findViewById(R.id.ll_share_wx);
        mLl_share_wx_persion = (LinearLayout) findViewById(R.id.ll_share_wx_persion);
        mLl_share_qq = (LinearLayout) findViewById(R.id.ll_share_qq);
        mLl_share_space = (LinearLayout) findViewById(R.id.ll_share_space);

        // All four tiles share mOnClickListener, which switches on the view id, rather than the
        // dialog's own onClick.
        mLl_share_wx.setOnClickListener(mOnClickListener);
        mLl_share_wx_persion.setOnClickListener(mOnClickListener);
        mLl_share_qq.setOnClickListener(mOnClickListener);
        mLl_share_space.setOnClickListener(mOnClickListener);
    }

    private void setDialog() {
        Window window = getWindow();
        // Anchors the sheet to the bottom; the width step below stretches it across the display.
        window.setGravity(Gravity.BOTTOM);
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The attribute width is overwritten with the display width in pixels, for example 1080 on
        // a screen 1080 pixels wide.
        lp.width = d.getWidth();//设置窗口宽度为充满全屏
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Any view that uses the dialog itself as its listener just closes it.
        this.dismiss();
    }



    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every branch does the same steps with a different platform: switch to the invite
            // type, rebuild the image address from the invite URL, share, then close.
            switch (view.getId()) {
                case R.id.ll_share_wx:
                    // This overrides any share_type chosen by a setter, and all four branches do
                    // the same, so tile taps take the case 4 path in shareContentType.
                    share_type = 4;
                    bitmap_url=getPath(DataUtil.getAppInfoData().getInviteUrl());
                    shareContentType(SHARE_MEDIA.WEIXIN);
                    dismiss();
                    break;
                case R.id.ll_share_wx_persion:
                    share_type = 4;
                    bitmap_url=getPath(DataUtil.getAppInfoData().getInviteUrl());
                    shareContentType(SHARE_MEDIA.WEIXIN_CIRCLE);
                    dismiss();
                    break;
                case R.id.ll_share_qq:
                    // Here the address is built before share_type is set; the order does not
                    // matter because both happen before shareContentType reads them.
                    bitmap_url=getPath(DataUtil.getAppInfoData().getInviteUrl());
                    share_type = 4;
                    shareContentType(SHARE_MEDIA.QQ);
                    dismiss();
                    break;
                case R.id.ll_share_space:
                    bitmap_url=getPath(DataUtil.getAppInfoData().getInviteUrl());
                    share_type = 4;
                    shareContentType(SHARE_MEDIA.QZONE);
                    dismiss();
                    break;
            }
            // Runs for every click, including ids not matched above, so the dialog closes after
            // any press that reaches this listener.
            dismiss();
        }
    };

    /**
     * 根据分享的内容类型  分享内容
     * @param platform
     */
    private void shareContentType(SHARE_MEDIA platform) {
        // Values outside 1 to 5 match no case and nothing is shared. Each case casts mContext to
        // Activity, which throws ClassCastException if the dialog was built from another kind of
        // Context.
        switch (share_type) {
            case 1:
                UmengShare.shareVideo((Activity) mContext, platform, title, bitmap_url, description, content_url);
                break;
            case 2:
                UmengShare.shareWeb((Activity) mContext, platform, content_url, bitmap_url, title, description);
                break;
            case 3:
                UmengShare.shareWithText((Activity) mContext, platform, description, bitmap_url);
                break;
            case 4:
                // Only this case reads mShareContentBean, so the bean given to the constructor
                // must be non-null by the time a tile is tapped.
                UmengShare.shareBitmapAndText((Activity) mContext, platform, description, bitmap_url,mShareContentBean.getInvitePhoto());
                break;
            case 5:
                // Passes the list reference stored by setShareMoreBitmap, so later changes to the
                // caller's list are seen here.
                UmengShare.shareMoreBitmap((Activity) mContext, platform, content_url, mBitmapList);
                break;
        }
    }

    /**
     * 分享 视频
     *
     * @param title          分享标题
     * @param bitmap_url     分享图片的网络地址
     * @param description    分享的内容
     * @param content_url    跳转的网络地址
     */
    public void setShareVideo(String title, String bitmap_url, String description, String content_url) {
        this.title = title;
        this.bitmap_url = bitmap_url;
        this.description = description;
        this.content_url = content_url;
        // Type 1 routes a later share to shareVideo, unless a tile tap replaces it with type 4
        // first.
        share_type = 1;
    }

    /**
     * 分享 网页，跳转地址固定为邀请地址
     *
     * @param title          分享标题
     * @param bitmap_url     分享图片的网络地址
     * @param description    分享的内容
     */
    public void setShareWeb(String title, String bitmap_url, String description, String content_url) {
        this.title = title;
        this.bitmap_url = bitmap_url;
        this.description = description;
        this.content_url = getPath(DataUtil.getAppInfoData().getInviteUrl());
        share_type = 2;
    }

    public String getPath(String path){
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append("?platform=").append(Constants.PLATFORM).
                append("&appid=").append(Constants.APPID).
                append("&channel=").append(ChannelUtil.getChannel(mContext)).
        append("&inviteid=").append(DataUtil.getUserDetail().getHxId());
        return (path+stringBuffer.toString());
    }

    /**
     * 分享  邀请
     * @param content_url    跳转的网络地址
     */
    public void setShareWeb(String content_url) {
        // The invite variant takes its title and description from string resources and clears the
        // image address before switching to the web type.
        this.title = mContext.getString(R.string.share_app_title);
        this.bitmap_url = "";
        this.description = mContext.getString(R.string.share_app_description);
        this.content_url = content_url;
        share_type = 2;
    }

    /**
     * 分享 多张图片
     *
     * @param title          分享标题
     * @param description    分享的内容
     */
    public void setShareMoreBitmap(String title, String description, List<String> list) {
        // Only the title, description, list and type change here; the image and target addresses
        // keep whatever values were set before.
        this.title = title;
        this.bitmap_url = bitmap_url;
        this.description = description;
        this.content_url = content_url;
        this.mBitmapList = list;
        share_type = 5;
    }

    /**
     * 分享只有文字
     *
     * @param share_type     分享内容的类型
     * @param bitmap_url     分享图片的网络地址
     */
    public void setShareWithText(int share_type, String bitmap_url, String description) {
        this.title = title;
        this.bitmap_url = bitmap_url;
        // The description slot is filled with the invite URL built by getPath; title and
        // content_url keep their current values.
        this.description = getPath(DataUtil.getAppInfoData().getInviteUrl());
        this.content_url = content_url;
        // Whatever int is passed becomes the type, so a value outside 1 to 5 makes
        // shareContentType share nothing.
        this.share_type = share_type;
    }
}
