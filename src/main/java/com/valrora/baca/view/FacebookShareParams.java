package com.valrora.baca.view;

/**
 * Umeng event attributes for a Facebook share. It carries only the news id, under "NewsId".
 */
class FacebookShareParams extends ShareEventParams {
    FacebookShareParams(FacebookShareListener owner) {
        super(owner.popup.newsId);
    }
}
