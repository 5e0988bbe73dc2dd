/*
 * Shows one news article row: title, media name, comment count and zero, one or three thumbnails,
 * depending on how many distinct images the article has. bindData hides both image areas and then
 * picks one layout. When the adapter's adjustItemLayout flag is set, it also resizes the title,
 * media text and thumbnail. A click on the row marks it in the adapter and opens the detail
 * screen; the hate icon opens the adapter's popup for this article.
 */
package com.valrora.baca.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TrendingNewsListAdapter$ViewHolderArticle extends AdapterViewHolderBase {
  final TrendingNewsListAdapter adapter;

  @BindView(R.id.media) protected TextView media;
  @BindView(R.id.time_text) protected TextView timeText;
  @BindView(R.id.comment_count) protected TextView commontCount;
  @BindView(R.id.comment_container) protected ViewGroup commentContainer;
  @BindView(R.id.news_image) protected ImageView newsImage;
  @BindView(R.id.news_title) protected TextView newsTitle;
  @BindView(R.id.images_container) protected ViewGroup imagesContainer;
  @BindViews({ R.id.news_image1, R.id.news_image2, R.id.news_image3 })
  List<ImageView> newsImages;
  @BindView(R.id.left_container) protected ViewGroup leftContainer;

  protected TrendingNewsListAdapter$ViewHolderArticle(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @OnClick(R.id.hate_icon) public void hateNews(View v) {
    adapter.showHatePopup(v, news);
  }

  @OnClick(R.id.container) public void openNewsDetail() {
    // The adapter is notified and the position marked before the detail activity starts. That
    // activity receives the id, position, a fixed 0, the page id and the page index.
    adapter.onNewsClicked();
    adapter.markClicked(position);
    NewsDetailActivity.start(adapter.context, news.getNewsId(), position, 0, news.getPageId(), news.getPageIndex());
  }

  @Override void bindData() {

    TextStyleHelper.getInstance().applyStyle(newsTitle);

    newsTitle.setText(news.getTitle());
    commontCount.setText(String.valueOf(news.getCommentCount()));

    if (adapter.adjustItemLayout) {
      // A comment count of zero or less hides the whole comment area, but only when
      // adjustItemLayout is set.
      if (news.getCommentCount() <= 0) {
        commentContainer.setVisibility(View.GONE);
      } else {
        commentContainer.setVisibility(View.VISIBLE);
      }
    }

    // Read articles get the faded black30p title color. Both branches set a color, so a recycled
    // row never keeps the other one.
    if (news.isRead()) {
      newsTitle.setTextColor(
          BacaApp.getApplication().getResources().getColor(R.color.black30p));
    } else {
      newsTitle.setTextColor(
          BacaApp.getApplication().getResources().getColor(android.R.color.black));
    }

    if (news.getMediaName() != null) {
      media.setText(news.getMediaName());
    }
    timeText.setVisibility(View.GONE);
    timeText.setText(DateUtil.formatTime(news.getPublishTime()));

    List<NewsImageInfo> newsImageInfos = news.getImages();
    List<NewsImageInfo> tempNewsImageInfos = new ArrayList<>();
    // Duplicates are dropped by equals, keeping first occurrences in order. For images A, B, A the
    // list becomes A, B and imageCount is 2.
    for (NewsImageInfo newsImageInfo : newsImageInfos) {
      if (!tempNewsImageInfos.contains(newsImageInfo)) {
        tempNewsImageInfos.add(newsImageInfo);
      }
    }
    newsImageInfos = tempNewsImageInfos;
    final int imageCount = newsImageInfos.size();

    // Both image areas start hidden so the branch below only has to show the one it uses.
    newsImage.setVisibility(View.GONE);
    imagesContainer.setVisibility(View.GONE);

    final Resources resources = BacaApp.getApplication().getResources();
    if (adapter.adjustItemLayout) {
      // These are the layout values for rows other than the single-thumbnail case, which overrides
      // them.
      newsTitle.setMinLines(1);
      media.setFilters(new InputFilter[] {
          new InputFilter.LengthFilter(resources.getInteger(R.integer.news_item_media_length_long))
      });
      leftContainer.setMinimumHeight(resources.getDimensionPixelSize(R.dimen.news_image_height));
    }

    if (imageCount == 0) {
      leftContainer.setMinimumHeight(0);
    } else if (imageCount < this.newsImages.size()) {
      newsImage.setVisibility(View.VISIBLE);

      if (adapter.adjustItemLayout) {
        newsTitle.setMinLines(3);
        media.setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(resources.getInteger(R.integer.news_item_media_length_short))
        });
        // Width is one third of the screen width minus two paddings and two dividers. With
        // screenWidth 1080, padding 30 and divider 6 it is (1080 - 60 - 12) / 3 = 336.
        final RelativeLayout.LayoutParams imageViewLayoutParams =
            new RelativeLayout.LayoutParams((ScreenUtil.screenWidth
                - resources.getDimensionPixelSize(R.dimen.news_item_padding) * 2
                - resources.getDimensionPixelSize(R.dimen.news_image_divider_width) * 2) / 3,
                resources.getDimensionPixelSize(R.dimen.news_image_height));
        imageViewLayoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.news_image_margin_left), 0, 0, 0);
        // ALIGN_PARENT_END exists only from API 17, so older devices rely on the
        // ALIGN_PARENT_RIGHT rule added next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
          imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        imageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        newsImage.setLayoutParams(imageViewLayoutParams);
      }

      adapter.imageLoader.loadImage(adapter.context, newsImage, newsImageInfos.get(0).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail,
          R.drawable.im_news_default_image_thumbnail);
    } else {
      imagesContainer.setVisibility(View.VISIBLE);

      // With three or more images, the first three fill the three views in order and any others
      // are not shown.
      for (int i = 0; i < this.newsImages.size(); i++) {
        adapter.imageLoader.loadImage(adapter.context, newsImages.get(i), newsImageInfos.get(i).getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);
      }
    }
  }
}
