/*
 * Event listener that hides the video home fragment's tip image when any event arrives; the event
 * data is not read.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.EventListener;

/**
 * 收到事件时，若 Fragment 仍然附着，隐藏提示图片
 */
class VideoNewsRefreshListener implements EventListener{
    final VideoNewsHomeFragment fragment;

    VideoNewsRefreshListener(VideoNewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // Skipped unless ActivityUtil.isFragmentAlive reports the fragment alive.
        if(ActivityUtil.isFragmentAlive(fragment)) {
            fragment.hideTipImage();
        }
    }
}
