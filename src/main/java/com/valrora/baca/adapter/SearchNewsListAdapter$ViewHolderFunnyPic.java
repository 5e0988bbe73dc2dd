/*
 * Row holder for a news item shown mainly as one full-width picture. bind sets the title, read
 * color, like, dislike and comment counts and the icon states. It then sizes the picture to screen
 * width from the first unique image's aspect ratio. The click handlers send like and dislike
 * requests through NewsOperation, open the comment or detail screen, toggle favorite, post a share
 * event or show the hate popup, all keyed by this row's news.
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
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchNewsListAdapter$ViewHolderFunnyPic extends NewsViewHolderBase {

   final SearchNewsListAdapter outerAdapter;
   @BindView(R.id.pic_container)
   protected ViewGroup picContainer;
   @BindView(R.id.funny_image)
   protected ImageView funnyImage;
   @BindView(R.id.gif_play)
   protected ImageView gifPlayBtn;
   @BindView(R.id.title)
   protected TextView title;
   @BindView(R.id.bottom_bar)
   protected ViewGroup bottomBar;
   @BindView(R.id.dislike_icon)
   protected ImageView dislikeIcon;
   @BindView(R.id.dislike_count)
   protected TextView dislikeCount;
   @BindView(R.id.like_icon)
   protected ImageView likeIcon;
   @BindView(R.id.like_count)
   protected TextView likeCount;
   @BindView(R.id.comment_count)
   protected TextView commentCount;
   @BindView(R.id.comment_icon)
   protected ImageView commentIcon;
   @BindView(R.id.hate)
   protected ViewGroup hate;
   @BindView(R.id.favorite_icon)
   protected ImageView favoriteIcon;

   protected SearchNewsListAdapter$ViewHolderFunnyPic(SearchNewsListAdapter adapter){
      super(adapter);
      this.outerAdapter = adapter;
   }

   @OnClick
   public void likeNews(final View view) {
      // A news item can be voted only once: if either flag is set (liked is checked first), only a
      // tip is shown and no request is sent.
      if (this.news.isLiked()) {
         this.outerAdapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_like));
      } else if (this.news.isDisliked()) {
         this.outerAdapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_hate));
      } else {
         // The callback gets this holder and the tapped view so it can handle the result of the
         // like request.
         NewsOperation.setLike(this.news.getNewsId(), true, new FunnyPicLikeCallback(this, view));
      }

   }

   @OnClick
   public void dislikeNews(final View view) {
      // Same guard as likeNews, in the same order, so a liked item shows the already-like tip here
      // too.
      if (this.news.isLiked()) {
         this.outerAdapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_like));
      } else if (this.news.isDisliked()) {
         this.outerAdapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_hate));
      } else {
         NewsOperation.setLike(this.news.getNewsId(), false, new FunnyPicDislikeCallback(this, view));
      }

   }

   @OnClick
   public void viewCommentList() {
      NewsCommentListActivity.start(this.outerAdapter.host, this.news.getNewsId());
   }

   @OnClick
   public void saveFavorite(View view) {
      this.outerAdapter.toggleFavorite(this.news, view);
   }

   @OnClick
   public void shareNews(View view) {
      AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(this.news);
   }

   @OnClick
   public void openNewsDetail() {
      // Same order as the article row: prepare, mark the position clicked, track the click, then
      // start the detail screen with the position and page info.
      this.outerAdapter.prepareOpenDetail();
      this.outerAdapter.markClicked(this.position);
      this.outerAdapter.tracker.trackClick(this.item);
      NewsDetailActivity.start(this.outerAdapter.host, this.news.getNewsId(), this.position, 0, this.news.getPageId(), this.news.getPageIndex());
   }

   @OnClick
   public void hateNews(View view) {
      this.outerAdapter.showHatePopup(view, this.news);
   }

   void bind() {
      TextStyleHelper.getInstance().applyTextSize(this.title, new int[0]);
      // bind always hides the hate button and the bottom bar.
      this.hate.setVisibility(View.GONE);
      this.bottomBar.setVisibility(View.GONE);
      this.title.setText(Html.fromHtml(this.item.getTitle()));
      if (this.news.isRead()) {
         this.title.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
      } else {
         this.title.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
      }

      // Counts and icon states are filled on every bind, whether or not the bottom bar is shown.
      this.likeCount.setText(String.valueOf(this.news.getLikeCount()));
      this.dislikeCount.setText(String.valueOf(this.news.getDislikeCount()));
      this.commentCount.setText(String.valueOf(this.news.getCommentCount()));
      this.likeIcon.setImageResource(this.news.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
      this.dislikeIcon.setImageResource(this.news.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
      this.favoriteIcon.setImageResource(this.news.isFavorite() ? R.drawable.ic_news_item_favorite : R.drawable.ic_news_item_unfavorite);
      List<NewsImageInfo> images = this.news.getImages();
      List<NewsImageInfo> imagesUnique = new ArrayList<>();
      // Duplicates are dropped by equals, keeping first-seen order; only the first unique image is
      // displayed.
      Iterator<NewsImageInfo> iterator = images.iterator();

      while(iterator.hasNext()) {
         NewsImageInfo image = iterator.next();
         if (!imagesUnique.contains(image)) {
            imagesUnique.add(image);
         }
      }

      if (imagesUnique.size() == 0) {
         this.picContainer.setVisibility(View.GONE);
      } else {
         this.picContainer.setVisibility(View.VISIBLE);
         NewsImageInfo firstImage = imagesUnique.get(0);
         int fullWidth = ScreenUtil.screenWidth;
         boolean maxHeightHit = false;
         // Height follows the first image's aspect ratio at full screen width: a 1080 px screen
         // and a 600x900 image give 1080 * 1.5 = 1620 px. A width of 0 with a nonzero height makes
         // the ratio infinite, the int cast gives Integer.MAX_VALUE and the cap applies; a 0x0
         // image gives NaN, which casts to 0.
         int funnyImageHeight = (int)(fullWidth * ((double)firstImage.getHeight() / firstImage.getWidth()));
         // very tall images are capped at three screen widths
         if (funnyImageHeight > 3 * fullWidth) {
            // Example: a 600x2400 image on a 1080 px screen computes 4320, which is over 3240, so
            // the height becomes 3240 and the cropped URL is used below.
            maxHeightHit = true;
            funnyImageHeight = 3 * fullWidth;
         }

         // The existing layout params are changed in place, so each recycled row takes the size of
         // its current image.
         this.funnyImage.getLayoutParams().height = funnyImageHeight;
         this.funnyImage.getLayoutParams().width = fullWidth;
         if (firstImage.isGif()) {
            // Any Throwable from setting the play icon is ignored, and the button is still shown.
            try {
               this.gifPlayBtn.setImageResource(R.drawable.ic_gif_play);
            } catch (Throwable ignored) {
            }

            this.gifPlayBtn.setVisibility(View.VISIBLE);
            String glideUrl = firstImage.getGifUrl();
            // asBitmap loads the GIF URL as a still frame into the image view; the play button's
            // listener is given this image.
            com.bumptech.glide.Glide.with(BacaApp.getApplication()).load(glideUrl).asBitmap().placeholder(R.drawable.im_news_default_image_thumbnail_big).error(R.drawable.im_news_default_image_thumbnail_big).into(this.funnyImage);
            this.gifPlayBtn.setOnClickListener(new FunnyPicGifClickListener(this, firstImage));
         } else {
            this.gifPlayBtn.setVisibility(View.GONE);
            String largeImageUrl = firstImage.getImageUrl();
            String smallImageUrl = largeImageUrl;
            // Only a capped image switches to the cropped URL; otherwise the full image URL is
            // loaded.
            if (maxHeightHit) {
               smallImageUrl = firstImage.getCroppedImageUrl();
            }

            this.outerAdapter.imageLoader.load(this.outerAdapter.host, this.funnyImage, smallImageUrl, R.drawable.im_news_default_image_thumbnail_big, R.drawable.im_news_default_image_thumbnail_big);
         }
      }

   }
}
