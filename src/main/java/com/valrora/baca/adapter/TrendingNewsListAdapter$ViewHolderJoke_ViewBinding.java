/*
 * Binds a joke row's nine views into its holder and sets click listeners on seven areas: like,
 * dislike, comment, favorite, share, hate and the row container. The constructor fills the
 * target's fields by required lookups. For each area it then stores the view and gives it a
 * listener built from this binding and the target. unbind clears the fields, detaches every
 * listener and nulls the stored views and the target, and may run only once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TrendingNewsListAdapter$ViewHolderJoke_ViewBinding<T extends TrendingNewsListAdapter$ViewHolderJoke> implements Unbinder {
  /**
   * Holder being bound; when it is null, the binding has been cleared.
   */
  protected T target;

  /**
   * Clickable areas are kept only for unbind; the target has no fields for them.
   */
  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View hateView;

  private View containerView;

  public TrendingNewsListAdapter$ViewHolderJoke_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of the wrong type throws here, with the quoted
    // description in the message.
    target.jokeTitle = Utils.findRequiredViewAsType(source, R.id.joke_title, "field 'jokeTitle'", TextView.class);
    target.jokeContent = Utils.findRequiredViewAsType(source, R.id.joke_content, "field 'jokeContent'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    // The local view is reassigned for each area; each is saved to its field before the listener
    // is set so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView = view;
    view.setOnClickListener(new JokeLikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new JokeDislikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentView = view;
    view.setOnClickListener(new JokeCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new JokeFavoriteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new JokeShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateView = view;
    view.setOnClickListener(new JokeHateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new JokeContainerClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.jokeTitle = null;
    target.jokeContent = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentIcon = null;
    target.commentCount = null;

    // Each listener is removed while its field still holds the view, and then the field is
    // cleared.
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
    hateView.setOnClickListener(null);
    hateView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    // Cleared last, after all fields and listeners.
    this.target = null;
  }
}
