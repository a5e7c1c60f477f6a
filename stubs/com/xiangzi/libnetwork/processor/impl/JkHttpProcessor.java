// Stand-in for the host app's network library: a plain HTTP POST off the main thread.
package com.xiangzi.libnetwork.processor.impl;

import android.os.*;

import com.xiangzi.libnetwork.callback.IJkHttpCallback;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class JkHttpProcessor {

    private static final JkHttpProcessor INSTANCE = new JkHttpProcessor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static JkHttpProcessor getInstance() {
        return INSTANCE;
    }

    public void post(String url, Map<String, String> headers, Map<String, String> params, IJkHttpCallback callback) {
        String body = params.get("");
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                headers.forEach(connection::setRequestProperty);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                mainHandler.post(() -> callback.onReqSuccess(text));
            } catch (IOException e) {
                mainHandler.post(() -> callback.onReqFailed(String.valueOf(e)));
            }
        }).start();
    }
}
