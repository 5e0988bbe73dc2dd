/*
 * Takes comment text for one news item and sends it with an optional CommentInfo through
 * CommentService, and the result goes to BottomWriteCommentResultListener. newInstance copies the
 * news id, comment info and jump flag from the intent into arguments, and onCreate reads them
 * back. onCreateView binds the input and creates the progress dialog that postComment shows, so
 * the view must exist before posting.
 */
package com.valrora.baca.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.LoginActivity;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.CommentService;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.view.BacaEditTextPreIme;
import com.umeng.analytics.MobclickAgent;

public class BottomWriteCommentFragment extends BaseFragment {
  long newsId;
  private CommentInfo commentInfo;
  boolean needJumpToCommentList = false;
  ProgressDialog progressDialog;

  @BindView(R.id.content)
  protected BacaEditTextPreIme mContent;
  @OnClick
  public void closeWindow() {
    getActivity().finish();
  }

  @OnClick
  public void postComment() {
    // The text is trimmed, so input made only of whitespace counts as empty and shows a warning
    // instead of being posted.
    String content = mContent.getText().toString().trim();
    if (content.length() == 0) {
      if (getActivity() != null) {
        ActivityUtil.showAlert(
            getActivity(),
            getResources().getString(R.string.warning),
            getResources().getString(R.string.comment_is_empty));
      }
    } else if (AccountHelper.getInstance().getAccount().isLoggedIn()) {
      progressDialog.show();
      CommentService.sendComment(
          content,
          newsId,
          commentInfo,
          new BottomWriteCommentResultListener(BottomWriteCommentFragment.this));
      MobclickAgent.onEvent(getActivity(), "SendComment");
    } else {
      // A user who is not logged in goes to the login screen with a tip about commenting, and
      // nothing is sent.
      LoginActivity.start(BottomWriteCommentFragment.this,null,
          R.string.common_login_tip_for_comment);
    }
  }

  public static BottomWriteCommentFragment newInstance(Intent intent) {
    BottomWriteCommentFragment fragment = new BottomWriteCommentFragment();
    Bundle args = new Bundle();
    // A missing extra is stored as 0, so the -1 default in onCreate applies only to arguments that
    // lack the key.
    args.putLong("key_news_id", intent.getLongExtra("key_news_id", 0));
    args.putParcelable("key_comment_info", intent.getParcelableExtra("key_comment_info"));
    args.putBoolean("key_need_jump_to_comment_list", intent.getBooleanExtra("key_need_jump_to_comment_list", false));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    newsId = args.getLong("key_news_id", -1);
    commentInfo = args.getParcelable("key_comment_info");
    needJumpToCommentList = args.getBoolean("key_need_jump_to_comment_list", false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is inflated without a parent, so the layout parameters of the root are not applied.
    View view = inflater.inflate(R.layout.fragment_bottom_write_comment, null);
    ButterKnife.bind(this,view);
    progressDialog = ActivityUtil.createProgressDialog(getActivity());

    return view;
  }
}
