package online.fennovio.heixiu.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import online.fennovio.heixiu.util.LogUtils;

/**
 * Logs how many bytes each request sends (uploads are the large ones) and passes the request on
 * unchanged.
 */
public class UploadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body != null) {
            LogUtils.d("UploadInterceptor", request.method() + " " + request.url() + ": " + body.contentLength() + " bytes");
        }
        return chain.proceed(request);
    }
}
