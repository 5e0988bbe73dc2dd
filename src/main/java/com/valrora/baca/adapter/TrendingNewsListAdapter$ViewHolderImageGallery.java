/*
 * Fills one image-gallery news row from the holder's news item and routes its taps. bindData
 * styles and colours the title and shows the comment count. It then removes duplicate images and
 * picks one of three image layouts from the count of distinct images and the item's id, loading
 * each image through the adapter's image loader with the default thumbnail as both placeholder and
 * error image. Taps on the hate icon open the adapter's hate popup, and taps on the row open the
 * image detail screen.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.ImageNewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TrendingNewsListAdapter$ViewHolderImageGallery extends BaseNewsViewHolder {
  @BindView(R.id.media) protected TextView media;
  @BindView(R.id.time_text) protected TextView timeText;
  @BindView(R.id.comment_count) protected TextView commentCount;
  @BindView(R.id.comment_container) protected ViewGroup commentContainer;
  @BindView(R.id.image_container) protected ViewGroup imageContainer;
  @BindView(R.id.image_type1_container) protected ViewGroup imageType1Container;
  @BindView(R.id.image_type2_container) protected ViewGroup imageType2Container;
  @BindView(R.id.image_type3_container) protected ViewGroup imageType3Container;
  @BindView(R.id.image_type1_image1) protected ImageView imageType1Image1;
  @BindView(R.id.image_type2_image1) protected ImageView imageType2Image1;
  @BindView(R.id.image_type2_image2) protected ImageView imageType2Image2;
  @BindView(R.id.image_type2_image3) protected ImageView imageType2Image3;
  @BindView(R.id.image_type3_image1) protected ImageView imageType3Image1;
  @BindView(R.id.image_type3_image2) protected ImageView imageType3Image2;
  @BindView(R.id.image_type3_image3) protected ImageView imageType3Image3;
  @BindView(R.id.image_count) protected TextView imageCountText;
  @BindView(R.id.news_title) protected TextView newsTitle;

  /**
   * Shared adapter that supplies the context, the image loader, the hideEmptyComments setting and
   * the hate popup.
   */
  final TrendingNewsListAdapter adapter;

  protected TrendingNewsListAdapter$ViewHolderImageGallery(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @OnClick(R.id.hate_icon)
  public void hateNews(View view) {
    adapter.showHatePopup(view, news);
  }

  @OnClick({ R.id.container }) public void openImageNewsDetail() {
    ImageNewsDetailActivity.start(adapter.context, news.getId(), position, news.getPageId(),
        news.getPageIndex());
  }

  @Override void bindData() {
    TextStyleHelper.getInstance().applyStyle(newsTitle);

    commentCount.setText(String.valueOf(news.getCommentCount()));
    // With hideEmptyComments off, the comment container's visibility is not changed here.
    if (adapter.hideEmptyComments) {
      if (news.getCommentCount() <= 0) commentContainer.setVisibility(View.GONE);
      else commentContainer.setVisibility(View.VISIBLE);
    }

    media.setText(news.getMedia());
    // The time label is filled but kept hidden in this layout.
    timeText.setVisibility(View.GONE);
    timeText.setText(DateUtil.formatTime(news.getPublishTime()));

    newsTitle.setText(news.getTitle());
    // Read items use the black30p colour and unread ones plain black; both branches set a colour
    // because holders are reused.
    if (news.isRead()) {
      newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
    } else {
      newsTitle.setTextColor(
          BacaApp.getApplication().getResources().getColor(android.R.color.black));
    }

    List<NewsImageInfo>
        imageList =
        news.getImages();
    // Distinct images in first-seen order; contains compares by NewsImageInfo equality, so
    // duplicates under that equality count once, and the scan is quadratic in the list size.
    List<NewsImageInfo> realList = new ArrayList<>();
    for (NewsImageInfo imageInfo : imageList) {
      if (!realList.contains(imageInfo)) {
        realList.add(imageInfo);
      }
    }
    int num = realList.size();

    imageCountText.setText(String.valueOf(num));
    // Reset to visible on every bind, because a reused holder may still have it hidden from an
    // earlier row with no images.
    imageContainer.setVisibility(View.VISIBLE);

    // With three or more images the id picks the layout. Id 9 gives 9 % 3 == 0, so one large
    // image. Id 4 gives 4 % 3 == 1 and 4 % 2 == 0, so three thumbnails in the second layout. Id 7
    // fails both tests and uses the third layout. Multiples of 6 take the first branch because the
    // % 3 test comes first.
    if (num >= 3) {
      if (news.getId() % 3 == 0) {
        //show 1 image
        imageType1Container.setVisibility(View.VISIBLE);
        imageType2Container.setVisibility(View.GONE);
        imageType3Container.setVisibility(View.GONE);
        NewsImageInfo imageInfo = realList.get(0);
        // Only this single-image branch loads the large URL; every other branch uses thumbnails.
        adapter.imageLoader.loadImage(adapter.context, imageType1Image1, imageInfo.getLargeUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);
      } else if ((news.getId() % 2) == 0) {
        //show 3 images
        imageType1Container.setVisibility(View.GONE);
        imageType2Container.setVisibility(View.VISIBLE);
        imageType3Container.setVisibility(View.GONE);

        // Indexes 0 to 2 are in range here because num is at least 3.
        NewsImageInfo imageInfo = realList.get(0);
        adapter.imageLoader.loadImage(adapter.context, imageType2Image1, imageInfo.getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);

        imageInfo = realList.get(1);
        adapter.imageLoader.loadImage(adapter.context, imageType2Image2, imageInfo.getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);

        imageInfo = realList.get(2);
        adapter.imageLoader.loadImage(adapter.context, imageType2Image3, imageInfo.getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);
      } else {
        //show 3 images
        imageType1Container.setVisibility(View.GONE);
        imageType2Container.setVisibility(View.GONE);
        imageType3Container.setVisibility(View.VISIBLE);
        NewsImageInfo imageInfo;
        imageInfo = realList.get(0);
        adapter.imageLoader.loadImage(adapter.context, imageType3Image1, imageInfo.getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);

        imageInfo = realList.get(1);
        adapter.imageLoader.loadImage(adapter.context, imageType3Image2, imageInfo.getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);

        imageInfo = realList.get(2);
        adapter.imageLoader.loadImage(adapter.context, imageType3Image3, imageInfo.getThumbnailUrl(),
            R.drawable.im_news_default_image_thumbnail,
            R.drawable.im_news_default_image_thumbnail);
      }
    } else if (num == 0) {
      imageContainer.setVisibility(View.GONE);
    } else {
      // One or two images show only the first, as a thumbnail, in the single-image layout.
      imageType1Container.setVisibility(View.VISIBLE);
      imageType2Container.setVisibility(View.GONE);
      imageType3Container.setVisibility(View.GONE);
      NewsImageInfo imageInfo = realList.get(0);
      adapter.imageLoader.loadImage(adapter.context, imageType1Image1, imageInfo.getThumbnailUrl(),
          R.drawable.im_news_default_image_thumbnail,
          R.drawable.im_news_default_image_thumbnail);
    }
  }
}
