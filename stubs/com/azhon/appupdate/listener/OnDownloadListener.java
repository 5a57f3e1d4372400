// Stand-in for the appupdate library's OnDownloadListener: told, on the main thread, when the download starts, progresses, ends, is cancelled or fails.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
