/*
 * Wires the news-detail layout to the fragment's fields and click handlers. The constructor finds
 * each required view in the inflated source by id and casts it to the type the fragment field
 * expects. It stores the view on the target, and for clickable views it adds a debounced listener
 * that calls a target method. It must run on the UI thread after the layout exists, because a
 * missing id or a wrong view type throws at once. Several views share one handler, so an action
 * such as sharing or writing a comment can be reached from both the article body and the bottom
 * bar.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.NoScrollListView;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

/**
 * All lookups and listener wiring happen in the constructor, so a view added to the layout later
 * is not bound.
 */
public class NewsDetailFragmentForSpecialTrending_ViewBinding implements Unbinder {
  /**
   * Each of these fields keeps one view that got a click listener in the constructor. Each is
   * assigned exactly once there.
   */
  private View viewActionBarBack;
  private View viewLikeLayout;
  private View viewDislikeLayout;
  private View viewHotCommentNoCommentHint;
  private View viewClickToMoreComment;
  private View viewSourceContainer;
  private View viewBottomHome;
  private View viewBottomFavContainer;
  private View viewBottomWriteComment;
  private View viewBottomViewComment;
  private View viewBottomShare;
  private View viewMoreShareButton;
  private View viewFacebookShareButton;
  private View viewWhatsappShareButton;

