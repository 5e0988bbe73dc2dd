/*
 * Builds the share-event map from the news id of the PathShareListener's popup, with share type
 * "Path".
 */
package com.valrora.baca.view;

/**
 * Umeng attributes of the common "Share" event: the news id and the share target, under "NewsId" and "ShareType".
 */
class PathShareEventParams extends ShareEventParams {
    PathShareEventParams(PathShareListener owner) {
        super(owner.popup.newsId, "Path");
    }
}
