/*
 * Connects a video view holder to its item view. The constructor fills all of the holder's view
 * fields from source by id and attaches a separate click listener to each of the nine tappable
 * views, remembering them for unbind(). The top bar is both a field and a tap target, so it is
 * looked up once and cast into the field. unbind() nulls the holder's fields, then detaches and
 * drops every listener, and the holder cannot be used until it is bound again.
 */
package com.valrora.baca.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderVideo_ViewBinding<T extends NewsListAdapter$ViewHolderVideo> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so that unbind() can remove their listeners. The hate row
   * and the hate icon are separate entries even though both call hateNews.
   */
  private View topBarView;

  private View shareButton;

  private View favoriteButton;

  private View likeButton;

  private View commentButton;

  private View dislikeButton;

  private View hateButton;

  private View hateIconButton;

  private View containerView;

  public NewsListAdapter$ViewHolderVideo_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails, with a message naming the field, if its id is missing from
    // source or has the wrong type. A layout without any of these ids therefore cannot back this
    // holder.
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    // The cover, like the two bottom lines, is bound as a plain View, so no type check is made.
    target.videoImageCover = Utils.findRequiredView(source, R.id.video_image_cover, "field 'videoImageCover'");
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    target.youtubeFragmentContainer = Utils.findRequiredViewAsType(source, R.id.youtube_fragment_container, "field 'youtubeFragmentContainer'", FrameLayout.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", ProgressBar.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    target.commentCountTop = Utils.findRequiredViewAsType(source, R.id.comment_count_top, "field 'commentCountTop'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    View view;
    // top_bar is found once and then cast with castView, so one lookup serves both the topBar
    // field and the openNewsDetail listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar' and method 'openNewsDetail'");
    target.topBar = Utils.castView(view, R.id.top_bar, "field 'topBar'", ViewGroup.class);
    topBarView = view;
    view.setOnClickListener(new VideoTopBarClickListener(this, target));
    target.bottomLine1 = Utils.findRequiredView(source, R.id.bottom_line_1, "field 'bottomLine1'");
    target.bottomLine2 = Utils.findRequiredView(source, R.id.bottom_line_2, "field 'bottomLine2'");
    // Each view gets its own listener, built from this binding and the target. The container and
    // the top bar both lead to openNewsDetail, and hate and hate_icon both lead to hateNews.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeButton = view;
    view.setOnClickListener(new VideoLikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeButton = view;
    view.setOnClickListener(new VideoDislikeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentButton = view;
    view.setOnClickListener(new VideoCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteButton = view;
    view.setOnClickListener(new VideoFavoriteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareButton = view;
    view.setOnClickListener(new VideoShareClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateButton = view;
    view.setOnClickListener(new VideoHateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.hate_icon, "method 'hateNews'");
    hateIconButton = view;
    view.setOnClickListener(new VideoHateIconClickListener(this, target));
    // The row container is bound last and, like the top bar, opens the detail screen.
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new VideoContainerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, bind() or playVideo() on this holder would fail until a new
    // binding fills the fields again.
    target.media = null;
    target.timeText = null;
    target.videoContainer = null;
    target.videoImage = null;
    target.videoImageCover = null;
    target.videoPlay = null;
    target.videoDuration = null;
    target.youtubeFragmentContainer = null;
    target.videoTitle = null;
    target.videoProgress = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentCount = null;
    target.bottomBar = null;
    target.commentCountTop = null;
    target.commentContainer = null;
    target.topBar = null;
    target.bottomLine1 = null;
    target.bottomLine2 = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // holder. All nine clickable views stored by the constructor are released here.
    topBarView.setOnClickListener(null);
    topBarView = null;
    likeButton.setOnClickListener(null);
    likeButton = null;
    dislikeButton.setOnClickListener(null);
    dislikeButton = null;
    commentButton.setOnClickListener(null);
    commentButton = null;
    favoriteButton.setOnClickListener(null);
    favoriteButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    hateButton.setOnClickListener(null);
    hateButton = null;
    hateIconButton.setOnClickListener(null);
    hateIconButton = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
