/*
 * Connects a ViewHolderVideo to its inflated row. The constructor finds each required view by id,
 * stores it in the holder's fields, and attaches debouncing click listeners that call the holder's
 * handlers. The views that carry listeners are also kept in private fields, so unbind can null the
 * holder's view fields and detach every listener. The holder's view fields stay null until this
 * constructor has run, and unbind works once only: a second call throws IllegalStateException.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * T allows the same binding to serve any subclass of ViewHolderVideo.
 */
public class TrendingNewsListAdapter$ViewHolderVideo_ViewBinding<T extends TrendingNewsListAdapter$ViewHolderVideo>
  implements Unbinder
{
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that own click listeners, kept only so unbind can detach them.
   */
  private View viewTopBar;

  private View viewLike;

  private View viewDislike;

  private View viewComment;

  private View viewFavorite;

  private View viewShare;

  private View viewHate;

  private View viewHateIcon;

  private View viewContainer;



  /**
   * The required lookups throw an exception naming the field when an id is missing from source or
   * has the wrong type, so a layout mismatch fails here rather than later in bind.
   */
  public TrendingNewsListAdapter$ViewHolderVideo_ViewBinding(final T target, View source)
  {
    this.target = target;

    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView
      .class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup
      .class);
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.videoImageCover = Utils.findRequiredView(source, R.id.video_image_cover, "field 'videoImageCover'");
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView
      .class);
    target.youtubeFragmentContainer = Utils.findRequiredViewAsType(source, R.id.youtube_fragment_container,
      "field 'youtubeFragmentContainer'", FrameLayout.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'",
      TextView.class);
    target.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'",
      ProgressBar.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'",
      ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'",
      TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    target.commentCountTop = Utils.findRequiredViewAsType(source, R.id.comment_count_top, "field 'commentCountTop'",
      TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);

    // top_bar is both a field and a click target, so it is found once, cast for the field and kept
    // for its listener.
    View topBarView = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar' and method 'openNewsDetail'");
    target.topBar = Utils.castView(topBarView, R.id.top_bar, "field 'topBar'", ViewGroup.class);
    viewTopBar = topBarView;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap opens the detail screen once.
    topBarView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.openNewsDetail();
      }
    });

    target.bottomLine1 = Utils.findRequiredView(source, R.id.bottom_line_1, "field 'bottomLine1'");
    target.bottomLine2 = Utils.findRequiredView(source, R.id.bottom_line_2, "field 'bottomLine2'");

    View view;

    // Like and dislike pass on the clicked view, which likeNews and dislikeNews use as the anchor
    // for their messages.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.likeNews(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    viewDislike = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.dislikeNews(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.commentNews();
      }
    });

    view = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.saveFavorite(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.shareNews(p0);
      }
    });
    // hate and hate_icon are separate views that both call hateNews; each needs its own stored
    // reference so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    viewHate = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.hateNews(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.hate_icon, "method 'hateNews'");
    viewHateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.hateNews(p0);
      }
    });

    // The row container opens the detail screen, as top_bar does.
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.openNewsDetail();
      }
    });


  }


  /**
   * After this the holder's view fields are null, so calling bind on that holder would throw a
   * NullPointerException.
   */
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.media = null;
    target.timeText = null;
    target.commentCount = null;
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
    target.bottomBar = null;
    target.commentCountTop = null;
    target.commentContainer = null;
    target.topBar = null;
    target.bottomLine1 = null;
    target.bottomLine2 = null;

    // Detaching the listeners stops later clicks from reaching a holder whose view fields are now
    // null.
    viewTopBar.setOnClickListener(null);
    viewTopBar = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewDislike.setOnClickListener(null);
    viewDislike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewHate.setOnClickListener(null);
    viewHate = null;
    viewHateIcon.setOnClickListener(null);
    viewHateIcon = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;

    // Cleared last, so any further unbind fails the check at the top.
    this.target = null;
  }
}
