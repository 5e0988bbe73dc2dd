/*
 * Binds the views of a joke search row to its view holder's fields and wires seven click targets,
 * then reverses this on unbind. The constructor finds each required view by id. Views that are
 * only displayed become typed fields on the target. Views that handle clicks get a listener built
 * with this binding and the target, and are kept in private fields so their listeners can be
 * cleared later. unbind first nulls the target's fields, then detaches each listener, and drops
 * the target last.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * 新闻搜索笑话ViewHolder的视图绑定
 */

public class SearchNewsListAdapter$ViewHolderJoke_ViewBinding<T extends SearchNewsListAdapter$ViewHolderJoke> implements Unbinder {


  /**
   * Nulled at the end of unbind, which makes later unbind calls return at the null check.
   */
  protected T target;

  private View hateView;

  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View containerView;

  /**
   * @param target 对象
   * @param source 布局
   */
  public SearchNewsListAdapter$ViewHolderJoke_ViewBinding(final T target, View source) {
    // Set before any lookup; if a required view is missing, ButterKnife throws partway through the
    // constructor.
    this.target = target;

    View view;

    target.jokeTitle = Utils.findRequiredViewAsType(source, R.id.joke_title, "field 'jokeTitle'", TextView.class);
    target.jokeContent = Utils.findRequiredViewAsType(source, R.id.joke_content, "field 'jokeContent'", TextView.class);

    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);

    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);

    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);

    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);

    // The hate view is both a field and a click target, so the single lookup's description names
    // both the field and hateNews.
    view = Utils.findRequiredView(source, R.id.hate, "field 'hate' and method 'hateNews'");
    target.hate = Utils.castView(view, R.id.hate, "field 'hate'", ViewGroup.class);
    hateView = view;
    view.setOnClickListener(new JokeHateListener(this,target));

    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);

    // Like, dislike, comment, favorite, share and container have no fields on the target; they are
    // stored here only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView = view;
    view.setOnClickListener(new JokeLikeListener(this,target));

    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new JokeDislikeListener(this,target));

    // The comment view maps to commentNews, which opens the comment list.
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentView = view;
    view.setOnClickListener(new JokeCommentListener(this,target));

    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new JokeFavoriteListener(this,target));

    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new JokeShareListener(this,target));

    // The container listener covers clicks on the row itself and routes them to openNewsDetail.
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new JokeDetailListener(this,target));



  }

  //解除绑定，清空引用和点击监听
  @Override
  public void unbind() {
    // The local copy and null check guard against running the teardown twice.
    T target = this.target;
    if(target == null) {
      return;
    }
    target.jokeTitle = null;
    target.jokeContent = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentIcon = null;
    target.commentCount = null;
    target.hate = null;
    target.bottomBar = null;

    // All seven views were assigned in the constructor, so none of them is null here while target
    // was still set.
    hateView.setOnClickListener(null);
    hateView = null;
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

    // Cleared after everything else, so the guard at the top only trips once the teardown has
    // finished.
    this.target = null;
  }
}
