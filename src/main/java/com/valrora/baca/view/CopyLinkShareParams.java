/*
 * Takes the news id from the owning listener's popup when built and passes it, with no target
 * label, to ShareEventParams.
 */
package com.valrora.baca.view;

/**
 * Umeng event attributes for this share target. It carries only the news id, under "NewsId".
 */
class CopyLinkShareParams extends ShareEventParams {
    CopyLinkShareParams(CopyLinkShareListener owner) {
        super(owner.popup.newsId);
    }
}
