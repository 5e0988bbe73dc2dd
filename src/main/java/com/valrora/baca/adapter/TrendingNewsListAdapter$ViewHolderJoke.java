/*
 * Fills a joke row from the holder's news item and handles its taps. bindData sets the title and
 * content text, dims the content once read, and shows like, dislike and comment counts with icons
 * that reflect the item's vote and favourite state. Like and dislike taps send a vote through
 * NewsOperation with a callback. Other taps open the comment list or detail screen, save a
 * favourite, post a share event, or show the hate popup through the adapter.
 */
package com.valrora.baca.adapter;

import android.view.View;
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

public class TrendingNewsListAdapter$ViewHolderJoke extends BaseNewsViewHolder{
  @BindView(R.id.joke_title) TextView jokeTitle;
  @BindView(R.id.joke_content) TextView jokeContent;
  @BindView(R.id.like_icon) ImageView likeIcon;
  @BindView(R.id.like_count) TextView likeCount;
  @BindView(R.id.dislike_icon) ImageView dislikeIcon;
  @BindView(R.id.dislike_count) TextView dislikeCount;
  @BindView(R.id.favorite_icon) ImageView favoriteIcon;
  @BindView(R.id.comment_icon) ImageView commentIcon;
  @BindView(R.id.comment_count) TextView commentCount;

  final TrendingNewsListAdapter adapter;

  protected TrendingNewsListAdapter$ViewHolderJoke(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  /**
   * A vote is allowed only when the item has neither a like nor a dislike; any earlier vote shows
   * a tip and sends nothing. Otherwise setLike is called with true and a callback given this
   * holder and the tapped view.
   */
  @OnClick(R.id.like)
  public void likeNews(final View icon) {
    if (news.isLiked()) {
      adapter.showTip(icon,
          BacaApp.getApplication().getResources().getString(R.string.already_like));
      return;
    } else if (news.isDisliked()) {
      adapter.showTip(icon,
          BacaApp.getApplication().getResources().getString(R.string.already_hate));
      return;
    }

    NewsOperation.setLike(news.getId(), true, new JokeLikeCallback(this, icon));
  }

  @OnClick(R.id.dislike)
  public void dislikeNews(final View icon) {
    // Same guard as likeNews, so one vote of either kind blocks both buttons.
    if (news.isLiked()) {
      adapter.showTip(icon,
          BacaApp.getApplication().getResources().getString(R.string.already_like));
      return;
    } else if (news.isDisliked()) {
      adapter.showTip(icon,
          BacaApp.getApplication().getResources().getString(R.string.already_hate));
      return;
    }

    // false marks a dislike through the same setLike call.
    NewsOperation.setLike(news.getId(), false, new JokeDislikeCallback(this, icon));
  }

  @OnClick(R.id.comment) public void commentNews() {
    NewsCommentListActivity.start(adapter.context, news.getId());
  }

  @OnClick(R.id.favorite) public void saveFavorite(View view) {
    adapter.saveFavorite(news, view);
  }

  @OnClick(R.id.share) public void shareNews(View view) {
    AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(news);
  }

  @OnClick(R.id.hate)
  public void hateNews(View view) {
    adapter.showHatePopup(view, news);
  }

  @OnClick(R.id.container) public void openNewsDetail() {
    // The adapter is prepared and the row marked read before the detail screen starts.
    adapter.prepareOpenDetail();
    adapter.markAsRead(position);
    NewsDetailActivity.start(adapter.context, news.getId(), position, 0, news.getPageId(),
        news.getPageIndex());
  }

  @Override void bindData() {
    TextStyleHelper.getInstance().applyStyle(jokeContent);
    TextStyleHelper.getInstance().applyStyle(jokeTitle);
    jokeTitle.setText(news.getTitle());
    jokeContent.setText(news.getContent());
    // Only the content is dimmed for read items, not the title; both branches set a colour because
    // holders are reused.
    if (news.isRead()) {
      jokeContent.setTextColor(
          BacaApp.getApplication().getResources().getColor(R.color.black30p));
    } else {
      jokeContent.setTextColor(
          BacaApp.getApplication().getResources().getColor(android.R.color.black));
    }
    // Counts and icons are reset on every bind, so a reused holder shows no state from its
    // previous item.
    likeCount.setText(String.valueOf(news.getLikeCount()));
    dislikeCount.setText(String.valueOf(news.getDislikeCount()));
    commentCount.setText(String.valueOf(news.getCommentCount()));
    likeIcon.setImageResource(news.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
    dislikeIcon.setImageResource(news.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
    favoriteIcon.setImageResource(
        news.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);
  }
}
