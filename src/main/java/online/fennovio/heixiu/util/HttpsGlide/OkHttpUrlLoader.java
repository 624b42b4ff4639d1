package online.fennovio.heixiu.util.HttpsGlide;

import okhttp3.Call;

/**
 * Glide's OkHttp loader for GlideUrl to InputStream, fetching with the given client.
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(Call.Factory client) {
        super(client);
    }

    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {
        public Factory(Call.Factory client) {
            super(client);
        }
    }
}
