/*
 * Wires the video row holder to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on the holder. It also sets click listeners on the
 * tappable views. findRequiredView and its variants throw when an id is missing, and the quoted
 * strings only describe the field or method in that error. Views that are both a field and a click
 * target, hate_icon and top_bar, are looked up once, then cast and given a listener. According to
 * the description strings, both hate_icon and hate lead to hateNews, and both top_bar and
 * container lead to openNewsDetail.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SearchNewsListAdapter$ViewHolderVideo_ViewBinding<T extends SearchNewsListAdapter$ViewHolderVideo>
  implements Unbinder
{
  /**
   * Holder being bound; unbind clears it.
   */
  protected T target;
  /**
   * These View fields keep the click targets found below; unbind does not clear them or remove
   * their listeners.
   */
  private View hateIconView;
  private View topBarView;
  private View likeView;
  private View dislikeView;
  private View commentView;
  private View favoriteView;
  private View shareView;
  private View hateView;
  private View containerView;
  
  /**
   * Must run after the row layout is inflated, since every lookup is made in source.
   */
  public SearchNewsListAdapter$ViewHolderVideo_ViewBinding(T holder, View source)
  {
    target = holder;
    
    holder.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    holder.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    holder.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
    holder.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    // videoImageCover is a plain View field, so it is stored without a cast.
    holder.videoImageCover = Utils.findRequiredView(source, R.id.video_image_cover, "field 'videoImageCover'");
    holder.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
    holder.videoDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'videoDuration'", TextView.class);
    holder.youtubeFragmentContainer = Utils.findRequiredViewAsType(source, R.id.youtube_fragment_container, "field 'youtubeFragmentContainer'", FrameLayout.class);
    holder.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    holder.videoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'videoProgress'", ProgressBar.class);
    // The view is looked up once, then cast for the field and given a listener, rather than looked
    // up twice.
    hateIconView = Utils.findRequiredView(source, R.id.hate_icon, "field 'hateIcon' and method 'hateNews'");
    holder.hateIcon = Utils.castView(hateIconView, R.id.hate_icon, "field 'hateIcon'", ViewGroup.class);
    hateIconView.setOnClickListener(new SearchVideoHateIconClickListener(this, holder));
    holder.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    holder.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    holder.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    holder.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    holder.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    holder.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    holder.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
    holder.commentCountTop = Utils.findRequiredViewAsType(source, R.id.comment_count_top, "field 'commentCountTop'", TextView.class);
    holder.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    topBarView = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar' and method 'openNewsDetail'");
    holder.topBar = Utils.castView(topBarView, R.id.top_bar, "field 'topBar'", ViewGroup.class);
    topBarView.setOnClickListener(new SearchVideoTopBarClickListener(this, holder));
    holder.bottomLine1 = Utils.findRequiredView(source, R.id.bottom_line_1, "field 'bottomLine1'");
    holder.bottomLine2 = Utils.findRequiredView(source, R.id.bottom_line_2, "field 'bottomLine2'");
    // The like tap target is the separate R.id.like view, not the like_icon image bound above; the
    // same split holds for dislike and favorite.
    likeView = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView.setOnClickListener(new SearchVideoLikeClickListener(this, holder));
    dislikeView = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView.setOnClickListener(new SearchVideoDislikeClickListener(this, holder));
    commentView = Utils.findRequiredView(source, R.id.comment, "method 'commentNews'");
    commentView.setOnClickListener(new SearchVideoCommentClickListener(this, holder));
    favoriteView = Utils.findRequiredView(source, R.id.favorite, "method 'saveFavorite'");
    favoriteView.setOnClickListener(new SearchVideoFavoriteClickListener(this, holder));
    shareView = Utils.findRequiredView(source, R.id.share, "method 'shareNews'");
    shareView.setOnClickListener(new SearchVideoShareClickListener(this, holder));
    hateView = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateView.setOnClickListener(new SearchVideoHateClickListener(this, holder));
    // The whole container opens the detail screen, alongside the top bar.
    containerView = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView.setOnClickListener(new SearchVideoContainerClickListener(this, holder));
  }

  /**
   * Only drops the holder reference; the views stay on the holder and keep their listeners.
   */
  @Override
  public void unbind()
  {
    target = null;
  }
}
