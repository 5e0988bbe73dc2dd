/*
 * Connects a funny-picture holder to its inflated row. The constructor finds each child view by id
 * and casts it into the holder's fields. It also attaches a listener object to seven clickable
 * views and keeps those views. unbind clears the holder's fields, detaches the listeners and then
 * drops the target, so each binding can be unbound once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderFunnyPic_ViewBinding<T extends NewsListAdapter$ViewHolderFunnyPic> implements Unbinder {
  /**
   * Holder being bound; null means unbind has already run.
   */
  protected T target;

  /**
   * The clickable views below are kept only so that unbind can remove their listeners again.
   */
  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View containerView;

  private View hateView;

  public NewsListAdapter$ViewHolderFunnyPic_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the layout lacks the id, and names the field in its
    // message. The layout must therefore contain every id looked up here.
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

    // The string names the handler for the failure message. Each listener object is built with
    // both this binding and the target holder.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");

    this.likeView = view;
    view.setOnClickListener(new FunnyPicLikeClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");

    this.dislikeView = view;
    view.setOnClickListener(new FunnyPicDislikeClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.comment, "method 'viewCommentList'");

    this.commentView = view;
    view.setOnClickListener(new FunnyPicCommentClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");

    this.favoriteView = view;
    view.setOnClickListener(new FunnyPicFavoriteClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");

    this.shareView = view;
    view.setOnClickListener(new FunnyPicShareClickListener(this, target));

    // The whole-row container carries the click that opens the detail page.
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");

    this.containerView = view;
    view.setOnClickListener(new FunnyPicContainerClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");

    this.hateView = view;
    view.setOnClickListener(new FunnyPicHateClickListener(this, target));
  }

  public void unbind() {
    T target = this.target;
    // A second call throws, because the target is set to null at the end.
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

    // Listeners are removed before the view references are dropped, so the row's views no longer
    // reach the holder.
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
