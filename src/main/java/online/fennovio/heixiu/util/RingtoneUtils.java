/*
 * Plays short audio clips from the app's assets with MediaPlayer. The incoming-call tone lives in
 * videoMediaPlayer: startRingTone creates and prepares it, getStartRingTone creates it lazily,
 * clostRingTone stops it, and videoData opens the video call screen only while it is playing. The
 * two message sounds share the mediaPlayer field, play once and release the player on completion.
 * All state is static, so every caller sees the same players.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;

import java.io.IOException;

import online.fennovio.heixiu.bean.HxVideoAndVoiceResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.ui.VideoCallActivity;

/**
 * RingtoneUtils  来电铃声
 *
 */

public class RingtoneUtils {
    /**
     * Shared by startSmsBell and startremind; each call replaces it with a newly created player.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Incoming-call player; null until startRingTone first gets past creating it.
     */
    private static MediaPlayer videoMediaPlayer;

    public static void startRingTone() {
        try {
            AssetFileDescriptor afd = MyApplication.getContext().getAssets().openFd("123456789.mp3");
            try {
                videoMediaPlayer = new MediaPlayer();
                videoMediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());//根据声音文件实例化多媒体。
            } finally {
                // The descriptor can be closed once setDataSource returns, so finally closes it
                // whether or not that call succeeded; the message sounds below follow the same
                // order.
                afd.close();
            }

            // The player is prepared but not started here; after a playback completes, the
            // listener starts it again with looping turned on.
            videoMediaPlayer.prepare();
            videoMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoMediaPlayer.start();
                    videoMediaPlayer.setLooping(true);
                }
            });
        } catch (IOException e) {
            // On IOException the field is left as it was if the asset could not be opened, or
            // holds an unprepared player if setDataSource or prepare failed.
            e.printStackTrace();
        }
    }

    public static MediaPlayer getStartRingTone() {
        // The first call both builds and prepares the player, so this getter has side effects; it
        // still returns null if the asset cannot be opened.
        if (videoMediaPlayer == null) {
            startRingTone();
        }
        return videoMediaPlayer;
    }

    public static void clostRingTone() {
        if (videoMediaPlayer != null) {
            // Only a playing player is stopped; it is neither released nor cleared, and under
            // MediaPlayer's state rules a stopped player needs prepare() again before start().
            if (videoMediaPlayer.isPlaying()) {
                videoMediaPlayer.stop();
            }
        }
    }

    /**
     * 信息铃声
     *
     * @param message 消息传递过来的参数
     */
    public static void startSmsBell(EMMessage message) {
        // No sound when no user is logged in or the message came from that same user; username is
        // null-checked before equals.
        if (MyApplication.username == null || MyApplication.username.equals(message.getFrom())) {
            return;
        } else {
            try {
                AssetFileDescriptor afd = MyApplication.getContext().getAssets().openFd("15765005396230.mp3");
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(afd.getFileDescriptor(),
                            afd.getStartOffset(), afd.getLength());//根据声音文件实例化多媒体。
                } finally {
                    afd.close();
                }

                mediaPlayer.prepare();
                // Playback starts before the listener is attached; the listener releases the
                // player, while the static field still refers to it afterwards.
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 私信提示
     */
    public static void startremind() {
        // Same clip and flow as startSmsBell but with no sender check, so it plays whenever the
        // asset opens.
        try {
            AssetFileDescriptor afd = MyApplication.getContext().getAssets().openFd("15765005396230.mp3");
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());//根据声音文件实例化多媒体。
            } finally {
                afd.close();
            }

            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 来电铃声正在播放时，用保存的视频通话数据打开视频通话页面
     *
     * @param context
     */
    public static void videoData(Context context) {
        // getStartRingTone may create and prepare a player here if none exists; when it returns
        // null, neither branch runs and the method simply returns.
        if (getStartRingTone() != null && getStartRingTone().isPlaying()) {
            LogUtils.d("开始播放");
            String videoData = SPUtils.getHxVideoData();
            LogUtils.d(videoData + "------------------");
            Gson gson = new Gson();
            // The saved string must parse to an object, because hvav is dereferenced without a
            // null check.
            HxVideoAndVoiceResult hvav = gson.fromJson(videoData, HxVideoAndVoiceResult.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context may not be an Activity.
            Intent intent = new Intent(context, VideoCallActivity.class)
                    .putExtra("username", hvav.getUserName())
                    .putExtra("isComingCall", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("field", hvav.getField());
            context.startActivity(intent);
        } else if (getStartRingTone() != null && !getStartRingTone().isPlaying()) {
            LogUtils.d("没有播放");
            return;
        }
    }
}
