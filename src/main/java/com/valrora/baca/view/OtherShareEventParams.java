/*
 * Builds the share-event map from the news id of the OtherShareListener's popup, with share type
 * "Other".
 */
package com.valrora.baca.view;

/**
 * Umeng attributes of the common "Share" event: the news id and the share target, under "NewsId" and "ShareType".
 */
class OtherShareEventParams extends ShareEventParams {
    OtherShareEventParams(OtherShareListener owner) {
        super(owner.popup.newsId, "Other");
    }
}
