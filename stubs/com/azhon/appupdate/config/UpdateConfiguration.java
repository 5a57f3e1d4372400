// Stand-in for the appupdate library's UpdateConfiguration: how the update is offered and downloaded, and who hears about it.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {

    private boolean enableLog = true;
    private boolean breakpointDownload;
    private boolean forcedUpgrade;
    private OnButtonClickListener buttonClickListener;
    private OnDownloadListener downloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** Opening the installer needs a FileProvider the app does not declare; the apk is only downloaded. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        return this;
    }

    /** Resume a partly downloaded file instead of starting over. */
    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        this.breakpointDownload = breakpointDownload;
        return this;
    }

    /** Progress goes to the OnDownloadListener; no notification is posted. */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        return this;
    }

    /** A forced upgrade's dialog has no cancel button and cannot be dismissed. */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        this.buttonClickListener = listener;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isBreakpointDownload() {
        return breakpointDownload;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }

    public OnButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public OnDownloadListener getOnDownloadListener() {
        return downloadListener;
    }
}
