/*
 * Each public method builds a Retrofit call from the current account's URL-encoded user id, device
 * id and token, then hands it to one shared sender. The sender runs the call on a network task and
 * turns a missing body, a bad code or an exception into failure. It then switches to the main
 * thread to post the event before calling the callback.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.OperationServiceExpression;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import retrofit2.Call;

/**
 * What a user does to a news item: like or dislike it, keep it as a favourite or not, or hide it.
 * Each is sent to the news server; when the server takes it, the matching AppEvent tells the app
 * (NewsListCache changes the item through EventBinder's listeners), then cb hears the end on the
 * main thread.
 */
public final class NewsOperation {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private NewsOperation() {
    }

    /** A like (true) or a dislike (false). */
    public static void setLike(long newsId, boolean like, NewsVoteCallback cb) {
        AdRecord account = AccountHelper.getInstance().getAccount();
        send(ApiClient.getInstance().voteNews(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()), newsId, like),
                newsId, like ? AppEvent.EVENT_NEWS_OPERATION_LIKE : AppEvent.EVENT_NEWS_OPERATION_DISLIKE, cb);
    }

    public static void setFavorite(long newsId, boolean favorite, NewsVoteCallback cb) {
        AdRecord account = AccountHelper.getInstance().getAccount();
        send(ApiClient.getInstance().favoriteNews(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()), newsId, favorite),
                newsId, favorite ? AppEvent.EVENT_NEWS_OPERATION_FAVORITE : AppEvent.EVENT_NEWS_OPERATION_NOT_FAVORITE, cb);
    }

    /** Hides a news item for good; reasons are the chosen ignore types, comma-separated. */
    public static void ignoreNews(long newsId, String reasons, NewsVoteCallback cb) {
        AdRecord account = AccountHelper.getInstance().getAccount();
        send(ApiClient.getInstance().ignoreNews(enc(account.getUserId()), enc(account.getDeviceId()), enc(account.getToken()), newsId, reasons),
                newsId, AppEvent.EVENT_NEWS_OPERATION_IGNORE, cb);
    }

    /**
     * Applied to every account field before it goes into a request.
     */
    private static String enc(String value) {
        return CommonUtils.urlEncode(value);
    }

    private static void send(final Call<OperationServiceExpression> call, final long newsId, final AppEvent event, final NewsVoteCallback cb) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // execute() blocks, which is why this runs on a network task rather than on
                    // the caller's thread.
                    OperationServiceExpression answer = call.execute().body();
                    ok = answer != null && ResponseValidator.isSuccess(answer.Code);
                } catch (Exception e) {
                    // Any failure, from I/O to body parsing, collapses into a plain false for the
                    // callback.
                    ok = false;
                }
                // The anonymous Runnable below needs an effectively final copy.
                final boolean success = ok;
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        // The event is posted first so listeners have updated the item before cb
                        // runs; on failure nothing is posted.
                        if (success) {
                            event.post(newsId);
                        }
                        // cb may be null when the caller relies only on the event.
                        if (cb != null) {
                            cb.onVoteResult(newsId, success);
                        }
                    }
                });
            }
        });
    }
}
