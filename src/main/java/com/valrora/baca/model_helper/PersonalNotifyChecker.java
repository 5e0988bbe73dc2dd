/*
 * Loads one user's posted comments or replies from the server and tracks, per signed-in account,
 * whether replies wait unread. Each load sends the request on a network task. It then switches to
 * the main thread to replace the list, clear the unread mark once the owner has listed their
 * replies, tell the listeners and call back. Every instance is registered weakly in a static list,
 * so notifyCommentsChanged can reload the matching live lists without keeping dropped ones alive.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.CommentListServiceExpression;
import com.valrora.baca.network.response_data.CommentServiceExpression;
import com.valrora.baca.network.response_data.UnreadServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A user's comments: the ones the user posted, or (isReply) the replies to them. The static part
 * keeps whether the signed-in user has unread replies (AppPreferences' replied-comment account id),
 * for the red dots.
 */
public class PersonalNotifyChecker {
    /**
     * Load kind passed to every load callback. Each load replaces the list from the start, so this
     * is the only kind sent.
     */
    public static final int LOAD_REFRESH = 0;

    /**
     * Each load asks for the same window, starting at 0 with this size, so no load here asks past
     * the first window.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Weak references to every instance built, guarded by locking on the list itself. Entries
     * whose instance was collected are pruned only in notifyCommentsChanged.
     */
    private static final List<WeakReference<PersonalNotifyChecker>> checkers = new ArrayList<WeakReference<PersonalNotifyChecker>>();

    private final String userId;
    private final boolean isReply;
    private final List<CommentInfo> comments = new ArrayList<CommentInfo>();
    /**
     * Copy-on-write, so a listener may remove itself while the main-thread step iterates.
     * addIfAbsent keeps each listener once.
     */
    private final CopyOnWriteArrayList<CommentChangeListener> listeners = new CopyOnWriteArrayList<CommentChangeListener>();
    /**
     * Callback for loadComments. refreshComments passes its own callback and leaves this one
     * unchanged.
     */
    private CommentLoadCallback callback;

    public PersonalNotifyChecker(String userId, boolean isReply) {
        this.userId = userId;
        this.isReply = isReply;
        // Because registration happens in the constructor, every list, even one never loaded, can
        // be found by notifyCommentsChanged until it is collected.
        synchronized (checkers) {
            checkers.add(new WeakReference<PersonalNotifyChecker>(this));
        }
    }

    /** A copy of the comments loaded so far; never null. */
    public List<CommentInfo> getComments() {
        return new ArrayList<CommentInfo>(comments);
    }

    public void addCommentListener(CommentChangeListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeCommentListener(CommentChangeListener listener) {
        listeners.remove(listener);
    }

    /** The callback of loadComments. */
    public void setCallback(CommentLoadCallback callback) {
        this.callback = callback;
    }

    /** Loads the list; the result goes to the callback set by setCallback and to the listeners. */
    public void loadComments() {
        load(null);
    }

    /** Loads the list anew; the result goes to the given callback and to the listeners. */
    public void refreshComments(CommentLoadCallback refreshCallback) {
        load(refreshCallback);
    }

    /**
     * once overrides callback for this load only. A failed request still calls back, but it keeps
     * the old list and skips the listeners.
     */
    private void load(final CommentLoadCallback once) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                // The account is read on the network thread when the task runs, so a sign-in
                // change between the call and the run is picked up.
                AdRecord account = AccountHelper.getInstance().getAccount();
                CommentListServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().fetchUserComments(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()),
                            userId, isReply, 0, PAGE_SIZE).execute().body();
                } catch (Exception e) {
                    // Any exception leaves result null, which the main-thread step treats as a
                    // failure.
                    result = null;
                }
                final CommentListServiceExpression finalResult = result;
                // own holds when the list belongs to the account that made the request, as when a
                // user opens their own replies.
                final boolean own = userId != null && userId.equals(account.getUserId());
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        boolean success = finalResult != null && ResponseValidator.isSuccess(finalResult.Code);
                        if (success) {
                            // The list is replaced rather than appended, and only on success, so a
                            // failed reload keeps what was shown.
                            comments.clear();
                            if (finalResult.List != null) {
                                for (CommentServiceExpression exp : finalResult.List) {
                                    comments.add(CommentInfo.fromExpression(exp));
                                }
                            }
                            // The server counts the replies as read once their owner has listed them.
                            if (own && isReply) {
                                setUnreadComment(false);
                            }
                            for (CommentChangeListener listener : listeners) {
                                listener.onCommentChanged(userId, isReply);
                            }
                        }
                        // The second argument is always true and the kind is always LOAD_REFRESH;
                        // success tells the caller whether the list changed.
                        CommentLoadCallback target = once != null ? once : callback;
                        if (target != null) {
                            target.onLoadComplete(userId, true, success, LOAD_REFRESH);
                        }
                    }
                });
            }
        });
    }

    /** Whether the signed-in user has replies not yet read. */
    public static boolean hasUnreadComment() {
        AdRecord account = AccountHelper.getInstance().getAccount();
        // The stored value is the id of the account that was marked, so a mark set under one
        // account does not show after switching to another.
        return account.isLoggedIn()
                && account.getUserId().equals(AppPreferences.getInstance().getRepliedCommentAccountId());
    }

    /** Whether the personal tab has news for the user. */
    public static boolean hasNewNotification() {
        return hasUnreadComment();
    }

    /**
     * A true mark stores the current account's id; false overwrites it.
     */
    static void setUnreadComment(boolean unread) {
        AppPreferences.getInstance().setRepliedCommentAccountId(
                unread ? AccountHelper.getInstance().getAccount().getUserId() : "");
    }

    /**
     * Asks the server whether the signed-in user has new replies, and keeps the answer. The
     * optional done runs on the main thread afterwards.
     */
    public static void checkUnreadComments(final Runnable done) {
        final AdRecord account = AccountHelper.getInstance().getAccount();
        // When no one is signed in, no request is sent and done is not run at all.
        if (!account.isLoggedIn()) {
            return;
        }
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                UnreadServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().fetchUnreadReplies(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()))
                            .execute().body();
                } catch (Exception e) {
                    result = null;
                }
                // Only a positive count sets the mark. A zero count or a failure leaves the mark
                // as it was, since clearing happens when the owner loads their replies.
                if (result != null && ResponseValidator.isSuccess(result.Code) && result.Count > 0) {
                    setUnreadComment(true);
                }
                // done runs after every request that was sent, whether it succeeded or not.
                TaskExecutor.runOnMainThread(false, done);
            }
        });
    }

    /** Tells the listeners of every live list of userId (posted or replies) that it changed. */
    static void notifyCommentsChanged(String userId, boolean isReply) {
        // Matches are gathered under the lock and reloaded after it is released, which keeps the
        // lock short while loadComments submits its tasks.
        List<PersonalNotifyChecker> live = new ArrayList<PersonalNotifyChecker>();
        synchronized (checkers) {
            for (Iterator<WeakReference<PersonalNotifyChecker>> it = checkers.iterator(); it.hasNext(); ) {
                PersonalNotifyChecker checker = it.next().get();
                // A collected instance is dropped here, the only place the weak list shrinks.
                if (checker == null) {
                    it.remove();
                } else if (checker.isReply == isReply && checker.userId != null && checker.userId.equals(userId)) {
                    live.add(checker);
                }
            }
        }
        // Each match reloads, and its listeners hear of the change only once that reload succeeds.
        for (PersonalNotifyChecker checker : live) {
            checker.loadComments();
        }
    }
}
