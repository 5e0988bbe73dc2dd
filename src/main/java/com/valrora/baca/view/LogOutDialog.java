/*
 * A modal yes/no dialog with no title bar and a transparent window background. Its content and
 * bound views are set up in onCreate, and each answer is passed to an optional LogOutListener
 * before the dialog closes.
 */
package com.valrora.baca.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;

public class LogOutDialog extends Dialog {
    /** The name PersonalHomeFragment gives the listener type. */
    public interface LogoutListener extends LogOutListener {}

    /**
     * Optional, and set through setListener; when it is null, a click only closes the dialog.
     */
    private LogOutListener listener;

    @BindView(R.id.yes) protected TextView mYes;

    @BindView(R.id.no) protected TextView mNo;

    @BindView(R.id.message) protected TextView mMessage;

    @OnClick public void yes() {
        if (listener != null)
            listener.onYes();

        dismiss();
    }

    @OnClick public void no() {
        if (listener != null)
            listener.onNo();

        dismiss();
    }

    public LogOutDialog(Context context) {
        super(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back and outside touches cannot close it, so yes and no are the only ways out.
        setCancelable(false);
        setContentView(R.layout.dialog_logout);

        ButterKnife.bind(this);
    }

    public void setListener(LogOutListener listener) {
        this.listener = listener;
    }
}
