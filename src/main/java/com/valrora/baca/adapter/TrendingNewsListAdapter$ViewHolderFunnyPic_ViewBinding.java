/*
 * Binds a funny-picture news row's views into its holder, wires click handling on its action
 * areas, and later undoes both. The constructor looks up eleven required child views of the row
 * and stores them on the target's fields. It then looks up seven clickable areas, keeps each one
 * in a private field and gives it a listener built from this binding and the target. unbind
 * reverses this once: it clears the target's fields, detaches each listener and drops the stored
 * views.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding<T extends TrendingNewsListAdapter$ViewHolderFunnyPic> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable areas are kept here only so unbind can remove their listeners; the target has no
   * field for them.
   */
  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View containerView;

  private View hateView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here with an exception
   * whose message includes the quoted description, rather than later with a null field.
   */
  public TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.funnyImage = Utils.findRequiredViewAsType(source, R.id.funny_image, "field 'funnyImage'", ImageView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.gifPlayBtn = Utils.findRequiredViewAsType(source, R.id.gif_play, "field 'gifPlayBtn'", ImageView.class);
    target.picContainer = Utils.findRequiredViewAsType(source, R.id.pic_container, "field 'picContainer'", ViewGroup.class);
    // The same local is reused for each clickable area, and each is stored in its field before the
    // listener is set so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView = view;
    view.setOnClickListener(new FunnyPicLikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new FunnyPicDislikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.comment, "method 'viewCommentList'");
    commentView = view;
    view.setOnClickListener(new FunnyPicCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new FunnyPicFavoriteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new FunnyPicShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new FunnyPicContainerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateView = view;
    view.setOnClickListener(new FunnyPicHateClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title = null;
    target.funnyImage = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentIcon = null;
    target.commentCount = null;
    target.gifPlayBtn = null;
    target.picContainer = null;

    // Listeners are removed before the fields are nulled, since afterwards no reference to these
    // views remains here.
    likeView.setOnClickListener(null);
    likeView = null;
    dislikeView.setOnClickListener(null);
    dislikeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    hateView.setOnClickListener(null);
    hateView = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
