// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.net.RxRest;

import android.os.Handler;
import android.os.Looper;

import com.andy.fast.util.net.listener.UploadProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** Wraps a file part and reports the bytes written to the listener on the main thread. */
class ProgressBody extends RequestBody {
    private final RequestBody body;
    private final UploadProgressListener listener;
    private final String fileName;

    ProgressBody(RequestBody body, UploadProgressListener listener, String fileName) {
        this.body = body;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                long now = written;
                main.post(() -> listener.onProgress(now, total, fileName));
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
