// Stand-in for Umeng push's ITagManager: holds the Result handed to tag callbacks.
package com.umeng.message.common.inter;

public interface ITagManager {

    /** The outcome of a tag change. */
    class Result {
        public String status;

        public Result(String status) {
            this.status = status;
        }
    }
}
