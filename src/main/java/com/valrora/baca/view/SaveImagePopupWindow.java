/*
 * A full-window popup that offers save and cancel actions to a SaveImageListener. toggle shows it
 * centred in the anchor's window and dims the activity window, and every dismiss restores full
 * opacity. Its three @OnClick methods are the close, save and cancel actions.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;

public class SaveImagePopupWindow extends PopupWindow {
    private final LayoutInflater inflater;

    private SaveImageListener listener;

    private Activity activity;

    @OnClick public void closeWindow() {
        dismiss();
    }

    @OnClick public void saveImage() {
        // Without a listener the tap does nothing and the popup stays open; cacel behaves the same
        // way.
        if (listener != null) {
            listener.onSave();
            dismiss();
        }
    }

    @OnClick public void cacel() {
        if (listener != null) {
            listener.onCancel();
            dismiss();
        }
    }

    public SaveImagePopupWindow(Activity activity, SaveImageListener listener) {
        this.activity = activity;
        this.listener = listener;

        // Inflating with a null parent skips the root view's own layout params, so the
        // match-parent size is set below instead.
        inflater = LayoutInflater.from(BacaApp.getApplication());

        View v = inflater.inflate(R.layout.popup_save_image, null);
        ButterKnife.bind(this, v);
        setContentView(v);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // On older platform versions a PopupWindow only handles outside touches when it has a
        // background, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Runs after every dismiss, including those from the click handlers, so the dim is always
        // undone.
        setBackgroundAlpha(1f);
    }

    public void toggle(View anchor) {
        try {
            if (!isShowing()) {
                showAtLocation(anchor, Gravity.CENTER, 0, 0);

                setBackgroundAlpha(0.5f);
            } else {
                dismiss();
            }
        } catch (Exception e) {

        }
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Passing 1f clears FLAG_DIM_BEHIND and restores full opacity; the 0.5f from toggle adds
        // the flag and halves the window alpha.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
