/*
 * Shows a joke news item in the search list and handles its row actions. bindData writes the
 * title, the content, the three counts and the like, dislike and favorite icons, and hides the
 * hate button and the bottom bar. Like and dislike exclude each other: either handler shows a tip
 * if the item is already liked or disliked, and otherwise calls NewsOperation.setLike with true or
 * false and a callback that holds this holder and the clicked view. The other handlers hand off to
 * the adapter, to an app event or to an activity.
 */
package com.valrora.baca.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.AppEvent;

/**
 * 新闻搜索的ViewHolder
 */

public class SearchNewsListAdapter$ViewHolderJoke extends NewsViewHolderBase {

  //joke-title
  @BindView(R.id.joke_title)
  TextView jokeTitle;

  //joke-content
  @BindView(R.id.joke_content)
  TextView jokeContent;

  @BindView(R.id.like_icon)
  ImageView likeIcon;
  @BindView(R.id.like_count)
  TextView likeCount;
  @BindView(R.id.dislike_icon)
  ImageView dislikeIcon;
  @BindView(R.id.dislike_count)
  TextView dislikeCount;
  @BindView(R.id.favorite_icon)
  ImageView favoriteIcon;
  @BindView(R.id.comment_icon)
  ImageView commentIcon;
  @BindView(R.id.comment_count)
  TextView commentCount;
  @BindView(R.id.hate)
  protected ViewGroup hate;

  @BindView(R.id.bottom_bar)
  protected ViewGroup bottomBar;

  /**
   * Gives access to context, showTip, toggleFavorite, showHatePopup, newsReadRecorder and the
   * click-position tracking.
   */
  final SearchNewsListAdapter adapter;

  protected SearchNewsListAdapter$ViewHolderJoke(SearchNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

//  对应于底部like按钮
  @OnClick
  public void likeNews(View view) {
    // Liked is checked before disliked in both handlers, so an item flagged as both always shows
    // the already_like tip.
    if(item.isLiked()) {
      this.adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_like));
    } else if(item.isDisliked()) {
      this.adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_hate));
    } else {
      // The request is only sent when neither flag is set; dislikeNews makes the same call with
      // false.
      NewsOperation.setLike(item.getNewsId(), true, new SearchJokeLikeCallback(this,view));
    }
  }


  @OnClick
  public void dislikeNews(View view) {
    if(item.isLiked()) {
      this.adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_like));
    } else if(item.isDisliked()) {
      this.adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_hate));
    } else {
      // The callback type differs from the like case, and it gets the clicked view as well as this
      // holder.
      NewsOperation.setLike(item.getNewsId(), false, new SearchJokeDislikeCallback(this,view));
    }

  }

  @OnClick
  public void commentNews() {
    //打开评论列表页面
    NewsCommentListActivity.start(adapter.context, this.item.getNewsId());
  }

  /**
   * favorite新闻的逻辑
   * @param view favorite本身的view
   */
  @OnClick
  public void saveFavorite(View view) {
    // The adapter decides the favorite state for this item, given the clicked view.
    this.adapter.toggleFavorite(this.item, view);
  }


  /**
   * share新闻的逻辑
   * 发出分享弹窗事件
   * @param view share本身的view
   */
  @OnClick
  public void shareNews(View view) {
    // Opens no popup here; it posts the item on EVENT_NEWS_LIST_SHARE_POPUP for whatever
    // subscribes to that event.
    AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(this.item);
  }

  /**
   * hate新闻的逻辑
   */
  @OnClick
  public void hateNews(View view) {
    this.adapter.showHatePopup(view, this.item);
  }

  /**
   * 打开NewDetail
   */
  @OnClick
  public void openNewsDetail() {
    // The adapter is notified and the last clicked position is stored before the read record and
    // the activity start. The fourth argument to start is a fixed 0.
    adapter.onItemClick();
    adapter.setLastClickPosition(position);
    this.adapter.newsReadRecorder.record(this.news);
    NewsDetailActivity.start(this.adapter.context, this.item.getNewsId(), this.position, 0, this.item.getPageId(), this.item.getPageIndex());
  }

  /**
   * 数据和视图绑定
   */
  @Override
  void bindData() {

    //修改字体等信息
    TextStyleHelper.getInstance().applyStyle(this.jokeContent);
    TextStyleHelper.getInstance().applyStyle(this.jokeTitle);

    //设置底部不可见
    this.hate.setVisibility(View.GONE);
    // With the bottom bar GONE, the like, dislike, comment, favorite and share controls are
    // hidden, though their click bindings remain.
    this.bottomBar.setVisibility(View.GONE);

    //设置标题
    this.jokeTitle.setText(Html.fromHtml(this.news.getTitle()));
    //设置内容
    this.jokeContent.setText(this.item.getContent());

    // Here only the content is greyed when read, while the title keeps its colour; the gallery
    // holder greys its title instead.
    if(this.item.isRead()) {
      this.jokeContent.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
    } else {
      this.jokeContent.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
    }

    int likeNum = this.item.getLikeCount();
    int dislikeNum = this.item.getDislikeCount();
    int commentNum = this.item.getCommentCount();

    this.likeCount.setText(String.valueOf(likeNum));
    this.dislikeCount.setText(String.valueOf(dislikeNum));
    this.commentCount.setText(String.valueOf(commentNum));

    // Each icon is chosen from its own flag on every bind, so a recycled holder never keeps the
    // previous item's icon.
    int imageId = this.item.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like;
    this.likeIcon.setImageResource(imageId);

    imageId = this.item.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike;
    this.dislikeIcon.setImageResource(imageId);

    imageId = this.item.isFavorite() ? R.drawable.ic_news_item_favorite : R.drawable.ic_news_item_unfavorite;
    this.favoriteIcon.setImageResource(imageId);
  }
}
