/*
 * Downloads the first 512 KB of each video url on one background thread into a file named by the
 * url's hash, so a list can fetch ahead of playback. Tasks are kept per url in a map, together
 * with the list position they were last asked for. Pause and resume compare that position with the
 * current one to stop or requeue the tasks on one side of it. The map is used only by the calling
 * thread; run on the executor reads only its own task's volatile flags.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 视频预加载：在后台把每个视频地址的前 PRELOAD_LENGTH 字节下载到缓存目录 preload 下。
 * 滑动时暂停滑动方向上的任务，停下后再继续。所有方法都在主线程调用。
 */
public class PreloadManager {
    /**
     * 512 * 1024 = 524288 bytes, used both as the Range end (524287) and as the copy loop's limit.
     */
    private static final int PRELOAD_LENGTH = 512 * 1024;
    private static PreloadManager _instance;

    /**
     * A single thread, so queued tasks download one after another in the order they were
     * submitted.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Keyed by url, so one url has one task and one cache file.
     */
    private final Map<String, PreloadTask> mTasks = new HashMap<>();
    private final File mDir;

    private PreloadManager(Context context) {
        mDir = new File(context.getCacheDir(), "preload");
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (null == _instance) {
            // Holding the application context keeps the singleton from keeping an activity alive.
            _instance = new PreloadManager(context.getApplicationContext());
        }
        return _instance;
    }

    /**
     * Starts the url once; a later call only updates its position.
     */
    public void startPreload(String url, int pos) {
        if (TextUtils.isEmpty(url)) return;
        PreloadTask task = mTasks.get(url);
        if (task == null) {
            task = new PreloadTask(url);
            mTasks.put(url, task);
        }
        // The position is set before start so that pause and resume compare against the newest
        // index; start does nothing for a task that is done or still running.
        task.pos = pos;
        task.start();
    }

    /**
     * Stops the url's download; with remove the task is also forgotten, so resumePreload skips it
     * and startPreload begins it again.
     */
    public void cancelPreloadByUrl(String url, boolean remove) {
        // remove also returns the task, so it is still cancelled after it leaves the map.
        PreloadTask task = remove ? mTasks.remove(url) : mTasks.get(url);
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * While scrolling, stops the tasks from the current position on in the direction of the scroll.
     */
    public void pausePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mTasks.values()) {
            // A forward scroll cancels positions at or before the current one; at position 5,
            // tasks 0..5 stop and 6 keeps going. A reverse scroll cancels 5 and above.
            if (isReverseScroll ? task.pos >= position : task.pos <= position) {
                task.cancel();
            }
        }
    }

    /**
     * Once scrolling settles, restarts the unfinished tasks ahead of the current position.
     */
    public void resumePreload(int position, boolean isReverseScroll) {
        for (PreloadTask task : mTasks.values()) {
            // Strictly past the position: forward at 5 restarts 6 and up, reverse at 5 restarts 4
            // and down, and task 5 itself stays stopped.
            if (isReverseScroll ? task.pos < position : task.pos > position) {
                task.start();
            }
        }
    }

    public void cancelAll() {
        for (PreloadTask task : mTasks.values()) {
            task.cancel();
        }
        mTasks.clear();
    }

    private class PreloadTask implements Runnable {
        private final String url;
        private int pos;
        private Future<?> future;
        /**
         * Written on the caller's thread and read in run's loop, hence volatile.
         */
        private volatile boolean cancelled;
        private volatile boolean done;

        PreloadTask(String url) {
            this.url = url;
        }

        void start() {
            // Clearing the flag first lets a run that is still on the executor keep copying.
            cancelled = false;
            // A run still going on carries on; a finished or cancelled one is queued again.
            if (!done && (future == null || future.isDone())) {
                future = mExecutor.submit(this);
            }
        }

        void cancel() {
            cancelled = true;
            if (future != null) {
                // false does not interrupt a running download; the download sees cancelled at its
                // next loop check and stops there.
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                mDir.mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Asks only for bytes 0..524287; a server that ignores Range is still cut off by
                // the loop limit.
                connection.setRequestProperty("Range", "bytes=0-" + (PRELOAD_LENGTH - 1));
                // Both streams close when the copy ends, even on error, and a url overwrites its
                // own hex-hash file. The limit is checked before each 8192-byte read, so the file
                // can run up to 8191 bytes past 524288.
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(mDir, Integer.toHexString(url.hashCode())))) {
                    byte[] buffer = new byte[8192];
                    int total = 0;
                    int read;
                    while (!cancelled && total < PRELOAD_LENGTH && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        total += read;
                    }
                }
                // Only a run that was not cancelled sets done, which stops later start calls; a
                // cancelled or failed run leaves done false, so start can queue it again.
                done = !cancelled;
            } catch (Exception e) {
                LogUtils.e("预加载失败: " + url + " " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
