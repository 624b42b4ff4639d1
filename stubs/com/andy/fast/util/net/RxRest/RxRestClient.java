// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.net.RxRest;

import com.andy.fast.util.net.config.NetConfig;
import com.andy.fast.util.net.listener.UploadProgressListener;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * One request to NetConfig's host + url, answering the response body as a String. Null header and
 * param values are left out; HTTP errors arrive as retrofit2.HttpException.
 */
public final class RxRestClient {
    private final String url;
    private final Map<String, ?> headers;
    private final Map<String, ?> params;
    private final UploadProgressListener uploadListener;

    private RxRestClient(Builder b) {
        url = b.url;
        headers = b.headers;
        params = b.params;
        uploadListener = b.uploadListener;
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private Map<String, ?> headers;
        private Map<String, ?> params;
        private UploadProgressListener uploadListener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder headers(Map<String, ?> headers) {
            this.headers = headers;
            return this;
        }

        public Builder params(Map<String, ?> params) {
            this.params = params;
            return this;
        }

        public Builder uploadListener(UploadProgressListener listener) {
            this.uploadListener = listener;
            return this;
        }

        public RxRestClient build() {
            return new RxRestClient(this);
        }
    }

    /** Query parameters. */
    public Observable<String> get() {
        return text(service().get(url, strings(headers), strings(params)));
    }

    /** Form body. */
    public Observable<String> post() {
        return text(service().post(url, strings(headers), form()));
    }

    /** Form body. */
    public Observable<String> put() {
        return text(service().put(url, strings(headers), form()));
    }

    /** Query parameters. */
    public Observable<String> delete() {
        return text(service().delete(url, strings(headers), strings(params)));
    }

    /** The params as a JSON object body. */
    public Observable<String> postRaw() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(present(params)));
        return text(service().post(url, strings(headers), body));
    }

    /** Multipart: File values as file parts, the rest as text parts. */
    public Observable<String> upload() {
        return text(service().post(url, strings(headers), multipart(null)));
    }

    /** As upload, reporting each file's progress to the upload listener. */
    public Observable<String> uploadProgress() {
        return text(service().post(url, strings(headers), multipart(uploadListener)));
    }

    private static RestService service() {
        return NetConfig.retrofit().create(RestService.class);
    }

    private static Observable<String> text(Observable<ResponseBody> response) {
        return response.map(ResponseBody::string);
    }

    private static Map<String, Object> present(Map<String, ?> map) {
        Map<String, Object> out = new HashMap<>();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getValue() != null) {
                    out.put(e.getKey(), e.getValue());
                }
            }
        }
        return out;
    }

    private static Map<String, String> strings(Map<String, ?> map) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, Object> e : present(map).entrySet()) {
            out.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return out;
    }

    private RequestBody form() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : strings(params).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    private RequestBody multipart(UploadProgressListener listener) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : present(params).entrySet()) {
            if (e.getValue() instanceof File) {
                File file = (File) e.getValue();
                RequestBody part = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                multipart.addFormDataPart(e.getKey(), file.getName(), listener == null ? part : new ProgressBody(part, listener, file.getName()));
            } else {
                multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return multipart.build();
    }
}
