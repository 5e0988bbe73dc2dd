/*
 * Builds the event map from the news id of the WhatsAppShareListener's popup alone.
 */
package com.valrora.baca.view;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class WhatsAppShareParams extends ShareEventParams {
    WhatsAppShareParams(WhatsAppShareListener owner) {
        super(owner.popup.newsId);
    }
}
