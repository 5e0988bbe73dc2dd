/*
 * Umeng event parameter map that holds only the shared article's id under "NewsId", read from the
 * owning listener's popup when the map is built.
 */
package com.valrora.baca.view;

import java.util.HashMap;

class FacebookShareParams extends HashMap<String, String> {
    final FacebookShareListener owner;

    FacebookShareParams(FacebookShareListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
    }
}
