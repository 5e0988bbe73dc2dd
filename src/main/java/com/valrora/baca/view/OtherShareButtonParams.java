package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class OtherShareButtonParams extends HashMap<String, String> {
    final OtherShareButtonListener owner;

    OtherShareButtonParams(OtherShareButtonListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
    }
}
