/*
 * Supplies ShareEventParams with the owning share listener's news id and its fixed target label,
 * for the common share event.
 */
package com.valrora.baca.view;

/**
 * Umeng attributes of the common "Share" event: the news id and the share target, under "NewsId" and "ShareType".
 */
class FacebookShareEventParams extends ShareEventParams {
    FacebookShareEventParams(FacebookShareListener owner) {
        super(owner.popup.newsId, "Facebook");
    }
}
