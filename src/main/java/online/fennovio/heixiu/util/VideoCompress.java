/*
 * Compresses a video off the main thread with SiliCompressor and reports to a CompressListener.
 * compress starts a VideoCompressTask with the source and destination paths. onStart fires before
 * the background work, progress percentages are forwarded as they arrive, and the returned path
 * decides between onSuccess and onFail. Every callback is skipped when the listener is null.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.os.AsyncTask;

import com.iceteck.silicompressorr.SiliCompressor;

public class VideoCompress {
    private static final String TAG = VideoCompress.class.getSimpleName();


    public static VideoCompressTask compress(Context context, String srcPath, String destPath, CompressListener listener) {
        // Each call creates a fresh task because an AsyncTask can be executed only once; the
        // caller receives the running task.
        VideoCompressTask task = new VideoCompressTask(context, listener);
        task.execute(srcPath, destPath);
        return task;
    }

    public static class VideoCompressTask extends AsyncTask<String, Float, String> {
        private Context mContext;
        private CompressListener mListener;

        public VideoCompressTask(Context context, CompressListener listener) {
            mContext = context;
            mListener = listener;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mListener != null) {
                mListener.onStart();
            }
        }

        @Override
        protected String doInBackground(String... paths) {
            String srcPath = paths[0];
            String destPath = paths[1];
            // publishProgress passes each percent from the compressor to onProgressUpdate on the
            // main thread.
            return SiliCompressor.with(mContext).compressVideo(srcPath, destPath, 3, percent -> publishProgress(percent));
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            super.onProgressUpdate(values);
            if (mListener != null) {
                mListener.onProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (mListener != null) {
                // A null path from the compressor counts as failure; any non-null string is passed
                // on as the output file.
                if (s != null) {
                    mListener.onSuccess(s);
                } else {
                    mListener.onFail();
                }
            }
        }
    }


    public interface CompressListener {
        void onFail();

        void onStart();

        void onSuccess(String filePath);

        void onProgress(float percent);
    }


}
