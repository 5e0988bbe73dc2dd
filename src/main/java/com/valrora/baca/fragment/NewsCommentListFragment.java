/*
 * Shows the comments of one news item and lets the user open the comment composer. newInstance
 * copies the news id from an intent into the fragment arguments. onCreate reads the id back, opens
 * a CommentSession for it and registers a change listener. onCreateView builds the adapter around
 * that same session, starts the list's refresh animation and installs a state listener. Comments
 * reach the screen through updateCommentList, which acts only once dataReady is true, and through
 * restoreCommentList on every start.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.activity.BottomWriteCommentActivity;
import com.valrora.baca.adapter.NewsCommentListAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.CommentChangeListener;
import com.valrora.baca.model_helper.CommentSession;
import com.valrora.baca.view.pullListView.BacaPullListView;

import java.util.List;

public class NewsCommentListFragment extends BaseFragment {

  /**
   * Id of the news item whose comments are shown; it is -1 when the intent had no id extra.
   */
  long newsId;
  /**
   * Gate for updateCommentList: until this is true, that method leaves the list and its refresh
   * animation untouched.
   */
  boolean dataReady;
  private NewsCommentListAdapter adapter;
  /**
   * Built with this fragment when the fragment is constructed, and registered with the session in
   * onCreate.
   */
  private final CommentChangeListener commentListener = new CommentRefreshListener(this);
  /**
   * Created in onCreate, so it already exists when onCreateView hands it to the adapter.
   */
  private CommentSession commentListHelper;
  @BindView(R.id.action_bar_back_icon) protected ViewGroup mActionBarback;
  @BindView(R.id.action_bar_title) protected TextView mActionBarTitle;
  @BindView(R.id.list_view) protected BacaPullListView mCommentListView;
  @BindView(R.id.write_comment) protected ViewGroup mWriteCommentBtn;
  @BindView(R.id.no_comment_hint) protected TextView mNoCommentView;
  @BindView(R.id.no_comment_tag) protected ViewGroup mNoCommentTag;
  @BindView(R.id.no_comment_tag_image) protected ImageView mNoCommentTagImage;

  @OnClick(R.id.action_bar_back_icon) public void back() {
    Activity activity = getActivity();
    // getActivity returns null once the fragment is detached; the click is then ignored.
    if (activity != null) {
      activity.finish();
    }
  }

  @OnClick({R.id.write_comment, R.id.no_comment_hint}) public void writeComment() {
    BottomWriteCommentActivity.start(this, newsId, false);
    
    // Answers
    // 这是写评论按钮
    try {
      // Analytics errors are caught and dropped, so a logging failure does not break the click
      // after the composer has already been launched.
      Answers.getInstance().logCustom(new CustomEvent("WriteCommentByUser")
              .putCustomAttribute("Where", "CommentListPage"));
    } catch (Throwable e) {
    }

    // firebase
    try {
      Bundle bundle = new Bundle();
      bundle.putString("Where", "CommentListPage");

      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BacaApp.getApplication());
      firebaseAnalytics.logEvent("WriteCommentByUser", bundle);
    } catch (Throwable e) {
    }
  }

  /**
   * The id is passed through the arguments Bundle, which Android keeps when it recreates the
   * fragment; a missing extra is stored as -1.
   */
  public static NewsCommentListFragment newInstance(Intent intent) {
    NewsCommentListFragment fragment = new NewsCommentListFragment();

    Bundle bundle = new Bundle();
    long newsId = intent.getLongExtra("key_news_id", -1L);
    bundle.putLong("key_news_id", newsId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    // Expects the arguments set by newInstance; without them getArguments returns null and this
    // line throws.
    newsId = bundle.getLong("key_news_id", -1L);

    // 1、open comment list
    commentListHelper = new CommentSession(newsId);
    commentListHelper.addCommentChangeListener(commentListener);


    // Answers
    // 点击查看评论列表
    Answers.getInstance().logCustom(new CustomEvent("ViewComment")
            .putCustomAttribute("NewsId", newsId)
            .putCustomAttribute("UserId", AccountHelper.getInstance().getCurrentUser().getUserId()));

    // firebase
    try {
      Bundle params = new Bundle();
      params.putLong("NewsId", newsId);
      params.putString("UserId", AccountHelper.getInstance().getCurrentUser().getUserId());

      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(BacaApp.getApplication());
      firebaseAnalytics.logEvent("ViewComment", params);
    } catch (Throwable e) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_news_comment_list, null);
    ButterKnife.bind(this, view);

    mActionBarback.setVisibility(View.VISIBLE);
    mActionBarTitle.setText(getString(R.string.comment));
    adapter = new NewsCommentListAdapter(this, newsId, mCommentListView, commentListHelper);
    mCommentListView.setAdapter(adapter);
    // The animation keeps running until updateCommentList sees dataReady and stops it.
    mCommentListView.startRefreshing();

    // Installed last, after the adapter and every bound view are in place.
    commentListHelper.setStateListener(new CommentStateListener(this));
    return view;
  }

  @Override public void onStart() {
    super.onStart();
    // Runs on every start, including a return from the composer, so comments the session already
    // holds are shown again.
    restoreCommentList();
  }

  /**
   * Either fills the adapter and shows the list, or, for an empty list, hides the list and shows
   * the hint and tag. For example, with 3 comments the list is visible and the tag image is
   * cleared; with 0 comments the image is loaded instead.
   */
  final void updateCommentList() {
    if (dataReady) {
      mCommentListView.stopRefreshing();
      List<CommentInfo> list = commentListHelper.getComments();
      if (list.size() > 0) {
        adapter.setComments(list);
        mCommentListView.setVisibility(View.VISIBLE);
        mNoCommentView.setVisibility(View.GONE);
        mNoCommentTag.setVisibility(View.GONE);
        // Drops the tag image so the view does not keep its bitmap while the list is shown.
        mNoCommentTagImage.setImageDrawable(null);
      } else {
        mCommentListView.setVisibility(View.GONE);
        mNoCommentView.setVisibility(View.VISIBLE);
        mNoCommentTag.setVisibility(View.VISIBLE);

        // An OutOfMemoryError while decoding the drawable is swallowed; the tag is then shown
        // without its image.
        try {
          mNoCommentTagImage.setImageResource(R.drawable.ic_search_no_result);
        } catch (OutOfMemoryError error) {
        }
      }
    }
  }

  // Reloads the comments after they changed elsewhere (a comment was posted); the state listener
  // shows them.
  final void refreshComments() {
    commentListHelper.refreshComments();
  }

  // Shows already loaded comments once the views exist
  final void restoreCommentList() {
    List<CommentInfo> list = commentListHelper.getComments();
    // The adapter and every view must be set, which holds only between onCreateView and unbinding;
    // otherwise nothing happens.
    if ((adapter != null) && (mCommentListView != null) && (mNoCommentView != null)
        && (mNoCommentTag != null) && (mNoCommentTagImage != null)) {
      // Unlike updateCommentList, an empty list changes nothing here, and the refresh animation is
      // left running.
      if (list.size() > 0) {
        adapter.setComments(list);
        mCommentListView.setVisibility(View.VISIBLE);
        mNoCommentView.setVisibility(View.GONE);
        mNoCommentTag.setVisibility(View.GONE);
        mNoCommentTagImage.setImageDrawable(null);
      }
    }
  }
}
