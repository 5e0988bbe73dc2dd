package com.valrora.baca.util;

/**
 * Another name under which some callers reach the AppEvent channels.
 */
public final class EventTracker {
    public static final AppEvent EVENT_NEWS_LIST_SHARE_POPUP = AppEvent.EVENT_NEWS_LIST_SHARE_POPUP;

    private EventTracker() {
    }
}
