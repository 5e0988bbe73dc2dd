/*
 * Connects NewsCommentListFragment to its inflated layout. The constructor looks up each required
 * view by id, assigns it to the matching fragment field, and attaches a click listener to the back
 * icon, the write button and the empty-comment hint; each listener is built from this binding and
 * the target. unbind undoes all of this and may run only once.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.pullListView.BacaPullListView;

public class NewsCommentListFragment_ViewBinding<T extends NewsCommentListFragment>
    implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View backView;
  private View writeCommentView;
  private View noCommentHintView;

  /**
   * Each lookup throws with its description string when the id is absent from source or the view
   * has the wrong type.
   */
  public NewsCommentListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mActionBarback' and method 'back'");
    target.mActionBarback = Utils.castView(view, R.id.action_bar_back_icon, "field 'mActionBarback'", ViewGroup.class);
    backView = view;
    view.setOnClickListener(new CommentBackClickAction(this, target));
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mCommentListView'", BacaPullListView.class);
    view = Utils.findRequiredView(source, R.id.write_comment, "field 'mWriteCommentBtn' and method 'writeComment'");
    target.mWriteCommentBtn = Utils.castView(view, R.id.write_comment, "field 'mWriteCommentBtn'", ViewGroup.class);
    writeCommentView = view;
    view.setOnClickListener(new CommentWriteClickAction(this, target));
    // This view is both a field and a click target; its description names the same method,
    // 'writeComment', as the write button.
    view = Utils.findRequiredView(source, R.id.no_comment_hint, "field 'mNoCommentView' and method 'writeComment'");
    target.mNoCommentView = Utils.castView(view, R.id.no_comment_hint, "field 'mNoCommentView'", TextView.class);
    noCommentHintView = view;
    view.setOnClickListener(new NoCommentHintClickAction(this, target));
    target.mNoCommentTag = Utils.findRequiredViewAsType(source, R.id.no_comment_tag, "field 'mNoCommentTag'", ViewGroup.class);
    target.mNoCommentTagImage = Utils.findRequiredViewAsType(source, R.id.no_comment_tag_image, "field 'mNoCommentTagImage'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionBarback = null;
    target.mActionBarTitle = null;
    target.mCommentListView = null;
    target.mWriteCommentBtn = null;
    target.mNoCommentView = null;
    target.mNoCommentTag = null;
    target.mNoCommentTagImage = null;

    // Listeners are detached before the references are dropped, so these views no longer hold the
    // listeners built with the fragment.
    backView.setOnClickListener(null);
    backView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    noCommentHintView.setOnClickListener(null);
    noCommentHintView = null;

    this.target = null;
  }
}
