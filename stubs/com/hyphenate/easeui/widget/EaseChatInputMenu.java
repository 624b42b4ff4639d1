// Stand-in for the EaseUI kit's EaseChatInputMenu, built in code: a text field (or a hold-to-talk
// button in voice mode) with "+" and send, the app's bar (video, camera, voice, photos, gift) and
// the extend menu that "+" opens.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.util.PathUtil;

import java.io.File;

public class EaseChatInputMenu extends LinearLayout {
    private final EditText editText;
    private final Button talkButton;
    private final LinearLayout extendMenu;
    private BaseChatUiOnClickListener baseListener;
    private ChatInputMenuListener listener;
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    /** The app's bar buttons. */
    public interface BaseChatUiOnClickListener {
        void onChatVideo();

        void onChatTakePictures();

        void onChatVoice();

        void onChatPhoto();

        void onChatLiwu();
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onSendVoice(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * Only a Context constructor is given, so unlike EaseUI's menu this one can't be inflated from
     * a layout file, which needs the (Context, AttributeSet) constructor.
     */
    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        extendMenu = new LinearLayout(context);
        extendMenu.setVisibility(GONE);
        LinearLayout inputRow = new LinearLayout(context);
        editText = new EditText(context);
        talkButton = new Button(context);
        talkButton.setText("按住 说话");
        talkButton.setVisibility(GONE);
        talkButton.setOnTouchListener((v, event) -> onTalkTouch(event));
        inputRow.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(talkButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        item(inputRow, "+", v -> extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE));
        item(inputRow, "发送", v -> {
            String text = editText.getText().toString();
            editText.setText("");
            if (listener != null) {
                listener.onSendMessage(text);
            }
        });
        LinearLayout bar = new LinearLayout(context);
        item(bar, "视频", v -> baseListener.onChatVideo());
        item(bar, "拍照", v -> baseListener.onChatTakePictures());
        item(bar, "语音", v -> {
            boolean voice = talkButton.getVisibility() != VISIBLE;
            talkButton.setVisibility(voice ? VISIBLE : GONE);
            editText.setVisibility(voice ? GONE : VISIBLE);
            baseListener.onChatVoice();
        });
        item(bar, "相册", v -> baseListener.onChatPhoto());
        item(bar, "礼物", v -> baseListener.onChatLiwu());
        addView(inputRow);
        addView(bar);
        addView(extendMenu);
    }

    private void item(LinearLayout parent, String text, OnClickListener l) {
        TextView view = new TextView(getContext());
        view.setText(text);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(l);
        parent.addView(view);
    }

    public void setBaseChatUiOnClickListener(BaseChatUiOnClickListener listener) {
        baseListener = listener;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Takes only a name and a click listener, unlike EaseUI's registerExtendMenuItem, which also
     * takes an icon resource and an item id.
     */
    public void registerExtendMenuItem(String name, OnClickListener listener) {
        item(extendMenu, name, listener);
    }

    public void hideExtendMenuContainer() {
        extendMenu.setVisibility(GONE);
    }

    public void insertText(String text) {
        editText.getText().insert(editText.getSelectionStart(), text);
    }

    /** Back closes the extend menu first; true when there was nothing to close. */
    public boolean onBackPressed() {
        if (extendMenu.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }

    /** Records while held; on release a recording of a second or more goes to onSendVoice. */
    private boolean onTalkTouch(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            voiceFile = new File(PathUtil.getInstance().getVoicePath(), System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(voiceFile.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                recordStart = SystemClock.elapsedRealtime();
            } catch (Exception e) {
                recorder.release();
                recorder = null;
            }
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && recorder != null) {
            int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                seconds = 0;
            }
            recorder.release();
            recorder = null;
            if (action == MotionEvent.ACTION_UP && seconds > 0 && listener != null) {
                listener.onSendVoice(voiceFile.getAbsolutePath(), seconds);
            } else {
                voiceFile.delete();
            }
        }
        return true;
    }
}
