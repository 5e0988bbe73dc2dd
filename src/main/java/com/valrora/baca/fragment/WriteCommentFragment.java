/*
 * Lets the user write a comment, or a reply when a comment was passed in, on the news item whose
 * id arrives in the intent. newInstance copies the id and optional comment into arguments,
 * onCreate reads them, and onCreateView binds the views, sets the title and builds the progress
 * dialog that postComment later shows. postComment either warns about empty text, sends the
 * comment with a WriteCommentResultListener, or sends a signed-out user to the login screen.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.LoginActivity;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.CommentService;
import com.valrora.baca.model_helper.CommentSession;
import com.valrora.baca.util.ActivityUtil;
import com.umeng.analytics.MobclickAgent;

public class WriteCommentFragment extends BaseFragment {
    @BindView(R.id.action_bar_back_icon)
    protected ViewGroup mActionBarBack;

    @BindView(R.id.action_bar_title)
    protected TextView mActionBarTitle;

    @BindView(R.id.action_bar_submit_icon)
    protected ViewGroup mActionBarSubmit;

    @BindView(R.id.content)
    protected EditText mContent;

    private CommentSession commentHelper;
    private long newsId;
    private CommentInfo comment;
    /**
     * Created in onCreateView, so postComment depends on the view having been built first;
     * package-private so same-package classes can reach it.
     */
    ProgressDialog progressDialog;

    @OnClick(R.id.action_bar_back_icon)
    public void back() {
        Activity activity = getActivity();

        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @OnClick(R.id.action_bar_submit_icon)
    public void postComment() {
        // Text is trimmed first, so input of only spaces counts as empty and gets the warning.
        String content = mContent.getText().toString().trim();

        if (content.length() == 0) {
            // The alert needs an activity; without one an empty submit does nothing.
            if (getActivity() != null) {
                ActivityUtil.showAlert(getActivity(),
                        getResources().getString(R.string.warning),
                        getResources().getString(R.string.comment_is_empty));
            }
        } else {
            if (AccountHelper.getInstance().getCurrentUser().isLoggedIn()) {
                progressDialog.show();
                CommentService.sendComment(content, newsId, comment, new WriteCommentResultListener(this));
                MobclickAgent.onEvent(getActivity(), "SendComment");
            } else {
                // A signed-out user is sent to login with a comment-specific tip, and the typed
                // text stays in the field.
                LoginActivity.start(this, null, R.string.common_login_tip_for_comment);
            }
        }
    }

    public static WriteCommentFragment newInstance(Intent intent) {
        WriteCommentFragment fragment = new WriteCommentFragment();
        Bundle args = new Bundle();

        // newInstance stores 0 when the intent lacks an id, so the -1 default in onCreate applies
        // only to arguments built some other way.
        args.putLong("key_news_id", intent.getLongExtra("key_news_id", 0L));
        args.putParcelable("key_comment_info", intent.getParcelableExtra("key_comment_info"));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        newsId = args.getLong("key_news_id", -1L);
        comment = args.getParcelable("key_comment_info");
        commentHelper = new CommentSession(newsId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_write_comment, null);
        ButterKnife.bind(this, root);

        mActionBarBack.setVisibility(View.VISIBLE);
        mActionBarSubmit.setVisibility(View.VISIBLE);

        if (comment == null) {
            mActionBarTitle.setText(getResString(R.string.comment));
        } else {
            mActionBarTitle.setText(getResString(R.string.reply));
        }

        progressDialog = ActivityUtil.createProgressDialog(getActivity());

        return root;
    }
}
