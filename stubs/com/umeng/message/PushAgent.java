// Stand-in for Umeng push's PushAgent: no push service here; it hands out the in-memory TagManager.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.tag.TagManager;

public class PushAgent {

    private static PushAgent instance;

    private final TagManager tagManager = new TagManager();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Push statistics are not collected by this stand-in. */
    public void onAppStart() {
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
