// Stand-in for the Pinduoduo SDK's com.xunmeng.pinduoduo.secure.common.HttpClient (the SDK has no public coordinates).
package com.xunmeng.pinduoduo.secure.common;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpClient {
    public interface Callback {
        void onSuccess(String result);

        void onError(int code, String err);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static volatile String userAgent;

    public static void setUserAgent(String ua) {
        userAgent = ua;
    }

    /** POSTs the body on a background thread; a JSON body is sent as JSON, anything else as a form. */
    public static void post(final String url, final String body, final Callback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                doPost(url, body, callback);
            }
        });
    }

    private static void doPost(String url, String body, Callback callback) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            String text = body == null ? "" : body;
            conn.setRequestProperty("Content-Type", text.startsWith("{")
                    ? "application/json;charset=utf-8" : "application/x-www-form-urlencoded;charset=utf-8");
            if (userAgent != null) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 200 && code < 300 ? conn.getInputStream() : conn.getErrorStream();
            String result = read(in);
            if (code >= 200 && code < 300) {
                callback.onSuccess(result);
            } else {
                callback.onError(code, result);
            }
        } catch (Exception e) {
            callback.onError(-1, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        }
    }
}