  /**
   * Fields are written directly on the target, so the fragment's fields must stay non-private and
   * in this package. Renaming a field or handler in the fragment needs the matching change here.
   */
  @UiThread
  public NewsDetailFragmentForSpecialTrending_ViewBinding(final NewsDetailFragmentForSpecialTrending target,
      View source) {
    View view;
    // The description string goes into the exception message when the id is missing. It names both
    // the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mActionBarBack' and method 'back'");
    // castView throws if the found view is not a ViewGroup, so the element type in the layout and
    // the field type must agree.
    target.mActionBarBack = Utils.castView(view, R.id.action_bar_back_icon, "field 'mActionBarBack'", ViewGroup.class);
    viewActionBarBack = view;
    // The debouncing listener drops a rapid repeated click, so a double tap does not run back()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mMedia = Utils.findRequiredViewAsType(source, R.id.media, "field 'mMedia'", TextView.class);
    target.mTimeIcon = Utils.findRequiredViewAsType(source, R.id.time_icon, "field 'mTimeIcon'", ImageView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'mTitle'", TextView.class);
    target.mLazyView = Utils.findRequiredViewAsType(source, R.id.lazy_view, "field 'mLazyView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.like_layout, "field 'mLikeLayout' and method 'likeNews'");
    target.mLikeLayout = Utils.castView(view, R.id.like_layout, "field 'mLikeLayout'", ViewGroup.class);
    viewLikeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, so likeNews receives the same view that is stored in
        // mLikeLayout.
        target.likeNews(v);
      }
    });
    target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'mLikeIcon'", ImageView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    // Like and dislike have separate containers and handlers. Only likeNews receives the view.
    view = Utils.findRequiredView(source, R.id.dislike_layout, "field 'mDislikeLayout' and method 'disLikeNews'");
    target.mDislikeLayout = Utils.castView(view, R.id.dislike_layout, "field 'mDislikeLayout'", ViewGroup.class);
    viewDislikeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disLikeNews();
      }
    });
    target.mDislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'mDislikeIcon'", ImageView.class);
    target.mDislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'mDislikeCount'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", ViewGroup.class);
    target.mBottomFavIcon = Utils.findRequiredViewAsType(source, R.id.bottom_fav, "field 'mBottomFavIcon'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mRelativeNewsContainer = Utils.findRequiredViewAsType(source, R.id.relative_news_list, "field 'mRelativeNewsContainer'", ViewGroup.class);
    target.mRelativeNewslayoutList = Utils.findRequiredViewAsType(source, R.id.relative_news_list_view, "field 'mRelativeNewslayoutList'", ViewGroup.class);
    target.mHotCommentContainer = Utils.findRequiredViewAsType(source, R.id.hot_comment_container, "field 'mHotCommentContainer'", ViewGroup.class);
    // This hint and bottom_write_comment further down both call writeComment, so the comment entry
    // point is the same from either place.
    view = Utils.findRequiredView(source, R.id.hot_comment_no_comment_hint, "field 'mHotCommentNoCommentHint' and method 'writeComment'");
    target.mHotCommentNoCommentHint = Utils.castView(view, R.id.hot_comment_no_comment_hint, "field 'mHotCommentNoCommentHint'", ViewGroup.class);
    viewHotCommentNoCommentHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.writeComment();
      }
    });
    target.mHotCommentListView = Utils.findRequiredViewAsType(source, R.id.hot_comment_list, "field 'mHotCommentListView'", NoScrollListView.class);
    target.mInvisibleWebviewContainer = Utils.findRequiredViewAsType(source, R.id.invisiable_webview_container, "field 'mInvisibleWebviewContainer'", ViewGroup.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", ViewGroup.class);
    target.mSaveImageProgress = Utils.findRequiredViewAsType(source, R.id.save_image_progress, "field 'mSaveImageProgress'", ProgressBar.class);
    target.mTagsContainer = Utils.findRequiredViewAsType(source, R.id.news_tags_container, "field 'mTagsContainer'", ViewGroup.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.news_tags, "field 'mTags'", TagFlowLayout.class);
    target.mTagCoverContainer = Utils.findRequiredViewAsType(source, R.id.tag_cover_container, "field 'mTagCoverContainer'", ViewGroup.class);
    target.mTagCoverBg = Utils.findRequiredViewAsType(source, R.id.tag_cover_bg, "field 'mTagCoverBg'", ImageView.class);
    target.mTagCoverClose = Utils.findRequiredViewAsType(source, R.id.tag_cover_close, "field 'mTagCoverClose'", ImageView.class);
    // click_to_more_comment and bottom_view_comment below both call viewCommentList and each
    // passes its own view. Only this one is also stored as a field.
    view = Utils.findRequiredView(source, R.id.click_to_more_comment, "field 'mClickToMoreComment' and method 'viewCommentList'");
    target.mClickToMoreComment = Utils.castView(view, R.id.click_to_more_comment, "field 'mClickToMoreComment'", TextView.class);
    viewClickToMoreComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCommentList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_source_container, "field 'mViewSourceContainer' and method 'ViewSource'");
    target.mViewSourceContainer = Utils.castView(view, R.id.view_source_container, "field 'mViewSourceContainer'", ViewGroup.class);
    viewSourceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ViewSource();
      }
    });
    // From here on, views are looked up only to carry a listener. The fragment gets no field for
    // them, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.bottom_home, "method 'toHome'");
    viewBottomHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toHome();
      }
    });
    // The container takes the click, while the bottom_fav icon inside the layout is bound only as
    // the mBottomFavIcon field.
    view = Utils.findRequiredView(source, R.id.bottom_fav_container, "method 'favoriteNews'");
    viewBottomFavContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favoriteNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_write_comment, "method 'writeComment'");
    viewBottomWriteComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.writeComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_view_comment, "method 'viewCommentList'");
    viewBottomViewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewCommentList(v);
      }
    });
    // bottom_share and more_share_button both call shareNews. The view argument is the only thing
    // that differs between the two calls.
    view = Utils.findRequiredView(source, R.id.bottom_share, "method 'shareNews'");
    viewBottomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNews(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_share_button, "method 'shareNews'");
    viewMoreShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNews(v);
      }
    });
    // These last two share buttons call handlers that take no view argument.
    view = Utils.findRequiredView(source, R.id.facebook_share_button, "method 'shareNewsForFacebook'");
    viewFacebookShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNewsForFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.whatsapp_share_button, "method 'shareNewsForWhatsApp'");
    viewWhatsappShareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareNewsForWhatsApp();
      }
    });
  }

  /**
   * The body is empty, so calling it clears nothing. The target's view fields and every listener
   * set in the constructor stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
