/*
 * Builds the event map from the news id of the PathShareListener's popup alone.
 */
package com.valrora.baca.view;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class PathShareParams extends ShareEventParams {
    PathShareParams(PathShareListener owner) {
        super(owner.popup.newsId);
    }
}
