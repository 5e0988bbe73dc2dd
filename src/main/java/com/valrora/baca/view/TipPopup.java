/*
 * A small centred popup that shows text, optionally with an image, and closes itself after a
 * delay. Callers fill it with showImageWithText or showTextOnly, then showAutoDismiss places it in
 * the anchor's window and schedules a TipPopupDismissTask.
 */
package com.valrora.baca.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;

public class TipPopup extends PopupWindow {
    private static final String TAG = CommonUtils.buildLogTag(TipPopup.class);

    @BindView(R.id.tip_popup_image) protected ImageView mImageView;
    @BindView(R.id.tip_popup_text) protected TextView mText;

    public TipPopup(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(BacaApp.getApplication());

        View v = inflater.inflate(R.layout.popup_tip, null);
        ButterKnife.bind(this, v);
        setContentView(v);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, with the soft keyboard allowed and the window resized around it, and using
        // the dialog enter and exit animation.
        setFocusable(true);
        setOutsideTouchable(false);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(android.R.style.Animation_Dialog);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only fills the views; nothing appears until showAutoDismiss is called.
     */
    public void showImageWithText(String text, int imageId) {
        mImageView.setImageResource(imageId);
        mText.setText(text);
    }

    public void showTextOnly(String text) {
        // GONE removes the image from the layout, so the text alone sizes the wrap-content popup.
        mImageView.setVisibility(View.GONE);
        mText.setText(text);
    }

    public void showAutoDismiss(View anchor) {
        try {

            showAtLocation(anchor, Gravity.CENTER, 0, 0);

            // The task is posted only after the popup is on screen, so if showAtLocation throws,
            // nothing is scheduled.
            TaskExecutor.postToMainThreadDelayed(new TipPopupDismissTask(this), 1000L);
        } catch (Exception e) {
        }
    }
}
