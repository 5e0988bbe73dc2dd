/*
 * Runs keyword searches against the news server and keeps the searched words as a JSON list in
 * AppPreferences. search first records the word, then sends the request on a network task and
 * hands the converted news to the callback on the main thread. Each history method reads the whole
 * stored list, changes it and writes it back, so the latest word always sits at index 0.
 */
package com.valrora.baca.model_helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.NewsListServiceExpression;
import com.valrora.baca.network.response_data.NewsServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * News search of one type (all news or videos) on the news server, and the history of searched
 * words (AppPreferences, latest first, at most HISTORY_SIZE).
 */
public final class SearchModel {
    /**
     * Adding a 21st word drops the oldest, which is the last in the list.
     */
    static final int HISTORY_SIZE = 20;
    private static final Gson GSON = new Gson();

    private final SearchType type;

    public SearchModel(SearchType type) {
        // A null type falls back to All, so type is never null when search reads its id.
        this.type = type == null ? SearchType.All : type;
    }

    /** Searches news for keyword (kept in the history); cb gets the news found, null on failure. */
    public void search(final String keyword, final SearchCallback cb) {
        // The word is recorded before the request, so it stays in the history even when the search
        // fails.
        addHistory(keyword);
        // Read on the calling thread, so the search uses the account that was signed in when
        // search was called.
        final AdRecord account = AccountHelper.getInstance().getAccount();
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                List<NewsItem> found = null;
                try {
                    NewsListServiceExpression answer = ApiClient.getInstance().searchNews(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()), keyword, type.getId()).execute().body();
                    // found stays null for a failed or refused answer. A success with no list
                    // gives an empty list, so callers can tell a failure from no results.
                    if (answer != null && ResponseValidator.isSuccess(answer.Code)) {
                        found = new ArrayList<>();
                        if (answer.List != null) {
                            for (NewsServiceExpression exp : answer.List) {
                                // Only the first item of each pair is kept, and expressions that
                                // yield no pair are skipped.
                                android.util.Pair<NewsItem, List<NewsItem>> pair = NewsItem.fromExpression(exp, false, false);
                                if (pair != null) {
                                    found.add(pair.first);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception while converting drops the items already found and reports
                    // failure.
                    found = null;
                }
                final List<NewsItem> results = found;
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        cb.onResult(results);
                    }
                });
            }
        });
    }

    /** The searched words that start with prefix (any case), latest first. */
    public List<String> getHistoryList(String prefix) {
        // Both sides are compared in lowercase under Locale.ROOT, so matching does not vary with
        // the device language, and a null or blank prefix lists the whole history. For example,
        // the history Football, film, Weather with prefix " F" gives Football and film.
        String start = prefix == null ? "" : prefix.trim().toLowerCase(Locale.ROOT);
        List<String> result = new ArrayList<>();
        for (String word : readHistory()) {
            if (word.toLowerCase(Locale.ROOT).startsWith(start)) {
                result.add(word);
            }
        }
        return result;
    }

    public void deleteHistory(String keyword) {
        List<String> history = readHistory();
        // Removal is exact and case-sensitive, and nothing is written when the word was not there.
        if (history.remove(keyword)) {
            writeHistory(history);
        }
    }

    public void clearHistory() {
        writeHistory(new ArrayList<String>());
    }

    private void addHistory(String keyword) {
        // Surrounding spaces are trimmed before storing, so " news " and "news" are one entry.
        // Null or blank words are not stored.
        String word = keyword == null ? "" : keyword.trim();
        if (word.isEmpty()) {
            return;
        }
        List<String> history = readHistory();
        // Removing first and then inserting at 0 moves a repeated word to the front instead of
        // listing it twice. The match is case-sensitive, so "News" and "news" stay separate.
        history.remove(word);
        history.add(0, word);
        // Cuts from the end, where the oldest words are, until at most HISTORY_SIZE remain.
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        writeHistory(history);
    }

    private static List<String> readHistory() {
        try {
            // Gson builds an ArrayList for a List type, so callers may add to and remove from the
            // result.
            List<String> history = GSON.fromJson(AppPreferences.getInstance().getSearchNewsHistory(), new TypeToken<List<String>>() {
            }.getType());
            if (history != null) {
                return history;
            }
        } catch (RuntimeException e) {
        }
        // A missing or unreadable history counts as empty, so a corrupt value is replaced on the
        // next write instead of failing.
        return new ArrayList<>();
    }

    private static void writeHistory(List<String> history) {
        // The whole list is written each time; clearHistory writes an empty JSON array.
        AppPreferences.getInstance().setSearchNewsHistory(GSON.toJson(history));
    }
}
