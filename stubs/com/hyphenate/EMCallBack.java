// Stand-in for Hyphenate EMCallBack: the result of an IM operation (login, logout, a message send).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
