/*
 * Binds the views of a funny-picture search row to its view holder's fields, and attaches a
 * listener object to each of seven click targets. The constructor looks up every required view in
 * the source layout and assigns the typed fields on the target. It also stores each clickable view
 * in a private field, so that unbind can detach its listener later. Each listener is built with
 * this binding and the target. unbind reverses the work in three steps: it nulls the target's
 * fields, clears the listeners, and then drops the target.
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
 * 新闻搜索笑话图片ViewHolder的视图绑定
 */

public class SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding<T extends SearchNewsListAdapter$ViewHolderFunnyPic> implements Unbinder {
  /**
   * Set once in the constructor and nulled last in unbind, so a second unbind call finds null and
   * returns early.
   */
  protected T target;

  /**
   * Only views that receive a click listener are kept here; views bound only as fields need no
   * reference after the constructor.
   */
  private View hateView;

  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View containerView;

  /**
   * @param target 笑话图片新闻ViewHolder
   * @param source 布局
   */
  public SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    //标题
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);

    //imageView
    target.funnyImage = Utils.findRequiredViewAsType(source, R.id.funny_image, "field 'funnyImage'", ImageView.class);

    //like
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);

    //dislike
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);

    //favorite
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);

    //comment
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);

    //播放icon
    target.gifPlayBtn = Utils.findRequiredViewAsType(source, R.id.gif_play, "field 'gifPlayBtn'", ImageView.class);

    //PIC容器
    target.picContainer = Utils.findRequiredViewAsType(source, R.id.pic_container, "field 'picContainer'", ViewGroup.class);

    //hate
    view = Utils.findRequiredView(source, R.id.hate, "field 'hate' and method 'hateNews'");
    // The hate view is both a field and a click target, so it is found once, then cast to
    // ViewGroup and given a listener; the description string names both uses for ButterKnife's
    // error message when the id or type doesn't match.
    target.hate = Utils.castView(view, R.id.hate, "field 'hate'", ViewGroup.class);
    hateView = view;
    view.setOnClickListener(new FunnyPicHateListener(this,target));

    //bottom一行like按钮容器
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);

    //like
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    // The like view has no field on the target; it is kept only here so its listener can be
    // removed in unbind.
    likeView = view;
    view.setOnClickListener(new FunnyPicLikeListener(this,target));

    //dislike
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new FunnyPicDislikeListener(this,target));

    //comment
    view = Utils.findRequiredView(source, R.id.comment, "method 'viewCommentList'");
    commentView = view;
    view.setOnClickListener(new FunnyPicCommentListener(this,target));

    //favorite
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new FunnyPicFavoriteListener(this,target));

    //share
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new FunnyPicShareListener(this,target));

    //布局容器
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    // The container listener makes a click anywhere on the row that no inner target handles go to
    // openNewsDetail.
    view.setOnClickListener(new FunnyPicDetailListener(this,target));
  }

  //解除绑定，清空引用和点击监听
  @Override
  public void unbind() {
    // Reading target into a local and checking it first makes repeat unbind calls no-ops, since
    // the field is nulled at the end.
    T target = this.target;
    if(target == null) {
      return;
    }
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
    target.hate = null;
    target.bottomBar = null;

    // These view fields are all set non-null in the constructor, and the earlier target check
    // stops a second pass, so they are not null here.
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

    // Cleared last, after every field and listener, so the early-return guard only trips once the
    // whole teardown has run.
    this.target = null;
  }

}
