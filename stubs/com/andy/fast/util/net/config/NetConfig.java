// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.net.config;

import android.content.Context;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** Holds the shared Retrofit (host and interceptors) that RxRestClient sends through. */
public final class NetConfig {
    private static Retrofit retrofit;
    private String host;
    private List<Interceptor> interceptors;

    public static NetConfig init(Context context) {
        return new NetConfig();
    }

    public NetConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public NetConfig setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
        return this;
    }

    public void build() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (interceptors != null) {
            client.interceptors().addAll(interceptors);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(client.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit retrofit() {
        return retrofit;
    }
}
