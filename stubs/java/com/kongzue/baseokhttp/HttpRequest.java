/*
 * Runs each request on a cached thread pool with HttpURLConnection and posts each callback to the
 * main looper, where the library itself runs on OkHttp.
 */
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;

/**
 * Stand-in for the HTTP library that the screens call, on HttpURLConnection: each request runs off
 * the main thread and every answer comes back on it.
 */
public class HttpRequest {
    public static final Handler main = new Handler(Looper.getMainLooper());
    public static final ExecutorService pool = Executors.newCachedThreadPool();

    /** Sends params as a form POST with headers, and answers listener with the body or the failure. */
    public static void POST(Context context, final String url, final Parameter headers, final Parameter params, final ResponseListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                Exception error = null;
                try {
                    // No connect or read timeout is set, so the connection can wait without limit,
                    // whereas OkHttp, which the library uses, times out after ten seconds unless
                    // told otherwise.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    StringBuilder form = new StringBuilder();
                    if (params != null) {
                        for (Map.Entry<String, String> param : params.entrySet()) {
                            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                                    .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                        }
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes("UTF-8"));
                    }
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    copy(open(connection), bytes, -1, null);
                    body = bytes.toString("UTF-8");
                } catch (Exception e) {
                    error = e;
                }
                final String response = body;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(response, failure);
                    }
                });
            }
        });
    }

    /** Downloads url into target, making its folder, with the progress, the file or the failure. */
    public static void DOWNLOAD(Context context, final String url, final File target, final OnDownloadListener listener) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = open(connection);
                    File folder = target.getParentFile();
                    if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("can't make " + folder);
                    }
                    try (OutputStream out = new FileOutputStream(target)) {
                        copy(in, out, connection.getContentLengthLong(), listener);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(target);
                        }
                    });
                } catch (final Exception e) {
                    target.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed(e);
                        }
                    });
                }
            }
        });
    }

    static InputStream open(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new IOException("HTTP " + code + " for " + connection.getURL());
        }
        return connection.getInputStream();
    }

    static void copy(InputStream in, OutputStream out, long length, final OnDownloadListener listener) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int shown = -2;
        try (InputStream input = in) {
            for (int n; (n = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                final int progress = length > 0 ? (int) (done * 100 / length) : -1;
                if (listener != null && progress != shown) {
                    shown = progress;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloading(progress);
                        }
                    });
                }
            }
        }
    }
}
