package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * Binds the gallery row. Three image layouts are all bound: type1 with one image, and type2 and
 * type3 with three each. Every lookup is required, so the layout must define all of them.
 */
public class GameNewsListInnerAdapter$ViewHolderImageGallery_ViewBinding implements Unbinder {
  private GameNewsListInnerAdapter.ViewHolderImageGallery target;

  private View likeView;

  private View dislikeView;

  private View commentView;

  private View favoriteView;

  private View shareView;

  private View hateView;

  private View containerView;

  @UiThread
  public GameNewsListInnerAdapter$ViewHolderImageGallery_ViewBinding(
      final GameNewsListInnerAdapter.ViewHolderImageGallery target, View source) {
    this.target = target;

    View view;
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    // Icon and count views get no listener here. Taps are taken by the like, dislike and favorite
    // views bound below.
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'likeCount'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
    target.dislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
    target.favoriteIcon = Utils.findRequiredViewAsType(source, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    // Unlike the picture and joke rows, no comment icon is bound here, only the count.
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ViewGroup.class);
    target.imageType1Container = Utils.findRequiredViewAsType(source, R.id.image_type1_container, "field 'imageType1Container'", ViewGroup.class);
    target.imageType2Container = Utils.findRequiredViewAsType(source, R.id.image_type2_container, "field 'imageType2Container'", ViewGroup.class);
    target.imageType3Container = Utils.findRequiredViewAsType(source, R.id.image_type3_container, "field 'imageType3Container'", ViewGroup.class);
    target.imageType1Image1 = Utils.findRequiredViewAsType(source, R.id.image_type1_image1, "field 'imageType1Image1'", ImageView.class);
    target.imageType2Image1 = Utils.findRequiredViewAsType(source, R.id.image_type2_image1, "field 'imageType2Image1'", ImageView.class);
    target.imageType2Image2 = Utils.findRequiredViewAsType(source, R.id.image_type2_image2, "field 'imageType2Image2'", ImageView.class);
    target.imageType2Image3 = Utils.findRequiredViewAsType(source, R.id.image_type2_image3, "field 'imageType2Image3'", ImageView.class);
    target.imageType3Image1 = Utils.findRequiredViewAsType(source, R.id.image_type3_image1, "field 'imageType3Image1'", ImageView.class);
    target.imageType3Image2 = Utils.findRequiredViewAsType(source, R.id.image_type3_image2, "field 'imageType3Image2'", ImageView.class);
    target.imageType3Image3 = Utils.findRequiredViewAsType(source, R.id.image_type3_image3, "field 'imageType3Image3'", ImageView.class);
    target.imageCountText = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCountText'", TextView.class);
    // Lookups run in order and the first missing id throws. The views bound after it are then left
    // unset, and the views before it are already filled in.
    view = Utils.findRequiredView(source, R.id.like, "method 'likeNews'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // likeNews, dislikeNews, saveFavorite, shareNews and hateNews receive the tapped view.
        target.likeNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dislike, "method 'dislikeNews'");
    dislikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dislikeNews(v);
      }
    });
    // Comment taps go to viewCommentList, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.comment, "method 'viewCommentList'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCommentList();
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
    view = Utils.findRequiredView(source, R.id.hate, "method 'hateNews'");
    hateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hateNews(v);
      }
    });
    // The container is bound last, and a tap on it opens the detail.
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
    GameNewsListInnerAdapter.ViewHolderImageGallery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsTitle = null;
    target.media = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.dislikeIcon = null;
    target.dislikeCount = null;
    target.favoriteIcon = null;
    target.commentCount = null;
    target.imageContainer = null;
    target.imageType1Container = null;
    target.imageType2Container = null;
    target.imageType3Container = null;
    target.imageType1Image1 = null;
    target.imageType2Image1 = null;
    target.imageType2Image2 = null;
    target.imageType2Image3 = null;
    target.imageType3Image1 = null;
    target.imageType3Image2 = null;
    target.imageType3Image3 = null;
    target.imageCountText = null;

    this.likeView.setOnClickListener(null);
    this.likeView = null;
    this.dislikeView.setOnClickListener(null);
    this.dislikeView = null;
    this.commentView.setOnClickListener(null);
    this.commentView = null;
    this.favoriteView.setOnClickListener(null);
    this.favoriteView = null;
    this.shareView.setOnClickListener(null);
    this.shareView = null;
    this.hateView.setOnClickListener(null);
    this.hateView = null;
    this.containerView.setOnClickListener(null);
    this.containerView = null;

    this.target = null;
  }
}
