/*
 * Runnable that, when run, applies a title to a channel record through
 * MiscHelper.applyChannelTitle.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;

final class ChannelTitleTask implements Runnable {
    final AdRecord channel;
    final String title;

    ChannelTitleTask(AdRecord channel, String title) {
        this.channel = channel;
        this.title = title;
    }

    @Override
    public void run() {
        MiscHelper.applyChannelTitle(this.channel, this.title);
    }
}
