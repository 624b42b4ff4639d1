// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Parses the raw JSON answer into the subclass's type argument T and hands it to onSuccess(T). */
public abstract class NetCallback<T> {
    private static final Gson GSON = new Gson();

    public void onSuccess(String json) {
        T result;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            result = GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            onFailure(e.toString());
            return;
        }
        onSuccess(result);
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(String msg);
}
