package com.valrora.baca.view;

import java.util.HashMap;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class PathShareParams extends HashMap<String, String> {
    final PathShareListener owner;

    PathShareParams(PathShareListener owner) {
        super();
        this.owner = owner;
        this.put("NewsId", String.valueOf(owner.popup.newsId));
    }
}
