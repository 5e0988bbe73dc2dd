/*
 * Connects a joke view holder to its inflated item view. The constructor looks up each required
 * child view by id, stores it in the holder's fields, and attaches one click listener for each of
 * the seven tappable views, which it keeps for later. unbind() nulls the holder's view fields,
 * then removes every listener and releases those seven views. The holder's click methods and
 * fields must match the ids and descriptions used here.
 */
package com.valrora.baca.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderJoke_ViewBinding<T extends NewsListAdapter$ViewHolderJoke> implements Unbinder {
  protected T target;

  /**
   * These are the clickable views. They are kept only so that unbind() can remove their listeners
   * and drop the references.
   */
  private View containerView;

  private View shareButton;

  private View favoriteButton;

  private View likeButton;

  private View dislikeButton;

  private View commentButton;

  private View hateButton;

  public NewsListAdapter$ViewHolderJoke_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from source or has the wrong type. Its
    // description string names the holder field, so the error points at the broken binding.
    target.jokeTitle = Utils.findRequiredViewAsType(source, R.id.joke_title, "field 'jokeTitle'", TextView.class);
    target.jokeContent = Utils.findRequiredViewAsType(source, R.id.joke_content, "field 'jokeContent'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    // Each clickable id gets its own listener, built from this binding and the target. The
    // descriptions tie them to the holder's handlers: likeNews, dislikeNews, commentNews,
    // saveFavorite, shareNews, hateNews and openNewsDetail.
    View view;
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeButton = view;
    view.setOnClickListener(new JokeLikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeButton = view;
    view.setOnClickListener(new JokeDislikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentButton = view;
    view.setOnClickListener(new JokeCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteButton = view;
    view.setOnClickListener(new JokeFavoriteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareButton = view;
    view.setOnClickListener(new JokeShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateButton = view;
    view.setOnClickListener(new JokeHateClickListener(this, target));
    // The whole row container is the tap target for opening the detail screen, so a tap anywhere
    // outside the inner buttons lands here.
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new JokeDetailClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the holder's view fields are null, so bind() or a click handler on this holder
    // would fail until it is bound again.
    target.jokeTitle = null;
    target.jokeContent = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentIcon = null;
    target.commentCount = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // holder even if they outlive this binding.
    likeButton.setOnClickListener(null);
    likeButton = null;
    dislikeButton.setOnClickListener(null);
    dislikeButton = null;
    commentButton.setOnClickListener(null);
    commentButton = null;
    favoriteButton.setOnClickListener(null);
    favoriteButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    hateButton.setOnClickListener(null);
    hateButton = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
