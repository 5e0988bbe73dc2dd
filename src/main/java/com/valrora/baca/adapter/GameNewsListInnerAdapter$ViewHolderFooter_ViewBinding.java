package com.valrora.baca.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.NewsListFooter;

public class GameNewsListInnerAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderFooter target;

  private View newsListFooterView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderFooter_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderFooter target, View source) {
    this.target = target;

    View view;
    // One view is both the field and the click target, so it is looked up once and then cast to
    // NewsListFooter.
    view = Utils.findRequiredView(source, R.id.news_list_footer, "field 'newsListFooter' and method 'refresh'");
    target.newsListFooter = Utils.castView(view, R.id.news_list_footer, "field 'newsListFooter'", NewsListFooter.class);
    newsListFooterView = view;
    // Tapping the footer calls refresh.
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
    GameNewsListInnerAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsListFooter = null;

    this.newsListFooterView.setOnClickListener(null);
    this.newsListFooterView = null;

    this.target = null;
  }
}
