package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.media.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the picture row: title, source, two image slots, a progress bar, the action-bar icons and
 * counts, and seven tap targets.
 */
public class GameNewsListInnerAdapter$ViewHolderFunnyPic_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderFunnyPic target;

  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View containerView;

  private View hateView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderFunnyPic_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderFunnyPic target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.media = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.media, "field 'media'", TextView.class);
    // funnyImage and funnyImage1 are separate required views, and the constructor throws unless
    // the layout defines both.
    target.funnyImage = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.funny_image, "field 'funnyImage'", ImageView.class);
    target.funnyImage1 = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.funny_image1, "field 'funnyImage1'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Icon and count views get no listener here. Taps are taken by the like, dislike, comment and
    // favorite views bound below.
    target.likeIcon = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.comment_count, "field 'commentCount'", TextView.class);
    target.gifPlayBtn = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.gif_play, "field 'gifPlayBtn'", ImageView.class);
    target.picContainer = Utils.findRequiredViewAsType(source, com.jakarta.baca.R.id.pic_container, "field 'picContainer'", ViewGroup.class);
    // likeNews, dislikeNews, saveFavorite, shareNews and hateNews receive the tapped view.
    // viewCommentList and openNewsDetail take no argument.
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.like, "method 'likeNews'");
    likeView = view;
    // A DebouncingOnClickListener drops clicks that arrive before the main thread's next frame,
    // across all debounced views, so a double tap fires one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.likeNews(v);
      }
    });
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dislikeNews(v);
      }
    });
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.comment, "method 'viewCommentList'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCommentList();
      }
    });
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveFavorite(v);
      }
    });
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNews(v);
      }
    });
    // The row container is a tap target of its own and opens the detail.
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewsDetail();
      }
    });
    // hate is a separate control from dislike, and each calls its own handler.
    view = Utils.findRequiredView(source, com.jakarta.baca.R.id.hate, "method 'hateNews'");
    hateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hateNews(v);
      }
    });
  }

  /**
   * Only one call is allowed. Target is null afterwards, so a second call throws.
   */
  @Override
  public void unbind() {
    GameNewsListInnerAdapter.ViewHolderFunnyPic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.media = null;
    target.funnyImage = null;
    target.funnyImage1 = null;
    target.progressBar = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentIcon = null;
    target.commentCount = null;
    target.gifPlayBtn = null;
    target.picContainer = null;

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
    this.containerView.setOnClickListener(null);
    this.containerView = null;
    this.hateView.setOnClickListener(null);
    this.hateView = null;

    this.target = null;
  }
}
