package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.CustomVolumeView;

/**
 * Binds the video row: thumbnail and cover, duration, volume control, timeout text, player
 * container, play and replay buttons, title and action bar.
 */
public class GameNewsListInnerAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderVideo target;

  private View videoPlayView;

  private View videoReplayView;

  private View videoTitleView;

  private View likeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View bottomBarView;

  private View containerView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderVideo_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderVideo target, View source) {
    this.target = target;

    View view;
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    // videoImageCover is kept as a plain View, so no type check is made on it.
    view = Utils.findRequiredView(source, R.id.video_image_cover, "field 'videoImageCover'");
    target.videoImageCover = view;
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.videoVolume = Utils.findRequiredViewAsType(source, R.id.video_volume, "field 'videoVolume'", CustomVolumeView.class);
    target.videoTimeOut = Utils.findRequiredViewAsType(source, R.id.video_time_out, "field 'videoTimeOut'", TextView.class);
    // castView throws if the layout declares this id as anything other than a FrameLayout.
    target.youtubeFragmentContainer = Utils.findRequiredViewAsType(source, R.id.youtube_fragment_container, "field 'youtubeFragmentContainer'", FrameLayout.class);
    // The play and replay buttons both call doPlay with no argument, so they trigger the same
    // call.
    view = Utils.findRequiredView(source, R.id.video_play, "field 'videoPlay' and method 'doPlay'");
    target.videoPlay = Utils.castView(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPlay();
      }
    });
    target.videoLoading = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'videoLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.video_replay, "field 'videoReplay' and method 'doPlay'");
    target.videoReplay = Utils.castView(view, R.id.video_replay, "field 'videoReplay'", ImageView.class);
    videoReplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doPlay();
      }
    });
    // The title, the bottom bar and the container all call openNewsDetail, so three areas open the
    // detail.
    view = Utils.findRequiredView(source, R.id.video_title, "field 'videoTitle' and method 'openNewsDetail'");
    target.videoTitle = Utils.castView(view, R.id.video_title, "field 'videoTitle'", TextView.class);
    videoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewsDetail();
      }
    });
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    // This row binds no dislike, hate or comment icon, so only the ids looked up here must exist
    // in its layout.
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.likeNews(v);
      }
    });
    // Comment taps go to commentNews here, as in the joke row.
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commentNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveFavorite(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_bar, "method 'openNewsDetail'");
    bottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewsDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewsDetail();
      }
    });
  }

  /**
   * Only one call is allowed. Target is null afterwards, so a second call throws.
   */
  @Override
  public void unbind() {
    GameNewsListInnerAdapter.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoContainer = null;
    target.videoImage = null;
    target.videoImageCover = null;
    target.videoDuration = null;
    target.videoVolume = null;
    target.videoTimeOut = null;
    target.youtubeFragmentContainer = null;
    target.videoPlay = null;
    target.videoLoading = null;
    target.videoReplay = null;
    target.videoTitle = null;
    target.media = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.commentCount = null;
    target.favoriteIcon = null;

    this.videoPlayView.setOnClickListener(null);
    this.videoPlayView = null;
    this.videoReplayView.setOnClickListener(null);
    this.videoReplayView = null;
    this.videoTitleView.setOnClickListener(null);
    this.videoTitleView = null;
    this.likeView.setOnClickListener(null);
    this.likeView = null;
    this.commentView.setOnClickListener(null);
    this.commentView = null;
    this.favoriteView.setOnClickListener(null);
    this.favoriteView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.bottomBarView.setOnClickListener(null);
    this.bottomBarView = null;
    this.containerView.setOnClickListener(null);
    this.containerView = null;

    this.target = null;
  }
}
