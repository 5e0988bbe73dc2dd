package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * Fills the article holder's fields and sends taps on the row container to openNewsDetail.
 */
public class GameNewsListInnerAdapter$ViewHolderArticle_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderArticle target;

  private View containerView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderArticle_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderArticle target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // text goes into that error message.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.bonusTag = Utils.findRequiredViewAsType(source, R.id.bonus_tag, "field 'bonusTag'", ImageView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    // This listener is debounced, so a quick double tap opens the detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewsDetail();
      }
    });
  }

  /**
   * Only one call is allowed. Target is null afterwards, so a second call throws.
   */
  @Override
  public void unbind() {
    GameNewsListInnerAdapter.ViewHolderArticle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsImage = null;
    target.newsTitle = null;
    target.bonusTag = null;
    target.media = null;
    target.commentCount = null;
    target.commentContainer = null;

    this.containerView.setOnClickListener(null);
    this.containerView = null;

    this.target = null;
  }
}
