// Stand-in for ShareSDK's Platform: a named share target; sharing through this stand-in shares nothing and reports onCancel.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    /** The action number given to the listener for a share. */
    static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onCancel(this, ACTION_SHARE);
        }
    }

    /** What to share; the stand-in sends it nowhere, so the values are not kept. */
    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setShareType(int shareType) {
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
        }

        public void setWxPath(String wxPath) {
        }

        public void setWxUserName(String wxUserName) {
        }

        public void setWxWithShareTicket(boolean wxWithShareTicket) {
        }
    }
}
