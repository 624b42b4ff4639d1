/*
 * Runs one HTTP request described by a chain of setters and sends its outcome to a NetCallback.
 * Callers start with init(), set the method, url, optional headers, params and upload listener,
 * and the callback, then call build(). build() first checks connectivity; with no network it only
 * shows a toast. request() builds an RxRestClient, picks the call for the HTTP method, runs it on
 * the IO scheduler and delivers the result on the main thread. Replies pass through ResultSuccess,
 * which screens the JSON code field, and errors become short failure messages.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.andy.fast.enums.HttpMethod;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.net.NetCallback;
import com.andy.fast.util.net.RxRest.RxRestClient;
import com.andy.fast.util.net.listener.UploadProgressListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

@SuppressWarnings("all")
public class NetUtil<Result> {

    /**
     * Must be set before build(): a null method makes the switch in request() throw
     * NullPointerException.
     */
    private HttpMethod method;
    private String mUrl;
    private Map<String, String> mHeaders;
    private Map<String, Object> mParams;
    private UploadProgressListener mUploadListener;
    /**
     * Required: both the success path and the error path call it without a null check.
     */
    private NetCallback<Result> mCallback;

    /**
     * Returns a fresh, raw-typed builder, so each request needs its own init() call.
     */
    public static NetUtil init() {
        return new NetUtil();
    }

    public final NetUtil method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public final NetUtil url(String url) {
        this.mUrl = url;
        return this;
    }

    public final NetUtil headers(Map<String, String> headers) {
        this.mHeaders = headers;
        return this;
    }

    public final NetUtil params(Map<String, Object> params) {
        this.mParams = params;
        return this;
    }

    public final NetUtil uploadListene(UploadProgressListener uploadListener) {
        this.mUploadListener = uploadListener;
        return this;
    }

    public final NetUtil netCallback(NetCallback<Result> netCallback) {
        this.mCallback = netCallback;
        return this;
    }

    public final void build() {

        // With no network the callback is never called; the toast asks the user to set up the
        // network and restart the app.
        if (isInternetAvailable())
            request();
        else
            ToastUtil.obtain().Short(MyApplication.getContext(),
                    "亲，无网络，请设置网络后，重启" + MyApplication.getContext().getResources().getString(R.string.app_name));
    }

    /**
     * 请求执行
     */
    private void request() {

        // When StringUtil.isEmpty reports the headers as empty, they are replaced by a new empty
        // HashMap before reaching the client.
        if (StringUtil.isEmpty(mHeaders))
            mHeaders = new HashMap<>();

        RxRestClient client = RxRestClient.create()
                .url(mUrl)
                .headers(mHeaders)
                .params(mParams)
                .uploadListener(mUploadListener)
                .build();

        Observable<String> observable = null;
        // Only the client call depends on method; url, headers, params and upload listener were
        // already fixed in the client built above.
        switch (method) {
            case GET:
                observable = client.get();
                break;
            case POST:
                observable = client.post();
                break;
            case PUT:
                observable = client.put();
                break;
            case DELETE:
                observable = client.delete();
                break;
            case UPLOAD:
                observable = client.upload();
                break;

            case UPLOAD_PROGRESS:
                observable = client.uploadProgress();
                break;
            case POST_RAW:
                observable = client.postRaw();
                break;
        }
        // Network work runs on Schedulers.io(), and both handlers run on the Android main thread,
        // so the callback can update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> ResultSuccess(json),
                        throwable -> {
                            // load error
                            if (throwable instanceof HttpException) {
                                // 服务器异常 error
                                switch (((HttpException) throwable).code()) {
                                    // HTTP 404 and 500 get fixed messages; any other status code
                                    // passes the exception's toString().
                                    case 404:
                                        mCallback.onFailure("服务器更新中");
                                        break;
                                    case 500:
                                        mCallback.onFailure("接口异常");
                                        break;
                                    default:
                                        mCallback.onFailure(throwable.toString());
                                }
                            } else if (throwable instanceof SocketTimeoutException) {
                                // 网络超时 error
                                mCallback.onFailure("网络超时异常");
                            } else {
                                // Errors that are neither HTTP errors nor socket timeouts also
                                // report their toString().
                                mCallback.onFailure(throwable.toString());
                            }
                        });
    }

    /**
     * 判断是否有可用的网络
     *
     * @return boolean,是否有网络：true-有，false-没有
     */
    public static boolean isInternetAvailable() {
        // Reads the active network through the application context, so no Activity is needed.
        // Returns true only if that network exists, is available and is connected.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null &&
                info.isAvailable() &&
                info.isConnected();
    }

    /**
     * 接口请求成功时执行的方法
     *
     * @param result String,请求结果
     */
    private void ResultSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Every reply must contain "code" as an int and "message", even a successful one. If
            // either is missing, or the text is not JSON, a JSONException is thrown and reported
            // through onFailure.
            int code = object.getInt("code");
            String message = object.getString("message");
            //异常处理
            switch (code) {
                // Codes -2 and -3 show message in a dialog on the current activity and do not call
                // the callback. For example, {"code":-2,"message":"x"} shows "x" and the caller
                // hears nothing.
                case -2: //返回异常，提示异常信息
                    DialogUtil.showMessage(MyApplication.getCurrentActivity(), message);
                    break;
                case -3: //返回异常，提示异常信息
                    DialogUtil.showMessage(MyApplication.getCurrentActivity(), message);
                    break;
                default:
                    // Every other code, whether success or not, hands the raw JSON text to
                    // onSuccess for the caller to parse.
                    mCallback.onSuccess(result);
            }
        } catch (JSONException e) {
            mCallback.onFailure(e.toString());
        }
    }
}
