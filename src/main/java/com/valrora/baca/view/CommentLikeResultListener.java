/*
 * Handles the result of liking a comment from the comment action popup. On success it refreshes
 * the popup's list and shows a self-dismissing tip at the popup's anchor; on failure it shows the
 * generic request-failed tip.
 */
package com.valrora.baca.view;

import android.support.v4.app.FragmentActivity;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.CommentLikeCallback;
import com.valrora.baca.util.ActivityUtil;

class CommentLikeResultListener implements CommentLikeCallback {
    final CommentActionPopup popup;

    CommentLikeResultListener(CommentActionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResult(boolean succeeded, int errorCode, String message) {
        if (succeeded) {
            // The list is refreshed first, so the new like state shows even when no tip can be
            // shown.
            popup.adapter.notifyDataSetChanged();
            FragmentActivity activity = popup.fragment.getActivity();
            // getActivity() is null once the fragment is detached, and the tip needs an activity,
            // so it is skipped then.
            if (activity != null) {
                TipPopup tipPopup = new TipPopup(activity);
                tipPopup.showTextOnly(BacaApp.getApplication().getResources().getString(R.string.comment_liked));
                tipPopup.showAutoDismiss(popup.anchor);
            }
        } else {
            ActivityUtil.showRequestFailedTip();
        }
    }
}
