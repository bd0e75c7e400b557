/*
 * Runs HTTP GET requests on one background thread, reads the whole body as text and parses it as a
 * JSON object, then posts the result or the failure to the main thread's Looper. get queues the
 * work and read does the blocking network part. The callback gets onResponse on success and
 * onError on failure, and also gets onError when onResponse itself throws JSONException. getQuery
 * builds the URL-encoded identity part that callers append to service URLs.
 */
package com.selrorex.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * JSON requests to the app's services, off the main thread; the answer comes back on it.
 */
public final class HttpUtils {
    /**
     * Applied to connecting and to each read separately, so a slowly trickling response can run
     * longer; with one worker thread, a stalled request holds up every later one.
     */
    private static final int TIMEOUT_MILLIS = 10000;
    // one request at a time, so answers come back in the order they were asked for
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Callback {
        void onResponse(@NonNull JSONObject json) throws JSONException;

        void onError(@NonNull Exception e);
    }

    private HttpUtils() {
    }

    /**
     * Who asks: the services answer by app and device.
     */
    @NonNull
    public static String getQuery(@NonNull String appName, @NonNull String deviceId,
                                  @NonNull String os, @NonNull String device, @NonNull String version) {
        // Each value is percent-encoded: app My App, deviceId abc, os android, device X1 and
        // version 1.0 give app=My%20App&device=abc&os=android&model=X1&version=1.0. The deviceId
        // goes under the device key and the device name under model.
        return "app=" + Uri.encode(appName) + "&device=" + Uri.encode(deviceId) + "&os=" + Uri.encode(os)
                + "&model=" + Uri.encode(device) + "&version=" + Uri.encode(version);
    }

    public static void get(@NonNull final String url, @NonNull final Callback callback) {
        // Bound to the main Looper, so callbacks land on the main thread whatever thread called
        // get.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                IOException error = null;
                try {
                    body = read(url);
                } catch (IOException e) {
                    error = e;
                }
                // Copied into final locals so the posted Runnable can capture them.
                final String response = body;
                final IOException failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Rethrowing sends a network failure through the same catch as a parse
                            // failure, so onError receives either one.
                            if (failure != null) {
                                throw failure;
                            }
                            // A body that isn't a JSON object throws JSONException here; one
                            // thrown partway through onResponse also reaches onError, after
                            // whatever onResponse had already done.
                            callback.onResponse(new JSONObject(response));
                        } catch (IOException | JSONException e) {
                            callback.onError(e);
                        }
                    }
                });
            }
        });
    }

    @NonNull
    private static String read(@NonNull String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            // Any status other than 200, including other 2xx codes, counts as a failure, with the
            // code and the URL in the message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final InputStream in = connection.getInputStream();
            final byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the server names.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, the non-200 case included, releasing the
            // connection.
            connection.disconnect();
        }
    }
}
