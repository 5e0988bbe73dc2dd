/*
 * Reports both outcomes through isSuccess rather than through separate success and failure
 * methods.
 */
package com.valrora.baca.model_helper;

/**
 * End of a load of a user's comments (PersonalNotifyChecker), on the main thread.
 */
public interface CommentLoadCallback {
    void onLoadComplete(String userId, boolean isRefresh, boolean isSuccess, int loadType);
}
