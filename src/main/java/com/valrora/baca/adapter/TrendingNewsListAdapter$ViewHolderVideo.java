/*
 * Binds one video news row in the trending list and handles its clicks. bind() fills the title,
 * counts, icons and thumbnail from the current item, and first clears any inline player whose row
 * has scrolled out of the visible range. Vote, comment, favorite, share and hate clicks either
 * show a message or hand off to the adapter, NewsOperation or AppEvent. The top bar and container
 * stop playback and open the detail screen. Playback state lives on the shared adapter
 * (playingPosition, playTime, the child fragment manager), so every holder reads and resets the
 * same values, and showWebVideo swaps the thumbnail for a WebView that loads the item's watch
 * page.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TrendingNewsListAdapter$ViewHolderVideo extends AdapterViewHolderBase {

  @BindView(R.id.media)
  protected TextView media;

  @BindView(R.id.time_text)
  protected TextView timeText;

  @BindView(R.id.comment_count)
  protected TextView commentCount;

  @BindView(R.id.video_container)
  protected ViewGroup videoContainer;

  @BindView(R.id.video_image)
  protected ImageView videoImage;

  @BindView(R.id.video_image_cover)
  protected View videoImageCover;

  @BindView(R.id.video_play)
  protected ImageView videoPlay;

  @BindView(R.id.video_duration)
  protected TextView videoDuration;

  @BindView(R.id.youtube_fragment_container)
  protected FrameLayout youtubeFragmentContainer;

  @BindView(R.id.video_title)
  protected TextView videoTitle;

  @BindView(R.id.video_progress)
  protected ProgressBar videoProgress;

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

  @BindView(R.id.bottom_bar)
  ViewGroup bottomBar;

  @BindView(R.id.comment_count_top)
  TextView commentCountTop;

  @BindView(R.id.comment_container)
  protected ViewGroup commentContainer;

  @BindView(R.id.top_bar)
  ViewGroup topBar;

  @BindView(R.id.bottom_line_1)
  View bottomLine1;

  @BindView(R.id.bottom_line_2)
  View bottomLine2;

  /**
   * Shared list adapter; it holds the fragment, list view and image loader, and the playback state
   * that every holder of this list reads and resets.
   */
  final TrendingNewsListAdapter adapter;


  protected TrendingNewsListAdapter$ViewHolderVideo(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }


  /**
   * One vote per item: if the item is already liked or disliked, a message is shown instead of
   * sending a request; otherwise a like goes out and NewsLikeVoteCallback handles the result.
   */
  @OnClick(R.id.like)
  public void likeNews(View v) {

    if (item.isLiked()) {
      adapter.showMessage(v, BacaApp.getApplication().getResources().getString(R.string.already_like));
    }
    else if (item.isDisliked()) {
      adapter.showMessage(v, BacaApp.getApplication().getResources().getString(R.string.already_hate));
    }
    else {
      NewsOperation.setLike(item.getNewsId(), true, new NewsLikeVoteCallback(this));
    }
  }


  /**
   * Same guard as likeNews, so a liked item cannot be disliked and the reverse; the clicked view
   * is passed to the callback together with the holder.
   */
  @OnClick(R.id.dislike)
  public void dislikeNews(View v) {

    if (item.isLiked()) {
      adapter.showMessage(v, BacaApp.getApplication().getResources().getString(R.string.already_like));
    }
    else if (item.isDisliked()) {
      adapter.showMessage(v, BacaApp.getApplication().getResources().getString(R.string.already_hate));
    }
    else {
      NewsOperation.setLike(item.getNewsId(), false, new NewsDislikeVoteCallback(this, v));
    }
  }


  @OnClick(R.id.comment)
  public void commentNews() {

    NewsCommentListActivity.start(adapter.fragment, item.getNewsId());
  }


  @OnClick(R.id.favorite)
  public void saveFavorite(View view) {

    adapter.toggleFavorite(item, view);
  }


  @OnClick(R.id.share)
  public void shareNews(View v) {

    // Sharing is not done here; the item is posted on the share-popup event for whatever listens
    // to it.
    AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(item);
  }


  @OnClick({R.id.hate, R.id.hate_icon})
  public void hateNews(View view) {

    adapter.toggleHate(view, item);
  }


  /**
   * Playback is stopped and the row is reported as opened before the detail screen starts.
   * adapter.playTime is read after stopPlayer has run.
   */
  @OnClick({R.id.top_bar, R.id.container})
  public void openNewsDetail() {

    adapter.stopPlayer();
    // The detail screen is given this same row position.
    adapter.onItemOpened(position);

    NewsDetailActivity.start(adapter.fragment, item.getNewsId(), position, adapter.playTime,
      item.getPageId(), item.getPageIndex());
  }




  /**
   * Every view is filled from item, so item and position must already point at this row; the video
   * area is first reset to thumbnail mode, then the current player is checked against the visible
   * range.
   */
  void bind() {

    TextStyleHelper.getInstance().applyStyle(videoTitle, new int[0]);

    {
      // A recycled row may still show an inline player from showWebVideo; hiding the container and
      // restoring the overlay views returns it to thumbnail mode.
      youtubeFragmentContainer.setVisibility(View.GONE);

      videoTitle.setVisibility(View.VISIBLE);
      videoImage.setVisibility(View.VISIBLE);
      videoImageCover.setVisibility(View.VISIBLE);
      videoDuration.setVisibility(View.VISIBLE);
      videoPlay.setVisibility(View.VISIBLE);

      // Any failure while checking the player is swallowed, so the row still binds its text and
      // icons.
      try {
        FragmentManager fm = adapter.fragment.getChildFragmentManager();
        Fragment playerFragment = fm.findFragmentById(R.id.player_view);
        int firstPosition = adapter.listView.getFirstVisiblePosition();
        int lastPosition = adapter.listView.getLastVisiblePosition();

        if (playerFragment != null) {
          // the player fragment is tagged with the list position it plays for
          Integer playingPosition = null;
          try {
            // A null or non-numeric tag leaves playingPosition null, and such a fragment is
            // removed below without a range check.
            playingPosition = Integer.parseInt(playerFragment.getTag());
          }
          catch (Exception x) {
            playingPosition = null;
          }

          if (playingPosition != null) {
            // Example: with visible rows 3 to 8, a player tagged 10 is off screen, so its fragment
            // is removed, its video released and the adapter reset to -1 and 0; a player tagged 5
            // keeps playing.
            if (playingPosition < firstPosition || playingPosition > lastPosition) {
              // commitAllowingStateLoss lets the removal go through even after the fragment state
              // has been saved.
              fm.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
              adapter.releaseVideo(playingPosition);
              adapter.stopPlayer();
              adapter.playingPosition = -1;
              adapter.playTime = 0;
            }
          }
          else {
            fm.beginTransaction().remove(playerFragment).commitAllowingStateLoss();
          }
        }
        else {
          // With no player fragment, any WebView added by showWebVideo is destroyed before the
          // container's children are removed below.
          int childCount = youtubeFragmentContainer.getChildCount();
          for (int index = 0; index < childCount; index++) {
            View childView = youtubeFragmentContainer.getChildAt(index);
            if (childView != null && childView instanceof WebView) {
              ((WebView) childView).destroy();
            }
          }
          // Same visible-range check as above, applied to the position the adapter has recorded.
          if (adapter.playingPosition < firstPosition || adapter.playingPosition > lastPosition) {
            adapter.stopPlayer();
            adapter.playingPosition = -1;
            adapter.playTime = 0;
          }
        }
      }
      catch (Exception x) {
      }

      // Runs even when the checks above threw, so the container never keeps an old player view.
      youtubeFragmentContainer.removeAllViews();

      int duration = item.getVideoInfo().getDuration();

      // Minutes of 100 or more get a wider field: 6000 seconds shows as "100 : 00", while 125
      // seconds shows as "02 : 05".
      if (duration / 60 >= 100) {
        videoDuration.setText(String.format("%3d : %02d", duration / 60, duration % 60));
      }
      else {
        videoDuration.setText(String.format("%02d : %02d", duration / 60, duration % 60));
      }

    }

    // Video rows use the bottom bar layout; the top bar and first divider line are hidden.
    bottomBar.setVisibility(View.VISIBLE);
    topBar.setVisibility(View.GONE);
    bottomLine1.setVisibility(View.GONE);
    bottomLine2.setVisibility(View.VISIBLE);

    videoTitle.setText(item.getTitle());

    media.setText(item.getMediaName());
    likeCount.setText(String.valueOf(item.getLikeCount()));
    dislikeCount.setText(String.valueOf(item.getDislikeCount()));
    commentCount.setText(String.valueOf(item.getCommentCount()));
    commentCountTop.setText(String.valueOf(item.getCommentCount()));

    // When showCommentCount is off, the comment container keeps whatever visibility the layout or
    // an earlier bind gave it.
    if (adapter.showCommentCount) {
      if (item.getCommentCount() <= 0) {
        commentContainer.setVisibility(View.GONE);
      }
      else {
        commentContainer.setVisibility(View.VISIBLE);
      }
    }

    likeIcon.setImageResource(item.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
    dislikeIcon.setImageResource(item.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
    favoriteIcon.setImageResource(item.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);
    // The date text is still set, but the view stays hidden.
    timeText.setVisibility(View.GONE);
    timeText.setText(DateUtil.formatDate(item.getPublishTime()));

    // Duplicates are dropped using NewsImageInfo equality through contains; only the first
    // distinct image is shown.
    List<NewsImageInfo> srcImageList = item.getImageList();
    List<NewsImageInfo> imageList = new ArrayList<>();
    for (NewsImageInfo info : srcImageList) {
      if (!imageList.contains(info)) {
        imageList.add(info);
      }
    }
    // With no image, the whole video area is hidden, whatever video info the item carries.
    if (imageList.size() == 0) {
      videoContainer.setVisibility(View.GONE);
    }
    else {
      videoContainer.setVisibility(View.VISIBLE);

      NewsImageInfo imageInfo = imageList.get(0);
      adapter.imageLoader.load(adapter.fragment, videoImage, imageInfo.getUrl(),
        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);

      // A tap on the thumbnail plays inline only when the YouTube player is available and the
      // video URL is a YouTube URL; otherwise the detail listener handles it.
      if (CommonUtils.isYouTubePlayerAvailable() && CommonUtils.isYouTubeUrl(item.getVideoInfo().getUrl())) {
        videoImage.setOnClickListener(new VideoImagePlayListener(this));
      }
      else {
        videoImage.setOnClickListener(new VideoImageDetailListener(this));
      }
    }
  }


  /**
   * Switches the row to inline web playback: any player fragment is removed, the overlay views are
   * hidden, and a 200dp-high WebView is added to the player container. The next bind of this row
   * destroys that WebView and restores the thumbnail.
   */
  final void showWebVideo() {

    {
      try {
        FragmentManager fm = adapter.fragment.getChildFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.player_view);
        if (fragment != null) {
          fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
      }
      catch (Throwable ignored) {
      }

      videoTitle.setVisibility(View.GONE);
      videoImageCover.setVisibility(View.GONE);
      videoDuration.setVisibility(View.GONE);
      videoPlay.setVisibility(View.GONE);
    }

    // Built with the application context rather than the fragment's activity.
    final WebView webView = new WebView(BacaApp.getApplication());
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(200.0F));
    youtubeFragmentContainer.addView(webView, params);
    youtubeFragmentContainer.setVisibility(View.VISIBLE);

    WebSettings webSetting = webView.getSettings();
    webSetting.setJavaScriptEnabled(true);
    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    webSetting.setPluginState(WebSettings.PluginState.ON);
    webSetting.setAllowFileAccess(false);
    // Wide viewport with overview mode scales the page to the container width.
    webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSetting.setLoadWithOverviewMode(true);
    webSetting.setUseWideViewPort(true);
    webView.setWebViewClient(new TrendingVideoWebViewClient(this));

    // Headers are built from the current account token, so the page request carries the signed-in
    // user's credentials.
    webView.loadUrl("https://news-portal.example/viewnews/watchvideo/"  + item.getNewsId(),
    		ApiClient.buildHeaders(AccountHelper.getInstance().getToken()));
   
  }

}
