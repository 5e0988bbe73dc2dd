/*
 * Reacts to the outcome of sending feedback: on success it toasts the feedback_success string and
 * finishes the hosting activity, on failure it shows the shared failure tip.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.FeedBackCallback;
import com.valrora.baca.util.ActivityUtil;

class FeedBackResultListener implements FeedBackCallback {
    final FeedBackFragment fragment;

    FeedBackResultListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFeedBackResult(boolean succeeded, int errCode) {
        // Re-enabled on both outcomes, so the user can submit again after a failure.
        fragment.mActionbarSubmit.setEnabled(true);

        Activity activity = fragment.getActivity();

        if (succeeded) {
            if (activity != null) {
                Toast.makeText(activity, fragment.getResString(R.string.feedback_success), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        } else {
            ActivityUtil.showFailureTip();
        }
    }
}
