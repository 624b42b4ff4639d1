/*
 * Makes Glide fetch every GlideUrl image through OkHttp: at registration it builds one client and
 * swaps Glide's URL-to-stream loader for an OkHttpUrlLoader factory wrapping that client.
 */
package online.fennovio.heixiu.util.HttpsGlide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 使用OkHttp加载图片
 */
@GlideModule
public class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient();
        // replace removes the existing GlideUrl→InputStream loaders, so only this factory serves
        // those loads.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
