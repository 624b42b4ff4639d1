/*
 * A drop-down menu with camera, loudspeaker and microphone entries that reports each tap on an
 * app-wide event bus under the key "video_state_flag" and does not act on the devices itself. The
 * constructor inflates the menu, wires the three labels to onClick and makes a tap elsewhere on
 * the menu dismiss it. Loudspeaker and microphone taps flip a local flag and then call
 * setHintData, so each label's text follows its flag.
 */
package online.fennovio.heixiu.util.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.andy.fast.util.bus.Bus;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.util.MyPopupWindow;

public class VideoStatePopupWindow extends MyPopupWindow implements OnClickListener {
    private Context mContext;
    private Boolean mIsCamera;
    private Boolean mIsLoudspeaker;
    private Boolean mIsMicrophone;
    private final TextView mTvCamera;
    private final TextView mTvLoudspeaker;
    private final TextView mTvMicrophone;

    public VideoStatePopupWindow(Context context) {
        super(context);
        // Both flags start false, so the first setHintData call shows the second text of each
        // pair.
        this.mIsLoudspeaker = Boolean.valueOf(false);
        this.mIsMicrophone = Boolean.valueOf(false);
        this.mContext = context;
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.view_video_state_menu, null, true);
        setWidth(-2);
        setHeight(-2);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        this.mTvCamera = (TextView) view.findViewById(R.id.tv_camera);
        this.mTvLoudspeaker = (TextView) view.findViewById(R.id.tv_loudspeaker);
        this.mTvMicrophone = (TextView) view.findViewById(R.id.tv_microphone);
        // Must run after the three TextViews are looked up, since setHintData writes to them.
        setHintData();
        this.mTvCamera.setOnClickListener(this);
        this.mTvLoudspeaker.setOnClickListener(this);
        this.mTvMicrophone.setOnClickListener(this);
        // Taps on the menu's own background close it; taps on the three labels go to onClick
        // instead, which leaves the window open.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoStatePopupWindow.this.dismiss();
            }
        });
    }

    /**
     * Picks each label from its flag: true gives the first string of the pair, false the second;
     * the camera label is not touched here.
     */
    private void setHintData() {
        if (this.mIsLoudspeaker.booleanValue()) {
            this.mTvLoudspeaker.setText("打开扬声器");
        } else {
            this.mTvLoudspeaker.setText("关闭扬声器");
        }
        if (this.mIsMicrophone.booleanValue()) {
            this.mTvMicrophone.setText("打开麦克风");
        } else {
            this.mTvMicrophone.setText("关闭麦克风");
        }
    }

    /**
     * The given context must be an Activity, or the cast throws ClassCastException; the alpha is
     * applied to that Activity's whole window.
     */
    public static void setBackgroundAlpha(float bgAlpha, Context mContext) {
        Activity mActivity = (Activity) mContext;
        LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().addFlags(2);
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Always anchors with zero x and y offsets.
        super.showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Posts 1, 2 or 3 for camera, loudspeaker and microphone; only the latter two change local
        // state, toggling before the post and refreshing the labels after it.
        int id = v.getId();
        if (id == R.id.tv_camera) {
            Bus.obtain().post("video_state_flag", Integer.valueOf(1));
        } else if (id == R.id.tv_loudspeaker) {
            this.mIsLoudspeaker = Boolean.valueOf(!this.mIsLoudspeaker.booleanValue());
            Bus.obtain().post("video_state_flag", Integer.valueOf(2));
            setHintData();
        } else if (id == R.id.tv_microphone) {
            this.mIsMicrophone = Boolean.valueOf(!this.mIsMicrophone.booleanValue());
            Bus.obtain().post("video_state_flag", Integer.valueOf(3));
            setHintData();
        }
    }
}
