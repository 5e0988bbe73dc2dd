/*
 * Builds the event map from the news id of the OtherShareListener's popup alone.
 */
package com.valrora.baca.view;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class OtherShareParams extends ShareEventParams {
    OtherShareParams(OtherShareListener owner) {
        super(owner.popup.newsId);
    }
}
