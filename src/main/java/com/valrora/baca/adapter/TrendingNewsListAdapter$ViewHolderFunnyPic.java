/*
 * Shows one funny-picture news row with its title, like, dislike and comment counts, favorite
 * state and a single picture sized to the screen width. bindData fills the counters and icon
 * states, keeps only distinct images and lays out the first one, capping its height at three
 * screen widths. A GIF loads as a still with a play button; any other image loads directly. Click
 * handlers route votes, comments, favorites, shares, hate and detail requests to the adapter,
 * activities, NewsOperation or an AppEvent.
 */
package com.valrora.baca.adapter;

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
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TrendingNewsListAdapter$ViewHolderFunnyPic extends AdapterViewHolderBase {
  final TrendingNewsListAdapter adapter;

  @BindView(R.id.title) protected TextView title;
  @BindView(R.id.funny_image) protected ImageView funnyImage;
  @BindView(R.id.favorite_icon) protected ImageView favoriteIcon;
  @BindView(R.id.like_count) protected TextView likeCount;
  @BindView(R.id.like_icon) protected ImageView likeIcon;
  @BindView(R.id.dislike_count) protected TextView dislikeCount;
  @BindView(R.id.dislike_icon) protected ImageView dislikeIcon;
  @BindView(R.id.comment_count) protected TextView commentCount;
  @BindView(R.id.comment_icon) protected ImageView commentIcon;
  @BindView(R.id.pic_container) protected ViewGroup picContainer;
  @BindView(R.id.gif_play) protected ImageView gifPlayBtn;

  protected TrendingNewsListAdapter$ViewHolderFunnyPic(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @OnClick(R.id.like_icon) public void likeNews(final View v) {
    // Each vote button checks both states, so an article that is already liked or disliked gets a
    // tip and no second vote of either kind.
    if (news.isLiked()) {
      adapter.showTip(v,
          BacaApp.getApplication().getResources().getString(R.string.already_like));
    } else if (news.isDisliked()) {
      adapter.showTip(v,
          BacaApp.getApplication().getResources().getString(R.string.already_hate));
    } else {
      // Only an article with no vote yet reaches NewsOperation.setLike. The callback gets this
      // holder and the tapped view.
      NewsOperation.setLike(news.getNewsId(), true, new LikeVoteCallback(this, v));
    }
  }

  @OnClick(R.id.dislike_icon) public void dislikeNews(final View v) {
    if (news.isLiked()) {
      adapter.showTip(v,
          BacaApp.getApplication().getResources().getString(R.string.already_like));
    } else if (news.isDisliked()) {
      adapter.showTip(v,
          BacaApp.getApplication().getResources().getString(R.string.already_hate));
    } else {
      NewsOperation.setLike(news.getNewsId(), false, new DislikeVoteCallback(this, v));
    }
  }

  /**
   * Both the comment icon and its count open the same comment list.
   */
  @OnClick({ R.id.comment_icon, R.id.comment_count }) public void viewCommentList() {
    NewsCommentListActivity.start(adapter.context, news.getNewsId());
  }

  @OnClick(R.id.favorite_icon) public void saveFavorite(final View v) {
    adapter.toggleFavorite(news, v);
  }

  @OnClick(R.id.share_icon) public void shareNews(final View v) {
    AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(news);
  }

  @OnClick(R.id.container) public void openNewsDetail() {
    adapter.onNewsClicked();
    adapter.markClicked(position);
    NewsDetailActivity.start(adapter.context, news.getNewsId(), position, 0, news.getPageId(), news.getPageIndex());
  }

  @OnClick(R.id.hate_icon) public void hateNews(View v) {
    adapter.showHatePopup(v, news);
  }

  @Override void bindData() {
    TextStyleHelper.getInstance().applyStyle(title);

    title.setText(news.getTitle());
    if (news.isRead()) {
      title.setTextColor(
          BacaApp.getApplication().getResources().getColor(R.color.black30p));
    } else {
      title.setTextColor(
          BacaApp.getApplication().getResources().getColor(android.R.color.black));
    }

    likeCount.setText(String.valueOf(news.getLikeCount()));
    dislikeCount.setText(String.valueOf(news.getDislikeCount()));
    commentCount.setText(String.valueOf(news.getCommentCount()));

    // Icons are set in both states so a recycled row drops the previous article's vote and
    // favorite look.
    likeIcon.setImageResource(news.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
    dislikeIcon.setImageResource(news.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
    favoriteIcon.setImageResource(
        news.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);

    List<NewsImageInfo> newsImageInfos = news.getImages();
    List<NewsImageInfo> tempNewsImageInfos = new ArrayList<>();
    // Distinct images are kept by equals in first-seen order, and only the first one is shown
    // below.
    for (NewsImageInfo newsImageInfo : newsImageInfos) {
      if (!tempNewsImageInfos.contains(newsImageInfo)) {
        tempNewsImageInfos.add(newsImageInfo);
      }
    }
    newsImageInfos = tempNewsImageInfos;

    if (newsImageInfos.size() == 0) {
      picContainer.setVisibility(View.GONE);
    } else {
      picContainer.setVisibility(View.VISIBLE);

      NewsImageInfo newsImageInfo = newsImageInfos.get(0);

      int itemWidth = ScreenUtil.screenWidth;
      // Height follows the image's aspect ratio at full screen width. With screenWidth 1080 and a
      // 600 by 4000 image, the ratio is about 6.67 and the height 7200, which exceeds 3240, so it
      // is capped and resized is set.
      double ratio = (double) newsImageInfo.getHeight() / newsImageInfo.getWidth();
      // A zero image width makes the ratio infinite or NaN. The int cast turns these into
      // Integer.MAX_VALUE, which is then capped, or into 0.
      int itemHeight = (int) (itemWidth * ratio);

      // very tall images are capped at three screen widths
      int maxHeight = itemWidth * 3;
      boolean resized = false;
      if (itemHeight > maxHeight) {
        itemHeight = maxHeight;
        resized = true;
      }

      // The existing layout params are edited in place, and both sizes are set on every bind
      // because holders are reused.
      funnyImage.getLayoutParams().height = itemHeight;
      funnyImage.getLayoutParams().width = itemWidth;

      if (newsImageInfo.isGif()) {
        // Any failure while setting the play icon is ignored, and the button is still made
        // visible.
        try {
          gifPlayBtn.setImageResource(R.drawable.ic_gif_play);
        } catch (Throwable e) {
        }
        gifPlayBtn.setVisibility(View.VISIBLE);
        String loadingUrl = newsImageInfo.getGifUrl();
        // The GIF URL is decoded through Glide as a still bitmap, so the row shows a frame rather
        // than the animation. The play button's listener receives the image info.
        com.bumptech.glide.Glide.with(BacaApp.getApplication())
            .load(loadingUrl)
            .asBitmap()
            .placeholder(R.drawable.im_news_default_image_thumbnail_big)
            .error(R.drawable.im_news_default_image_thumbnail_big)
            .into(funnyImage);
        gifPlayBtn.setOnClickListener(new GifPlayClickListener(this, newsImageInfo));
      } else {
        gifPlayBtn.setVisibility(View.GONE);

        final String imageSmall = newsImageInfo.getSmallImageUrl();
        // A capped image loads the full-size URL, and an uncapped one loads the small URL.
        final String loadingUrl = resized ? newsImageInfo.getImageUrl() : imageSmall;
        adapter.imageLoader.loadImage(adapter.context, funnyImage, loadingUrl,
            R.drawable.im_news_default_image_thumbnail_big,
            R.drawable.im_news_default_image_thumbnail_big);
      }
    }
  }
}
