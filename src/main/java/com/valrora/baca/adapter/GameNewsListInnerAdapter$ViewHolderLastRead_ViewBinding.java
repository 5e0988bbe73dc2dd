package com.valrora.baca.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the last-read marker row. Tapping its container calls refresh rather than opening an
 * article.
 */
public class GameNewsListInnerAdapter$ViewHolderLastRead_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderLastRead target;

  private View containerView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderLastRead_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderLastRead target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    // This is a required lookup, and it throws if the layout has no container view.
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.container, "method 'refresh'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refresh();
      }
    });
  }

  /**
   * Only one call is allowed. Target is null afterwards, so a second call throws.
   */
  @Override
  public void unbind() {
    GameNewsListInnerAdapter.ViewHolderLastRead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;

    this.containerView.setOnClickListener(null);
    this.containerView = null;

    this.target = null;
  }
}
