package com.crashlytics.android.answers;

/**
 * Stand-in for Fabric Crashlytics Answers (com.crashlytics.android.answers.Answers), which the
 * registry does not serve. It keeps nothing: every logged event is dropped.
 */
public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }

    public void logShare(ShareEvent event) {
    }
}
