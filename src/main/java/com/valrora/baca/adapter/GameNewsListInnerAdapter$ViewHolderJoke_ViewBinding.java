package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * Binds the text-only joke row: title, source, body text, action-bar icons and counts, and seven
 * tap targets.
 */
public class GameNewsListInnerAdapter$ViewHolderJoke_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderJoke target;

  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View hateView;

  private View containerView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderJoke_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderJoke target, View source) {
    this.target = target;

    View view;
    target.jokeTitle = Utils.findRequiredViewAsType(source, R.id.joke_title, "field 'jokeTitle'", TextView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.jokeContent = Utils.findRequiredViewAsType(source, R.id.joke_content, "field 'jokeContent'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    // likeNews, dislikeNews, saveFavorite, shareNews and hateNews receive the tapped view.
    // commentNews and openNewsDetail take none.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.likeNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dislikeNews(v);
      }
    });
    // This row sends comment taps to commentNews, not viewCommentList as the picture and gallery
    // rows do, so ViewHolderJoke must declare commentNews().
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveFavorite(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hateNews(v);
      }
    });
    // Lookups run in order, and a missing id above throws before this container gets its listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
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
    GameNewsListInnerAdapter.ViewHolderJoke target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jokeTitle = null;
    target.media = null;
    target.jokeContent = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentIcon = null;
    target.commentCount = null;

    this.likeView.setOnClickListener(null);
    this.likeView = null;
    this.dislikeView.setOnClickListener(null);
    this.dislikeView = null;
    this.commentView.setOnClickListener(null);
    this.commentView = null;
    this.favoriteView.setOnClickListener(null);
    this.favoriteView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.hateView.setOnClickListener(null);
    this.hateView = null;
    this.containerView.setOnClickListener(null);
    this.containerView = null;

    this.target = null;
  }
}
