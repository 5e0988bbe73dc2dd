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
  private View containerView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderLastRead_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderLastRead target, View source) {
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
}
