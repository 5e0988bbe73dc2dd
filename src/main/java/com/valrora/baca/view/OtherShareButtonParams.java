/*
 * Builds the event map from the news id of the OtherShareButtonListener's popup alone.
 */
package com.valrora.baca.view;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class OtherShareButtonParams extends ShareEventParams {
    OtherShareButtonParams(OtherShareButtonListener owner) {
        super(owner.popup.newsId);
    }
}
