/*
 * Draws a pull-to-refresh header as a single centred TextView whose text follows the
 * PtrFrameLayout state callbacks. Reset and prepare show the pull prompt, begin shows refreshing,
 * and complete shows done. While the finger drags, the position callback switches between the pull
 * and release prompts.
 */
package com.valrora.baca.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jakarta.baca.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: tells the user to pull, to release, that the list is refreshing, and
 * when it is done.
 */
public class RefreshHeaderView extends FrameLayout implements PtrUIHandler {
    private final TextView text;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label fills the header's width and has the same dimen padding above and below, so
        // the header's height is the text height plus twice that padding.
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(R.dimen.refresh_header_padding);
        text.setPadding(0, padding, 0, padding);
        text.setText(R.string.refresh_pull_down);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // A reset puts the pull prompt back, so the next pull does not start with the "complete"
        // text left over from the previous one.
        text.setText(R.string.refresh_pull_down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        text.setText(R.string.refresh_pull_down);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        text.setText(R.string.refresh_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        text.setText(R.string.refresh_complete);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only a finger-driven drag that has not yet released changes the text. Position changes
        // during the refresh itself or while the header springs back leave it alone.
        if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
            // The text flips once the pull reaches the refresh offset. For example, with an offset
            // of 120 px, positions 0 to 119 show the pull prompt and 120 or more show the release
            // prompt.
            text.setText(indicator.getCurrentPosY() >= frame.getOffsetToRefresh()
                    ? R.string.refresh_release : R.string.refresh_pull_down);
        }
    }
}
