/*
 * beginupload builds the object URL from the lazily set baseUrl and starts one thread per call,
 * which streams the file with a fixed-length PUT and passes progress through report. Both report
 * and fail post to a Handler on the main looper, so the callback and the failure toast always run
 * on the main thread. The volatile failed flag is set once under the instance lock in fail. It is
 * shared by all uploads of the instance and is checked when each posted report runs, not when it
 * is posted.
 */
package com.valroro.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 图片上传（OSS）：把本地文件以 HTTP PUT 传到 endpoint 上 bucket 的对象 objectKey，
 * 即 "http://" + endpoint + "/" + objectKey（Host 头为 bucket + "." + endpoint，调用方据此拼出图片地址）。
 * 上传在后台线程进行；进度（0–100，成功后恰好一次 100）在主线程交给 setProgressCallback 设的回调。
 * 一次失败时提示“图片上传失败”并回调一次 -1，此后本实例不再回调进度。
 */
public class OssService {

    private static final String TAG = "OssService";

    private final String endpoint;
    private final String bucketName;
    private String baseUrl;
    /**
     * Volatile because it is set on the caller's thread and read on the main thread when each
     * posted report runs.
     */
    private volatile ProgressCallback progressCallback;
    /**
     * Written under the lock in fail on an upload thread and read by report's tasks on the main
     * thread; it is never cleared once set.
     */
    private volatile boolean failed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketName) {
        // the replacement server takes unsigned uploads: the keys are not used
        this.endpoint = endpoint;
        this.bucketName = bucketName;
    }

    /**
     * Calling this is optional: beginupload calls it on first use, and the prefix is then kept for
     * every later upload.
     */
    public void initOSSClient() {
        baseUrl = "http://" + endpoint + "/";
    }

    /**
     * @param filename 对象名（如 Constants.AliOSS_FOLDER + "xxx.png"）
     * @param path     本地文件
     */
    public void beginupload(Context context, final String filename, final String path) {
        if (baseUrl == null) {
            initOSSClient();
        }
        final String url = baseUrl + filename;
        // The thread keeps only the application context, which fail later uses for the toast,
        // rather than the context passed in.
        final Context appContext = context.getApplicationContext();
        // Each call starts its own thread, so several uploads can run at once and share one
        // callback and one failed flag.
        new Thread(() -> upload(appContext, url, filename, path), "oss-upload").start();
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    private void upload(Context context, String url, String filename, String path) {
        File file = new File(path);
        HttpURLConnection conn = null;
        try (InputStream in = new FileInputStream(file)) {
            // Read once before the upload; it fixes both the Content-Length and the divisor of the
            // progress percentage.
            long total = file.length();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Streams the body without buffering it all; HttpURLConnection throws if a different
            // number of bytes is written, which ends in the catch below.
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Host", bucketName + "." + endpoint);
            // Guessed from the object name's extension, so "a.png" gives "image/png"; an unknown
            // extension gives null and falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(filename);
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            // Starts at -1 so the first computed percent, even 0, is reported; repeats of the same
            // percent are skipped.
            int reported = -1;
            try (OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                long written = 0;
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    written += n;
                    // Computed in long, so large files do not overflow. With total 20000 the reads
                    // are 8192, 8192 and 3616, giving 40, 81 and 100; only 40 and 81 are reported
                    // here.
                    int percent = (int) (written * 100 / total);
                    // 100 is kept for the server's answer
                    if (percent < 100 && percent != reported) {
                        reported = percent;
                        report(percent);
                    }
                }
            }
            // Waits for the server's answer; an exception thrown here also ends in fail.
            int code = conn.getResponseCode();
            // Any status from 200 to 299 counts as success; anything else is logged with the URL
            // and treated as a failure.
            if (code / 100 == 2) {
                report(100);
            } else {
                Log.e(TAG, "upload " + url + " failed: HTTP " + code);
                fail(context);
            }
        } catch (IOException e) {
            Log.e(TAG, "upload " + path + " to " + url + " failed", e);
            fail(context);
        } finally {
            // conn stays null when the file cannot be opened, because the FileInputStream is
            // created before the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Synchronized so that when several upload threads fail together, only one shows the toast and
     * reports -1.
     */
    private synchronized void fail(final Context context) {
        if (failed) {
            return;
        }
        failed = true;
        handler.post(() -> ToastUtils.showShort(context, "图片上传失败"));
        report(-1);
    }

    /**
     * The callback field is read when the task runs on the main thread, so a callback set after
     * posting still receives the value.
     */
    private void report(final double progress) {
        handler.post(() -> {
            ProgressCallback callback = progressCallback;
            // after a failure only the -1 is passed on: later reports of the batch are dropped
            if (callback != null && (progress < 0 || !failed)) {
                callback.onProgressCallback(progress);
            }
        });
    }

    /**
     * Progress is a whole percentage from 0 to 99 while writing, 100 after a 2xx answer, or -1 on
     * failure.
     */
    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
