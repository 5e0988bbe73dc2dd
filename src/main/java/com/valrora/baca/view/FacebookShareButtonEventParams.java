package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng attributes of the common "Share" event: the news id and the share target, under "NewsId" and "ShareType".
 */
class FacebookShareButtonEventParams extends HashMap<String, String> {
    final FacebookShareButtonListener owner;

    FacebookShareButtonEventParams(FacebookShareButtonListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
        this.put("ShareType", "Facebook");
    }
}
