/*
 * Supplies ShareEventParams with the owning listener's news id and the fixed copy-link target
 * label.
 */
package com.valrora.baca.view;

/**
 * Umeng attributes of the common "Share" event: the news id and the share target, under "NewsId" and "ShareType".
 */
class CopyLinkShareEventParams extends ShareEventParams {
    CopyLinkShareEventParams(CopyLinkShareListener owner) {
        super(owner.popup.newsId, "CopyLink");
    }
}
