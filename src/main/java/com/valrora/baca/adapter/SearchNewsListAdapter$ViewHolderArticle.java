/*
 * Row holder for a plain news article in the search list. The binding class fills the view fields
 * and attaches the two click handlers. bind styles the title by read state and sets media, time
 * and comment count. It then drops duplicate images and picks one of three layouts by image count:
 * no image, a single side image, or a three-image strip. Clicks route back to the adapter, which
 * also owns showCommentCount, the image loader, the tracker and the host.
 */
package com.valrora.baca.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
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
import java.util.Iterator;
import java.util.List;

public class SearchNewsListAdapter$ViewHolderArticle extends NewsViewHolderBase {

   final SearchNewsListAdapter outerAdapter;
   @BindView(R.id.left_container)
   protected ViewGroup leftContainer;
   @BindView(R.id.media)
   protected TextView media;
   @BindView(R.id.time_text)
   protected TextView timeText;
   @BindView(R.id.comment_count)
   protected TextView commontCount;
   @BindView(R.id.comment_container)
   protected ViewGroup commentContainer;
   @BindView(R.id.news_image)
   protected ImageView newsImage;
   @BindView(R.id.news_title)
   protected TextView newsTitle;
   @BindView(R.id.images_container)
   protected ViewGroup imagesContainer;
   @BindViews({ R.id.news_image1, R.id.news_image2, R.id.news_image3 })
   List<ImageView> newsImages;
   @BindView(R.id.hate_icon)
   protected ViewGroup hateIcon;

   protected SearchNewsListAdapter$ViewHolderArticle(SearchNewsListAdapter adapter){
      super(adapter);
      this.outerAdapter = adapter;
   }

   @OnClick
   public void hateNews(View view) {
      this.outerAdapter.showHatePopup(view, this.news);
   }

   @OnClick
   public void openNewsDetail() {
      // The adapter is prepared, the row is marked clicked and the click is tracked before the
      // detail screen starts; the position, 0, and the news page id and page index go to
      // NewsDetailActivity.start.
      this.outerAdapter.prepareOpenDetail();
      this.outerAdapter.markClicked(this.position);
      this.outerAdapter.tracker.trackClick(this.item);
      NewsDetailActivity.start(this.outerAdapter.host, this.news.getNewsId(), this.position, 0, this.news.getPageId(), this.news.getPageIndex());
   }

   void bind() {
      TextStyleHelper.getInstance().applyTextSize(this.newsTitle, new int[0]);
      // INVISIBLE: the hate icon keeps its space but cannot be seen.
      this.hateIcon.setVisibility(View.INVISIBLE);
      this.newsTitle.setText(Html.fromHtml(this.item.getTitle()));
      this.commontCount.setText(String.valueOf(this.news.getCommentCount()));
      // The comment container is toggled only when showCommentCount is set. A count of zero or
      // less hides it.
      if (this.outerAdapter.showCommentCount) {
         if (this.news.getCommentCount() <= 0) {
            this.commentContainer.setVisibility(View.GONE);
         } else {
            this.commentContainer.setVisibility(View.VISIBLE);
         }
      }

      // Read news shows its title in R.color.black30p, unread news in plain black; both branches
      // set a color, so a recycled row never keeps the old one.
      if (this.news.isRead()) {
         this.newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
      } else {
         this.newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
      }

      if (this.news.getMediaName() != null) {
         this.media.setText(this.news.getMediaName());
      }

      // The time view is hidden on every bind, though its text is still formatted from the publish
      // time.
      this.timeText.setVisibility(View.GONE);
      this.timeText.setText(DateUtil.formatTime(this.news.getPublishTime()));
      List<NewsImageInfo> images = this.news.getImages();
      List<NewsImageInfo> imagesUnique = new ArrayList<>();
      Iterator<NewsImageInfo> iterator = images.iterator();

      // Duplicates are dropped by equals through contains, keeping first-seen order.
      while(iterator.hasNext()) {
         NewsImageInfo image = iterator.next();
         if (!imagesUnique.contains(image)) {
            imagesUnique.add(image);
         }
      }

      int imageCount = imagesUnique.size();
      this.newsImage.setVisibility(View.GONE);
      this.imagesContainer.setVisibility(View.GONE);
      Resources res = BacaApp.getApplication().getResources();
      // These wide-layout values are set on each bind and then overridden below when a single side
      // image is shown; without showCommentCount none of the three is touched.
      if (this.outerAdapter.showCommentCount) {
         this.newsTitle.setMinLines(1);
         this.media.setFilters(new InputFilter[]{new InputFilter.LengthFilter(res.getInteger(R.integer.news_item_media_length_long))});
         this.leftContainer.setMinimumHeight(res.getDimensionPixelSize(R.dimen.news_image_height));
      }

      if (imageCount == 0) {
         this.leftContainer.setMinimumHeight(0);
      } else {
         int imageWidth;
         // newsImages holds three views, so one or two unique images take the single-image layout
         // and three or more take the strip.
         if (imageCount < this.newsImages.size()) {
            this.newsImage.setVisibility(View.VISIBLE);
            if (this.outerAdapter.showCommentCount) {
               this.newsTitle.setMinLines(3);
               this.media.setFilters(new InputFilter[]{new InputFilter.LengthFilter(res.getInteger(R.integer.news_item_media_length_short))});
               // Width of one strip cell: screen width less two paddings and two dividers, split
               // three ways with integer division. With a 1080 px screen, 24 px padding and 8 px
               // dividers: (1080 - 48 - 16) / 3 = 338.
               imageWidth = (ScreenUtil.screenWidth - res.getDimensionPixelSize(R.dimen.news_item_padding) * 2 - res.getDimensionPixelSize(R.dimen.news_image_divider_width) * 2) / 3;
               RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(imageWidth, res.getDimensionPixelSize(R.dimen.news_image_height));
               imageLayoutParams.setMargins(res.getDimensionPixelSize(R.dimen.news_image_margin_left), 0, 0, 0);
               // ALIGN_PARENT_END exists only from API 17, so it is added only there;
               // ALIGN_PARENT_RIGHT is added on every version.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                  imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
               }

               imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
               this.newsImage.setLayoutParams(imageLayoutParams);
            }

            this.outerAdapter.imageLoader.load(this.outerAdapter.host, this.newsImage, imagesUnique.get(0).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
         } else {
            this.imagesContainer.setVisibility(View.VISIBLE);

            // Indexes 0 to 2 of imagesUnique exist here because this branch needs at least three
            // unique images; any image past the third is not shown.
            for(int i = 0; i < this.newsImages.size(); ++i) {
               this.outerAdapter.imageLoader.load(this.outerAdapter.host, this.newsImages.get(i), imagesUnique.get(i).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            }
         }
      }

   }
}
