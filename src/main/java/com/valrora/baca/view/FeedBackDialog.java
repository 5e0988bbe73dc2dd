/*
 * Sets up the feedback layout and both buttons in the constructor; the activity passed in is kept
 * by the feedback button's handler to start the form later.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.jakarta.baca.R;
import com.valrora.baca.activity.FeedBackActivity;

/**
 * Asks the user for feedback: "feedback" opens the feedback form, "later" just closes.
 */
public class FeedBackDialog extends Dialog {

    public FeedBackDialog(final Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_feedback);
        findViewById(R.id.feedback_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FeedBackActivity.class);
                // Tells FeedBackActivity it was not opened from settings; the key must match the
                // one that activity reads.
                intent.putExtra("key_from_setting", false);
                activity.startActivity(intent);
                // The dialog closes once the form is started, so returning from the form shows no
                // dialog.
                dismiss();
            }
        });
        findViewById(R.id.feedback_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes; the choice is not recorded, so whether the dialog appears again is
                // up to the code that shows it.
                dismiss();
            }
        });
    }
}
