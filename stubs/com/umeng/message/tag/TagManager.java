// Stand-in for Umeng push's TagManager: keeps the device's push tags in memory and answers each call through its callback.
package com.umeng.message.tag;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    private final Set<String> tags = new LinkedHashSet<>();

    /**
     * Each method calls back at once on the caller's thread and reports success, unlike Umeng,
     * which answers only after its server replies.
     */
    public void getTags(TagListCallBack callBack) {
        ArrayList<String> copy;
        synchronized (tags) {
            copy = new ArrayList<>(tags);
        }
        callBack.onMessage(true, copy);
    }

    public void addTags(TCallBack callBack, String... add) {
        synchronized (tags) {
            tags.addAll(Arrays.asList(add));
        }
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }

    public void deleteTags(TCallBack callBack, String... delete) {
        synchronized (tags) {
            tags.removeAll(Arrays.asList(delete));
        }
        callBack.onMessage(true, new ITagManager.Result("ok"));
    }
}
