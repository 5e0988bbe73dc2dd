/*
 * Pages through the comments of one news item from the main thread. loadComments uses the loading
 * flag to stop overlapping loads, fetches on a network task, and hands the response to applyResult
 * on the main thread. applyResult then updates the list, the paging state and the listeners. Each
 * session registers itself in a static list of weak references, so notifyCommentsChanged can reach
 * a news item's live sessions without keeping dropped sessions alive.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.CommentListServiceExpression;
import com.valrora.baca.network.response_data.CommentServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The comments of one news item: the newest first, a page at a time, or its hot (most liked)
 * comments. Results and listeners are served on the main thread.
 */
public class CommentSession {
    /** Loads the first page anew. */
    public static final int LOAD_REFRESH = 0;
    /** Appends the next page. */
    public static final int LOAD_MORE = 1;
    /** Loads the hot comments in place of the list. */
    public static final int LOAD_HOT = 2;

    /**
     * Size of refresh and load-more requests; hot loads ask for HOT_SIZE instead.
     */
    static final int PAGE_SIZE = 20;
    static final int HOT_SIZE = 5;

    /**
     * Weak references let dropped sessions be collected, and notifyCommentsChanged prunes the
     * cleared entries. Guarded by its own lock.
     */
    private static final List<WeakReference<CommentSession>> sessions = new ArrayList<WeakReference<CommentSession>>();

    private final long newsId;
    /**
     * Changed only by applyResult; getComments hands out copies.
     */
    private final List<CommentInfo> comments = new ArrayList<CommentInfo>();
    private final CopyOnWriteArrayList<CommentChangeListener> changeListeners = new CopyOnWriteArrayList<CommentChangeListener>();
    private CommentsLoadListener stateListener;
    private HotCommentsListener hotCommentsListener;
    /**
     * Zero-based page that the next LOAD_MORE asks for, always one past the last page that loaded.
     */
    private int nextPage = 0;
    private boolean hasMore = false;
    /**
     * Set before the request and cleared in applyResult whatever the outcome. So only one load
     * runs at a time, and later calls are dropped, not queued.
     */
    private boolean loading = false;

    public CommentSession(long newsId) {
        this.newsId = newsId;
        synchronized (sessions) {
            sessions.add(new WeakReference<CommentSession>(this));
        }
    }

    public long getNewsId() {
        return newsId;
    }

    /** A copy of the comments loaded so far; never null. */
    public List<CommentInfo> getComments() {
        return new ArrayList<CommentInfo>(comments);
    }

    public boolean hasMore() {
        return hasMore;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Sets the listener of load results. */
    public void setStateListener(CommentsLoadListener listener) {
        stateListener = listener;
    }

    public void setHotCommentsListener(HotCommentsListener listener) {
        hotCommentsListener = listener;
    }

    public void addCommentChangeListener(CommentChangeListener listener) {
        if (listener != null) {
            changeListeners.addIfAbsent(listener);
        }
    }

    public void removeCommentChangeListener(CommentChangeListener listener) {
        changeListeners.remove(listener);
    }

    public void loadComments() {
        loadComments(LOAD_REFRESH);
    }

    public void refreshComments() {
        loadComments(LOAD_REFRESH);
    }

    public void loadMore() {
        loadComments(LOAD_MORE);
    }

    /** Loads the hot comments; the listener hears of them once loaded. */
    public void loadHotComments(HotCommentsListener listener) {
        // Replaces any earlier hot listener, which is no longer told.
        hotCommentsListener = listener;
        loadComments(LOAD_HOT);
    }

    /**
     * Starts a load of the given LOAD_* kind unless one is running. A LOAD_MORE with no further
     * page reports success at once.
     */
    public void loadComments(final int mode) {
        // A call made during a load is ignored: no request is made and no listener is called.
        if (loading) {
            return;
        }
        if (mode == LOAD_MORE && !hasMore) {
            // Reports success without making a request, and loading stays false.
            notifyLoaded(true, mode);
            return;
        }
        loading = true;
        // Refresh and hot loads always ask for page 0; only LOAD_MORE continues from nextPage.
        final int page = mode == LOAD_MORE ? nextPage : 0;
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                CommentListServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().fetchComments(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()),
                            newsId, mode == LOAD_HOT, page, mode == LOAD_HOT ? HOT_SIZE : PAGE_SIZE).execute().body();
                } catch (Exception e) {
                    result = null;
                }
                final CommentListServiceExpression finalResult = result;
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        applyResult(mode, page, finalResult);
                    }
                });
            }
        });
    }

    void applyResult(int mode, int page, CommentListServiceExpression result) {
        // Cleared first, so a listener called below can start the next load.
        loading = false;
        boolean success = result != null && ResponseValidator.isSuccess(result.Code);
        if (success) {
            // Refresh and hot loads replace the list, and only LOAD_MORE appends. A failed load
            // leaves comments, hasMore and nextPage as they were.
            if (mode != LOAD_MORE) {
                comments.clear();
            }
            if (result.List != null) {
                for (CommentServiceExpression exp : result.List) {
                    comments.add(CommentInfo.fromExpression(exp));
                }
            }
            // After a hot load hasMore is false, so loadMore reports success without a request
            // until a refresh.
            hasMore = mode != LOAD_HOT && result.HasMore;
            // For example, a refresh loads page 0 and sets nextPage to 1; the following LOAD_MORE
            // fetches page 1 and sets it to 2.
            nextPage = page + 1;
        }
        notifyLoaded(success, mode);
        // The hot listener is told only on success, after the load listener.
        if (success && mode == LOAD_HOT && hotCommentsListener != null) {
            hotCommentsListener.onHotCommentsLoaded(newsId);
        }
    }

    private void notifyLoaded(boolean success, int mode) {
        if (stateListener != null) {
            stateListener.onCommentLoaded(newsId, success, mode);
        }
    }

    /** Tells the listeners of every live session of newsId that its comments changed. */
    static void notifyCommentsChanged(long newsId) {
        List<CommentSession> live = new ArrayList<CommentSession>();
        synchronized (sessions) {
            // Removes collected sessions while gathering matches, so the list does not keep
            // cleared entries.
            for (Iterator<WeakReference<CommentSession>> it = sessions.iterator(); it.hasNext(); ) {
                CommentSession session = it.next().get();
                if (session == null) {
                    it.remove();
                } else if (session.newsId == newsId) {
                    live.add(session);
                }
            }
        }
        // Listeners run after the lock is released, so a slow listener does not hold up session
        // creation on other threads.
        for (CommentSession session : live) {
            for (CommentChangeListener listener : session.changeListeners) {
                listener.onCommentDeleted(newsId);
            }
        }
    }
}
