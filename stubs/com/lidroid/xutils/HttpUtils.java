// Stand-in for xUtils 2 HttpUtils: HttpURLConnection on a background thread, callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class HttpUtils {

    public void send(HttpRequest.HttpMethod method, String url, RequestCallBack<String> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Unlike xUtils, which returns an HttpHandler that can cancel the request and accepts any
     * result type, this stub returns nothing and delivers the body only as a String.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, RequestParams given,
                     final RequestCallBack<String> callBack) {
        final RequestParams params = given != null ? given : new RequestParams();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String query = encode(params.queryParams);
                String full = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
                HttpURLConnection conn = (HttpURLConnection) new URL(full).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod(method.name());
                for (String[] h : params.headers) conn.addRequestProperty(h[0], h[1]);
                if (method == HttpRequest.HttpMethod.POST) {
                    boolean multipart = false;
                    for (Object[] p : params.bodyParams) multipart |= p[1] instanceof File;
                    String boundary = "xUtilsBoundary" + System.nanoTime();
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary
                            : "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        if (multipart) writeMultipart(out, params.bodyParams, boundary);
                        else out.write(encode(params.bodyParams).getBytes("UTF-8"));
                    }
                }
                int status = conn.getResponseCode();
                if (status >= 300) throw new HttpException(status + " " + conn.getResponseMessage());
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    copy(in, body);
                }
                final long size = body.size();
                final ResponseInfo<String> info = new ResponseInfo<>(body.toString("UTF-8"));
                main.post(() -> {
                    // Progress is reported once, after the whole body has been read, with the byte
                    // count as both total and current; xUtils also reports progress during the
                    // transfer.
                    callBack.onLoading(size, size, false);
                    callBack.onSuccess(info);
                });
            } catch (IOException | HttpException e) {
                final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e);
                main.post(() -> callBack.onFailure(error, error.getMessage()));
            }
        }).start();
    }

    /** name=value pairs joined with '&', UTF-8 url-encoded; a null value sends the bare name. */
    private static String encode(List<Object[]> pairs) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : pairs) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode((String) p[0], "UTF-8"));
            if (p[1] != null) sb.append('=').append(URLEncoder.encode(p[1].toString(), "UTF-8"));
        }
        return sb.toString();
    }

    /** multipart/form-data: one part per parameter, a File part carrying the file's bytes. */
    private static void writeMultipart(OutputStream out, List<Object[]> parts, String boundary) throws IOException {
        for (Object[] p : parts) {
            boolean file = p[1] instanceof File;
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\""
                    + (file ? "; filename=\"" + ((File) p[1]).getName() + "\"\r\nContent-Type: application/octet-stream" : "")
                    + "\r\n\r\n").getBytes("UTF-8"));
            if (file) {
                try (InputStream in = new FileInputStream((File) p[1])) {
                    copy(in, out);
                }
            } else if (p[1] != null) {
                out.write(p[1].toString().getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
