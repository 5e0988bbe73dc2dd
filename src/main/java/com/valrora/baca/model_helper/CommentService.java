/*
 * Static helpers that send comment actions to the server. Each call reads the signed-in account
 * and makes the blocking request on a network task. It then moves to the main thread to interpret
 * the code and report back, so callbacks and change notifications never run on the network thread.
 * A successful post reaches the comment-count event, the live CommentSessions of the news item,
 * the poster's comment list and, for a reply, the replied-to user's list.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.CommentResultServiceExpression;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

/**
 * Posts comments to the server as the signed-in account.
 */
public final class CommentService {
    private CommentService() {
    }

    /**
     * Posts content on a news item, as a reply when replyTo is given. On success the news item's
     * comment count goes up (EVENT_COMMENT_OPERATION_ADD_ONE) and the comment lists that show it
     * hear of the change. The callback gets the server's code and message on a refusal, and -1
     * when the server could not be reached.
     */
    public static void sendComment(final String content, final long newsId, final CommentInfo replyTo,
                                   final CommentLikeCallback callback) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                // -1 means no usable response; it stays when the body is null or the call throws.
                int code = -1;
                String message = null;
                try {
                    // The account's id, device id and token are URL-encoded first. The reply id is
                    // null for a top-level comment.
                    CommentResultServiceExpression result = ApiClient.getInstance().sendComment(
                            CommonUtils.urlEncode(account.getUserId()), CommonUtils.urlEncode(account.getDeviceId()),
                            CommonUtils.urlEncode(account.getToken()), newsId, content,
                            replyTo == null ? null : replyTo.getCommentId()).execute().body();
                    if (result != null) {
                        code = result.Code;
                        message = result.Message;
                    }
                } catch (Exception e) {
                    code = -1;
                }
                final int finalCode = code;
                final String finalMessage = message;
                // Read on the network thread, so the notification goes to the account that made
                // the request.
                final String userId = account.getUserId();
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        // Only the server code decides success. For example, a -1 from a failed
                        // call reports failure with a null message.
                        boolean success = ResponseValidator.isSuccess(finalCode);
                        if (success) {
                            AppEvent.EVENT_COMMENT_OPERATION_ADD_ONE.post(Long.valueOf(newsId));
                            CommentSession.notifyCommentsChanged(newsId);
                            // false marks the poster's own comment list; true marks the list of
                            // replies of the author who was replied to.
                            PersonalNotifyChecker.notifyCommentsChanged(userId, false);
                            if (replyTo != null) {
                                PersonalNotifyChecker.notifyCommentsChanged(replyTo.getUserId(), true);
                            }
                        }
                        if (callback != null) {
                            // The server message is passed only on failure, so a successful
                            // callback always gets null.
                            callback.onResult(success, finalCode, success ? null : finalMessage);
                        }
                    }
                });
            }
        });
    }

    /**
     * Likes a comment as the signed-in account. On success the comment shows the new like count;
     * a refusal (not signed in, already liked) comes with the server's code and message.
     */
    public static void likeComment(final CommentInfo comment, final CommentLikeCallback callback) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                // Stays null when the call throws, and the main-thread step reports that as code
                // -1.
                CommentResultServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().likeComment(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()),
                            comment.getCommentId()).execute().body();
                } catch (Exception e) {
                    result = null;
                }
                final CommentResultServiceExpression finalResult = result;
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        boolean success = finalResult != null && ResponseValidator.isSuccess(finalResult.Code);
                        // The new like count is applied only when the server returned the updated
                        // comment; a success without it leaves the local count as it was.
                        if (success && finalResult.Comment != null) {
                            comment.setLiked(finalResult.Comment.Likes);
                        }
                        if (callback != null) {
                            // Outcomes: no response gives (false, -1, null); a refusal gives
                            // (false, its code, its message); a success gives (true, its code,
                            // null).
                            callback.onResult(success, finalResult == null ? -1 : finalResult.Code,
                                    finalResult == null || success ? null : finalResult.Message);
                        }
                    }
                });
            }
        });
    }
}
