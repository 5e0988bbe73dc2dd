/*
 * Singleton that fetches the interview questions, caches them as JSON in AppPreferences, and
 * parses that JSON again on every getter call. Getters therefore reflect the last successful fetch
 * and fall back to empty values before one. Creating the instance starts a fetch. submitInterview
 * records where the interview was shown and stores the answers as JSON. It raises the pending flag
 * when interests were picked, then sends the answers on a network task without reporting the
 * outcome.
 */
package com.valrora.baca.model_helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.InterestTag;
import com.valrora.baca.item.InterviewOption;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.InterviewOptionServiceExpression;
import com.valrora.baca.network.response_data.InterviewServiceExpression;
import com.valrora.baca.network.response_data.ResultServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The interview of the first start (gender, age, interests) and the in-feed interest row. The
 * questions come from the server and are kept in AppPreferences, so they are at hand when the
 * interview screen opens; the answers go to the server. After interests are sent, the next fresh
 * page of the default category is marked as the result of the experiment (isPending).
 */
public final class ExperimentManager {
    /**
     * Volatile for the double-checked lock in getInstance.
     */
    private static volatile ExperimentManager instance;

    private final Gson gson = new Gson();
    /**
     * Raised by submitInterview when interests are sent; in the code here it is cleared only
     * through setPending.
     */
    private volatile boolean pending = false;

    private ExperimentManager() {
        // The first getInstance call starts a question fetch without any explicit call.
        loadInterview(null);
    }

    public static ExperimentManager getInstance() {
        if (instance == null) {
            synchronized (ExperimentManager.class) {
                if (instance == null) {
                    instance = new ExperimentManager();
                }
            }
        }
        return instance;
    }

    /** Fetches the interview's questions and keeps them; the optional done runs on the main thread. */
    public void loadInterview(final Runnable done) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                try {
                    InterviewServiceExpression result = ApiClient.getInstance().fetchInterview(
                            CommonUtils.urlEncode(account.getUserId()), CommonUtils.urlEncode(account.getDeviceId()),
                            CommonUtils.urlEncode(account.getToken())).execute().body();
                    // Only a successful response overwrites the cache, so a failure keeps the
                    // previous questions.
                    if (result != null && ResponseValidator.isSuccess(result.Code)) {
                        AppPreferences.getInstance().setSplashInterviewDataJson(gson.toJson(result));
                    }
                } catch (Exception ignored) {
                }
                // done runs after success and failure alike.
                TaskExecutor.runOnMainThread(false, done);
            }
        });
    }

    private InterviewServiceExpression data() {
        InterviewServiceExpression data = null;
        try {
            // Parsed on each call rather than held in memory, so the next getter sees a fetch that
            // finishes later.
            data = gson.fromJson(AppPreferences.getInstance().getSplashInterviewDataJson(), InterviewServiceExpression.class);
        } catch (Exception ignored) {
        }
        // A missing or unparsable cache gives an empty expression, so the getters return empty
        // lists and strings instead of failing.
        return data == null ? new InterviewServiceExpression() : data;
    }

    private static List<InterviewOption> options(List<InterviewOptionServiceExpression> list, String gender) {
        List<InterviewOption> options = new ArrayList<InterviewOption>();
        if (list != null) {
            for (InterviewOptionServiceExpression exp : list) {
                // An option is kept when no gender is asked for or the option names none;
                // otherwise its gender must match exactly. For example, asking for A keeps options
                // tagged A or untagged and drops those tagged B.
                if (gender == null || exp.Gender == null || exp.Gender.length() == 0 || exp.Gender.equals(gender)) {
                    options.add(InterviewOption.fromExpression(exp));
                }
            }
        }
        return options;
    }

    private static String text(String value) {
        // Null becomes an empty string, so callers never receive null text.
        return value == null ? "" : value;
    }

    private static String text(Map<String, String> values, String key) {
        // A null map or a missing key also gives an empty string.
        return values == null ? "" : text(values.get(key));
    }

    public List<InterviewOption> getGenderItems() {
        return options(data().Genders, null);
    }

    public String getGenderDescription() {
        return text(data().GenderDescription);
    }

    public String getGenderSubDescription() {
        return text(data().GenderSubDescription);
    }

    /** The age answers offered to the gender picked. */
    public List<InterviewOption> getAgeItems(String gender) {
        return options(data().Ages, gender);
    }

    public String getAgeDescription(String gender) {
        return text(data().AgeDescriptions, gender);
    }

    public String getAgeSubDescription(String gender) {
        return text(data().AgeSubDescriptions, gender);
    }

    public List<InterviewOption> getInterestItems() {
        return options(data().Interests, null);
    }

    public String getInterestDescription() {
        return text(data().InterestDescription);
    }

    /** Whether the interests are shown as a grid of pictures (else as tags). */
    public boolean isInterestGridMode() {
        return data().GridMode;
    }

    /** The interests of the in-feed interest row. */
    public List<InterestTag> getInterestTags() {
        // Reuses the interest options; the copy compiles only because InterviewOption is an
        // InterestTag.
        return new ArrayList<InterestTag>(getInterestItems());
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Sends the interview's answers (nulls when skipped) and keeps them; the splash interview is
     * not shown again. Interests sent make the next fresh default page the experiment's result.
     */
    public void submitInterview(final String gender, final String age, final Set<String> interests,
                                final boolean gridMode, final boolean inFeed) {
        final AppPreferences prefs = AppPreferences.getInstance();
        // Splash answers turn the splash interview off; in-feed answers record when the row was
        // last shown.
        if (!inFeed) {
            prefs.setNeedShowSplashInterview(false);
        } else {
            prefs.setLastShowInappInterviewTime(System.currentTimeMillis());
        }
        Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("gender", gender);
        answers.put("age", age);
        answers.put("interests", interests == null ? null : new ArrayList<String>(interests));
        prefs.setSplashInterviewResult(gson.toJson(answers));
        // An empty set counts as skipped and leaves pending as it was.
        if (interests != null && !interests.isEmpty()) {
            pending = true;
        }
        // Joined with commas for the request, in the set's iteration order; for example, {a, b}
        // becomes "a,b".
        final String joined = interests == null ? null : TextUtils.join(",", interests);
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                try {
                    // The reply is not examined, and failures are swallowed without a retry.
                    ResultServiceExpression ignored = ApiClient.getInstance().submitInterview(
                            CommonUtils.urlEncode(account.getUserId()), CommonUtils.urlEncode(account.getDeviceId()),
                            CommonUtils.urlEncode(account.getToken()), gender, age, joined, gridMode, inFeed)
                            .execute().body();
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void updateInterests(String gender, String age, Set<String> interests, boolean gridMode, boolean inFeed) {
        // Takes the same path as the first interview, so the stored answers and the pending flag
        // behave the same.
        submitInterview(gender, age, interests, gridMode, inFeed);
    }
}
