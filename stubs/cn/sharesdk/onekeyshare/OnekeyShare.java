// Stand-in for ShareSDK's OnekeyShare: the share panel; with no platform to share through, showing it reports onCancel to the callback.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

    /** The action number given to the listener for a share. */
    private static final int ACTION_SHARE = 9;

    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    /** No platform is ever chosen here, so the content callback is not asked for. */
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.onCancel(null, ACTION_SHARE);
        }
    }
}
