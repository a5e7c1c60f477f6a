// Stand-in for the host app's network library: the answer to one request, on the main thread.
package com.xiangzi.libnetwork.callback;

public interface IJkHttpCallback {

    void onReqFailed(String error);

    void onReqSuccess(String response);
}
