/*
 * Takes the news id from the owning button listener's popup when built and passes it alone to
 * ShareEventParams.
 */
package com.valrora.baca.view;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class FacebookShareButtonParams extends ShareEventParams {
    FacebookShareButtonParams(FacebookShareButtonListener owner) {
        super(owner.popup.newsId);
    }
}
