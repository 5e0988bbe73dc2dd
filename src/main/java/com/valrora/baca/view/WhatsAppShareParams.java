package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class WhatsAppShareParams extends HashMap<String, String> {
    final WhatsAppShareListener owner;

    WhatsAppShareParams(WhatsAppShareListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
    }
}
