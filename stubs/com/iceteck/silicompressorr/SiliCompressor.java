// Stand-in for SiliCompressor: no video codec can be had, so compressVideo copies the video into
// the destination folder, reporting progress as it goes, and returns the copy's path (null when
// the copy fails).
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SiliCompressor {

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    public String compressVideo(String videoFilePath, String destinationDir, int level, ProgressListener listener) {
        File source = new File(videoFilePath);
        File target = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        long total = Math.max(1, source.length());
        long copied = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                copied += n;
                if (listener != null) {
                    listener.onProgress(copied * 100f / total);
                }
            }
        } catch (IOException e) {
            target.delete();
            return null;
        }
        return target.getPath();
    }

    public interface ProgressListener {
        void onProgress(float percent);
    }
}
