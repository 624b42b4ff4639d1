// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.net.listener;

/** Upload progress of one file, called on the main thread. */
public interface UploadProgressListener {
    void onProgress(long bytesWritten, long contentLength, String fileName);
}
