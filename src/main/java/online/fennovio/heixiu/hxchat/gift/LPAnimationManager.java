/*
 * Shows gift notifications as rows slid into a shared container. State is static: both init and
 * addGiftContainer must have been called, or messages are dropped silently. Each message builds a
 * row of avatar, caption, gift image and count, appends it, slides it in from the left over 300 ms
 * and removes it 3 seconds after it was added. release clears the rows and the state, after which
 * both setup calls are needed again.
 */
package online.fennovio.heixiu.hxchat.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andy.fast.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;
import online.fennovio.heixiu.util.ImageUtil;

/**
 * 礼物动画：每条礼物消息显示为一行（头像、名字、礼物图、x数量），滑入容器，几秒后移除
 */
public class LPAnimationManager {
    private static final long SHOW_TIME = 3000;
    private static Context sContext;
    private static LinearLayout sContainer;

    public static void init(Context context) {
        sContext = context;
    }

    public static void addGiftContainer(LinearLayout container) {
        sContainer = container;
    }

    public static void addAnimalMessage(AnimMessage message) {
        if (sContext == null || sContainer == null) {
            return;
        }
        // Captured locally so the delayed removal still targets the container the row joined, even
        // if the container is swapped or cleared meanwhile.
        final LinearLayout container = sContainer;
        final LinearLayout item = new LinearLayout(sContext);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // Semi-transparent black behind each row.
        item.setBackgroundColor(0x66000000);
        int size = ViewUtil.dip2px(sContext, 36);
        CircleImageView head = new CircleImageView(sContext);
        ImageUtil.loadHead(sContext, message.headUrl, head, true);
        item.addView(head, size, size);
        TextView name = new TextView(sContext);
        name.setTextColor(Color.WHITE);
        name.setText(message.userName + " 送出 " + message.giftName);
        item.addView(name);
        ImageView gift = new ImageView(sContext);
        ImageUtil.load(sContext, message.giftUrl, gift, true);
        item.addView(gift, size, size);
        TextView num = new TextView(sContext);
        num.setTextColor(Color.YELLOW);
        num.setText("x" + message.giftNum);
        item.addView(num);
        container.addView(item);
        // Starts one row width to the left and ends in place, with no vertical movement.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(300);
        item.startAnimation(in);
        item.postDelayed(() -> container.removeView(item), SHOW_TIME);
    }

    public static void release() {
        if (sContainer != null) {
            sContainer.removeAllViews();
        }
        sContext = null;
        sContainer = null;
    }
}
