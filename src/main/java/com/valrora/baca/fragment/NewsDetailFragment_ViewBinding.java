/*
 * Connects NewsDetailFragment to its inflated layout. The constructor looks up every required view
 * by id in source and writes 38 of them into fields of the fragment. It also attaches click
 * listeners to 12 views, each listener built from this binding and the target. Five of those views
 * (home, favorite container, write comment, view comments and share in the bottom bar) are click
 * targets only and get no fragment field. The 12 clickable views are also kept in private fields,
 * so that unbind, which may run only once, can null the fragment's fields and detach every
 * listener.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaInvisibleWebView;
import com.valrora.baca.view.NoScrollListView;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

public class NewsDetailFragment_ViewBinding<T extends NewsDetailFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view; each is set in the constructor and cleared in unbind after its
   * listener is removed.
   */
  private View backView;

  private View likeLayoutView;

  private View dislikeLayoutView;

  private View hotCommentHintView;

  private View floatShareView;

  private View moreCommentView;

  private View viewSourceView;

  private View homeView;

  private View favoriteView;

  private View writeCommentView;

  private View viewCommentView;

  private View shareView;

  /**
   * A missing id, or a view of the wrong type, makes the matching lookup throw with its
   * description string, so the layout must contain every id used below.
   */
  public NewsDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched with findRequiredView and cast in a separate step, because the
    // untyped View is also needed for the listener and for the kept field.
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mActionBarBack' and method 'back'");
    target.mActionBarBack = Utils.castView(view, R.id.action_bar_back_icon, "field 'mActionBarBack'", ViewGroup.class);
    backView = view;
    view.setOnClickListener(new NewsDetailBackClickListener(this, target));
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    // Views with no click handler are fetched and cast in one call.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mMedia = Utils.findRequiredViewAsType(source, R.id.media, "field 'mMedia'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The YouTube container, the player WebView, the progress bar and the frame layout are bound
    // as plain fields; none of them gets a click listener here.
    target.mYoutubeContainer = Utils.findRequiredViewAsType(source, R.id.youtube_container, "field 'mYoutubeContainer'", ViewGroup.class);
    target.mYoutubePlayerWebview = Utils.findRequiredViewAsType(source, R.id.youtube_player_webview, "field 'mYoutubePlayerWebview'", WebView.class);
    target.mVideoProgress = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'mVideoProgress'", ProgressBar.class);
    target.mYoutubePlayerFrameLayout = Utils.findRequiredViewAsType(source, R.id.youtube_player_framelayout, "field 'mYoutubePlayerFrameLayout'", FrameLayout.class);
    target.mLazyView = Utils.findRequiredViewAsType(source, R.id.lazy_view, "field 'mLazyView'", ViewGroup.class);
    // The like and dislike layouts each get their own listener, while their icons and counts are
    // bound as plain fields.
    view = Utils.findRequiredView(source, R.id.like_layout, "field 'mLikeLayout' and method 'likeNews'");
    target.mLikeLayout = Utils.castView(view, R.id.like_layout, "field 'mLikeLayout'", ViewGroup.class);
    likeLayoutView = view;
    view.setOnClickListener(new LikeClickListener(this, target));
    target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'mLikeIcon'", ImageView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dislike_layout, "field 'mDislikeLayout' and method 'disLikeNews'");
    target.mDislikeLayout = Utils.castView(view, R.id.dislike_layout, "field 'mDislikeLayout'", ViewGroup.class);
    dislikeLayoutView = view;
    view.setOnClickListener(new DislikeClickListener(this, target));
    target.mDislikeIcon = Utils.findRequiredViewAsType(source, R.id.dislike_icon, "field 'mDislikeIcon'", ImageView.class);
    target.mDislikeCount = Utils.findRequiredViewAsType(source, R.id.dislike_count, "field 'mDislikeCount'", TextView.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_containeer, "field 'mAdContainer'", ViewGroup.class);
    target.mBottomFavIcon = Utils.findRequiredViewAsType(source, R.id.bottom_fav, "field 'mBottomFavIcon'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mRelativeNewsContainer = Utils.findRequiredViewAsType(source, R.id.relative_news_list, "field 'mRelativeNewsContainer'", ViewGroup.class);
    target.mRelativeNewslayoutList = Utils.findRequiredViewAsType(source, R.id.relative_news_list_view, "field 'mRelativeNewslayoutList'", ViewGroup.class);
    target.mHotCommentContainer = Utils.findRequiredViewAsType(source, R.id.hot_comment_container, "field 'mHotCommentContainer'", ViewGroup.class);
    // The hot-comment empty hint names the method 'writeComment', the same as the bottom write
    // button, but each view gets its own listener object.
    view = Utils.findRequiredView(source, R.id.hot_comment_no_comment_hint, "field 'mHotCommentNoCommentHint' and method 'writeComment'");
    target.mHotCommentNoCommentHint = Utils.castView(view, R.id.hot_comment_no_comment_hint, "field 'mHotCommentNoCommentHint'", ViewGroup.class);
    hotCommentHintView = view;
    view.setOnClickListener(new HotCommentHintClickListener(this, target));
    target.mHotCommentListView = Utils.findRequiredViewAsType(source, R.id.hot_comment_list, "field 'mHotCommentListView'", NoScrollListView.class);
    // The full-screen view, and the invisible web view with its container, are likewise bound
    // without listeners.
    target.mFullScreenView = Utils.findRequiredViewAsType(source, R.id.fullscreen_custom_content, "field 'mFullScreenView'", ViewGroup.class);
    target.mInvisibleWebview = Utils.findRequiredViewAsType(source, R.id.invisiable_webview, "field 'mInvisibleWebview'", BacaInvisibleWebView.class);
    target.mInvisibleWebviewContainer = Utils.findRequiredViewAsType(source, R.id.invisiable_webview_container, "field 'mInvisibleWebviewContainer'", ViewGroup.class);
    // float_share and bottom_share both name 'shareNews' in their descriptions, and each gets a
    // separate listener.
    view = Utils.findRequiredView(source, R.id.float_share, "field 'mFloatShare' and method 'shareNews'");
    target.mFloatShare = Utils.castView(view, R.id.float_share, "field 'mFloatShare'", ImageView.class);
    floatShareView = view;
    view.setOnClickListener(new FloatShareClickListener(this, target));
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.common_action_bar, "field 'mActionBar'", ViewGroup.class);
    target.mSaveImageProgress = Utils.findRequiredViewAsType(source, R.id.save_image_progress, "field 'mSaveImageProgress'", ProgressBar.class);
    // The tag block (container, flow layout, cover container, background and close image) is bound
    // without listeners; this class attaches no click handler to mTagCoverClose.
    target.mTagsContainer = Utils.findRequiredViewAsType(source, R.id.news_tags_container, "field 'mTagsContainer'", ViewGroup.class);
    target.mTags = Utils.findRequiredViewAsType(source, R.id.news_tags, "field 'mTags'", TagFlowLayout.class);
    target.mTagCoverContainer = Utils.findRequiredViewAsType(source, R.id.tag_cover_container, "field 'mTagCoverContainer'", ViewGroup.class);
    target.mTagCoverBg = Utils.findRequiredViewAsType(source, R.id.tag_cover_bg, "field 'mTagCoverBg'", ImageView.class);
    target.mTagCoverClose = Utils.findRequiredViewAsType(source, R.id.tag_cover_close, "field 'mTagCoverClose'", ImageView.class);
    // click_to_more_comment and bottom_view_comment both name 'viewCommentList' in their
    // descriptions.
    view = Utils.findRequiredView(source, R.id.click_to_more_comment, "field 'mClickToMoreComment' and method 'viewCommentList'");
    target.mClickToMoreComment = Utils.castView(view, R.id.click_to_more_comment, "field 'mClickToMoreComment'", TextView.class);
    moreCommentView = view;
    view.setOnClickListener(new ViewMoreCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_source, "field 'mViewSource' and method 'ViewSource'");
    target.mViewSource = Utils.castView(view, R.id.view_source, "field 'mViewSource'", TextView.class);
    viewSourceView = view;
    view.setOnClickListener(new ViewSourceClickListener(this, target));
    // From here on the five bottom-bar views are bound only for clicks: no fragment field is set,
    // and each description mentions only the method.
    view = Utils.findRequiredView(source, R.id.bottom_home, "method 'toHome'");
    homeView = view;
    view.setOnClickListener(new HomeClickListener(this, target));
    // The listener goes on bottom_fav_container, while the separate bottom_fav view was bound to
    // mBottomFavIcon above.
    view = Utils.findRequiredView(source, R.id.bottom_fav_container, "method 'favoriteNews'");
    favoriteView = view;
    view.setOnClickListener(new FavoriteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bottom_write_comment, "method 'writeComment'");
    writeCommentView = view;
    view.setOnClickListener(new WriteCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bottom_view_comment, "method 'viewCommentList'");
    viewCommentView = view;
    view.setOnClickListener(new ViewCommentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.bottom_share, "method 'shareNews'");
    shareView = view;
    view.setOnClickListener(new ShareClickListener(this, target));
  }

  /**
   * Clears the fragment's fields first, then the listeners, then target; the null check on target
   * makes a second call throw.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 38 fields set by the constructor are nulled, so the fragment holds no view references
    // after unbinding.
    target.mActionBarBack = null;
    target.mActionBarTitle = null;
    target.mScrollView = null;
    target.mMedia = null;
    target.mTimeText = null;
    target.mTitle = null;
    target.mYoutubeContainer = null;
    target.mYoutubePlayerWebview = null;
    target.mVideoProgress = null;
    target.mYoutubePlayerFrameLayout = null;
    target.mLazyView = null;
    target.mLikeLayout = null;
    target.mLikeIcon = null;
    target.mLikeCount = null;
    target.mDislikeLayout = null;
    target.mDislikeIcon = null;
    target.mDislikeCount = null;
    target.mAdContainer = null;
    target.mBottomFavIcon = null;
    target.mCommentCount = null;
    target.mRelativeNewsContainer = null;
    target.mRelativeNewslayoutList = null;
    target.mHotCommentContainer = null;
    target.mHotCommentNoCommentHint = null;
    target.mHotCommentListView = null;
    target.mFullScreenView = null;
    target.mInvisibleWebview = null;
    target.mInvisibleWebviewContainer = null;
    target.mFloatShare = null;
    target.mActionBar = null;
    target.mSaveImageProgress = null;
    target.mTagsContainer = null;
    target.mTags = null;
    target.mTagCoverContainer = null;
    target.mTagCoverBg = null;
    target.mTagCoverClose = null;
    target.mClickToMoreComment = null;
    target.mViewSource = null;

    // Each of the 12 kept views has its listener removed before its reference is dropped. The five
    // bottom-bar views are reachable only through these fields, since the fragment has no field
    // for them.
    backView.setOnClickListener(null);
    backView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    dislikeLayoutView.setOnClickListener(null);
    dislikeLayoutView = null;
    hotCommentHintView.setOnClickListener(null);
    hotCommentHintView = null;
    floatShareView.setOnClickListener(null);
    floatShareView = null;
    moreCommentView.setOnClickListener(null);
    moreCommentView = null;
    viewSourceView.setOnClickListener(null);
    viewSourceView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    writeCommentView.setOnClickListener(null);
    writeCommentView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Marks the binding as cleared for the guard at the top of unbind.
    this.target = null;
  }
}
