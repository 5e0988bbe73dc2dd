/*
 * A modal title-and-message dialog whose yes and no buttons appear only when the matching listener
 * was set. Callers set the text and listeners first and then show it. onCreate, which runs on the
 * first show, copies them into the bound views, and a click calls the listener with this dialog
 * and then dismisses.
 */
package com.valrora.baca.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;

public class TipDialog extends Dialog {
    private TipYesListener yesListener;
    private TipNoListener noListener;

    /**
     * Held until onCreate copies them into the views; a change made after that is not shown.
     */
    private String title;
    private String message;

    @BindView(R.id.yes) protected TextView mYes;

    @BindView(R.id.no) protected TextView mNo;

    @BindView(R.id.message) protected TextView mMessage;

    @BindView(R.id.title) protected TextView mTitle;

    @OnClick public void yes() {
        if (yesListener != null)
            yesListener.onYes(this);

        dismiss();
    }

    @OnClick public void no() {
        if (noListener != null)
            noListener.onNo(this);

        dismiss();
    }

    public TipDialog(Context context) {
        super(context);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, as window features cannot be requested once content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back and outside touches cannot close it; only yes and no dismiss it.
        setCancelable(false);
        setContentView(R.layout.dialog_tip);

        ButterKnife.bind(this);

        mTitle.setText(title);
        mMessage.setText(message);

        // Without a listener, a button keeps the visibility set in the layout.
        if (yesListener != null) {
            mYes.setVisibility(View.VISIBLE);
        }

        if (noListener != null) {
            mNo.setVisibility(View.VISIBLE);
        }
    }

    public void showFullWidth() {
        super.show();

        // Runs after show, so the full-width, wrapped-height layout applies to the window once it
        // is created.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    public void setYesListener(TipYesListener yesListener) {
        this.yesListener = yesListener;
    }

    public void setNoListener(TipNoListener noListener) {
        this.noListener = noListener;
    }
}
