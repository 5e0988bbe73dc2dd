/*
 * Each constant is its own publish-subscribe channel with its own listener list. register adds a
 * listener at most once, unregister removes it, and post delivers the value to every listener in
 * the list when delivery runs, in registration order. The copy-on-write list lets listeners
 * register or unregister during a delivery without breaking its loop, which keeps iterating the
 * snapshot taken when it began.
 */
package com.valrora.baca.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event channels. A value posted on a channel reaches its listeners on the main thread:
 * at once when posted from it, else through the main handler.
 */
public enum AppEvent {
    EVENT_NEWS_LIST_SHARE_POPUP,
    EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON,
    EVENT_NEWS_LIST_REFRESH_TAB,
    EVENT_NEWS_LIST_REFRESH_LAST_READ,
    EVENT_NEWS_OPERATION_LIKE,
    EVENT_NEWS_OPERATION_DISLIKE,
    EVENT_NEWS_OPERATION_READ,
    EVENT_NEWS_OPERATION_FAVORITE,
    EVENT_NEWS_OPERATION_NOT_FAVORITE,
    EVENT_NEWS_OPERATION_IGNORE,
    EVENT_COMMENT_OPERATION_ADD_ONE,
    EVENT_CATEGORY_ADJUST_AUTO_HIDE,
    EVENT_HOME_FRAGMENT_SHOW_HIDE,
    EVENT_SEARCH_HISTORY_ITEM_CLICK,
    EVENT_SEARCH_HISTORY_ITEM_DELETE,
    EVENT_SHOW_SAVE_IMAGE_WINDOW,
    EVENT_SEND_VIDEO_PLAY_TIME;

    /**
     * Held by an enum constant for the whole process, so a listener and everything it references
     * stay reachable until it is unregistered.
     */
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<EventListener>();

    public void register(EventListener listener) {
        if (listener != null) {
            // addIfAbsent compares by equals, so registering the same listener twice still gives
            // one delivery per post; null is ignored.
            listeners.addIfAbsent(listener);
        }
    }

    public void unregister(EventListener listener) {
        listeners.remove(listener);
    }

    public void post(final Object data) {
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                // A listener that throws ends this loop, so the listeners after it miss this
                // value.
                for (EventListener listener : listeners) {
                    listener.action(data);
                }
            }
        });
    }
}
