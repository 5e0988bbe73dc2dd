/*
 * Built for one comment: the constructor inflates the action layout and wires both buttons to this
 * popup, and show drops it below the anchor, aligned to its end. A click always dismisses first;
 * like goes to CommentService with a CommentLikeResultListener holding this popup, and the other
 * button opens the reply editor only while the fragment is attached.
 */
package com.valrora.baca.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.jakarta.baca.R;
import com.valrora.baca.activity.WriteCommentActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.CommentService;
import com.valrora.baca.model_helper.CommentSession;

/**
 * Actions on one comment, shown at its corner: like it, or reply to it in the full-screen editor.
 */
public class CommentActionPopup extends PopupWindow implements View.OnClickListener {
    /**
     * Package-visible for helpers given this popup, such as CommentLikeResultListener.
     */
    final Fragment fragment;
    final View anchor;
    final BaseAdapter adapter;
    private final CommentSession session;
    private final CommentInfo comment;

    public CommentActionPopup(Fragment fragment, View anchor, BaseAdapter adapter, CommentSession session, CommentInfo comment) {
        // Inflated with the application context and no parent; the last argument makes the popup
        // focusable, so it takes touches and the back key.
        super(LayoutInflater.from(BacaApp.getApplication()).inflate(R.layout.popup_comment_action, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.fragment = fragment;
        this.anchor = anchor;
        this.adapter = adapter;
        this.session = session;
        this.comment = comment;
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.comment_action_like).setOnClickListener(this);
        getContentView().findViewById(R.id.comment_action_reply).setOnClickListener(this);
    }

    public void show() {
        showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before either action, so the popup is gone before the request or the next
        // screen starts.
        dismiss();
        if (v.getId() == R.id.comment_action_like) {
            // Any view id other than like is taken as the reply button.
            CommentService.likeComment(comment, new CommentLikeResultListener(this));
        } else if (fragment.getActivity() != null) {
            // Reached only when getActivity is non-null; a detached fragment makes a reply tap do
            // nothing.
            WriteCommentActivity.start(fragment, session.getNewsId(), comment);
        }
    }
}
