package com.crashlytics.android.answers;

/**
 * Stand-in for Fabric Answers' ShareEvent (not served by the registry): what was shared, which
 * Answers drops.
 */
public class ShareEvent {
    private String contentType;
    private String contentId;

    public ShareEvent putContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public ShareEvent putContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }
}
