package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class OtherShareParams extends HashMap<String, String> {
    final OtherShareListener owner;

    OtherShareParams(OtherShareListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
    }
}
