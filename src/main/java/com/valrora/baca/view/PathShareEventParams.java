package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng attributes of the common "Share" event: the news id and the share target, under "NewsId" and "ShareType".
 */
class PathShareEventParams extends HashMap<String, String> {
    final PathShareListener owner;

    PathShareEventParams(PathShareListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
        this.put("ShareType", "Path");
    }
}
