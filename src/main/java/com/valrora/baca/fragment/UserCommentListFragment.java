/*
 * Lists comments for one user: either the comments they posted or the replies they received,
 * chosen by isReplyTag. onCreate builds a PersonalNotifyChecker for that user and mode, subscribes
 * a change listener and starts loading. It then logs one of three analytics events to Answers and
 * Firebase Analytics, depending on whether the viewed user is the signed-in one. onCreateView
 * attaches the adapter to a pull-to-refresh list, starts a refresh and gives the checker a
 * callback. updateCommentList copies the checker's comments into the adapter on each onStart.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.adapter.UserCommentListAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CommentInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.CommentChangeListener;
import com.valrora.baca.model_helper.PersonalNotifyChecker;
import com.valrora.baca.view.pullListView.BacaPullListView;

import java.util.List;

public class UserCommentListFragment extends BaseFragment {
    @BindView(R.id.list_view)
    protected BacaPullListView mCommentListView;

    @BindView(R.id.no_comment_hint)
    protected TextView mNoCommentView;

    /**
     * Set once in onCreate from the arguments: userId defaults to an empty string and isReplyTag
     * to false when absent.
     */
    String userId;
    boolean isReplyTag;
    /**
     * Created in onCreate before any view exists, so loading may already be under way when
     * onCreateView attaches the adapter.
     */
    PersonalNotifyChecker commentHelper;
    private final CommentChangeListener commentListener = new UserCommentRefreshListener(this);
    private UserCommentListAdapter commentAdapter;

    public static UserCommentListFragment newInstance(String userId, boolean isReplyTag) {
        UserCommentListFragment fragment = new UserCommentListFragment();

        Bundle arguments = new Bundle();
        arguments.putString("key_user_id", userId);
        arguments.putBoolean("key_reply_tag", isReplyTag);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();
        userId = arguments.getString("key_user_id", "");
        isReplyTag = arguments.getBoolean("key_reply_tag", false);

        // The listener is added before loadComments starts, so changes raised by that load reach
        // this fragment.
        commentHelper = new PersonalNotifyChecker(userId, isReplyTag);
        commentHelper.addCommentListener(commentListener);
        commentHelper.loadComments();

        // Needs a signed-in user. Comparing the two ids chooses which event name is logged.
        String currentUserId = AccountHelper.getInstance().getCurrentUser().getUserId();

        // The three branches cover every case: the signed-in user's received comments, their
        // posted comments, and any other user's comments whatever the tag. Each event carries the
        // viewed user id. Firebase Analytics errors are caught so they do not stop onCreate; the
        // Answers calls are not wrapped.
        if (userId.equals(currentUserId) && isReplyTag) {
            Answers.getInstance().logCustom(new CustomEvent("ViewMyRecivedComment")
                    .putCustomAttribute("UserId", userId));
            try {
                Bundle params = new Bundle();
                params.putString("UserId", userId);
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("ViewMyRecivedComment", params);
            } catch (Throwable t) { }
        } else if (userId.equals(currentUserId) && !isReplyTag) {
            Answers.getInstance().logCustom(new CustomEvent("ViewMyComment")
                    .putCustomAttribute("UserId", userId));
            try {
                Bundle params = new Bundle();
                params.putString("UserId", userId);
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("ViewMyComment", params);
            } catch (Throwable t) { }
        } else if (!userId.equals(currentUserId)) {
            Answers.getInstance().logCustom(new CustomEvent("ViewOthersComment")
                    .putCustomAttribute("UserId", userId));
            try {
                Bundle params = new Bundle();
                params.putString("UserId", userId);
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("ViewOthersComment", params);
            } catch (Throwable t) { }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_comment_list, null);
        ButterKnife.bind(this, view);

        // The adapter is given the same checker instance the fragment reads from.
        commentAdapter = new UserCommentListAdapter(this, commentHelper, mCommentListView);
        mCommentListView.setAdapter(commentAdapter);
        mCommentListView.setPullRefreshEnable(true);
        mCommentListView.setBacaOnListViewListener(new UserCommentLoadMoreListener(this));
        // The refresh starts as soon as the view is built, before onStart copies the current
        // comments into the adapter.
        mCommentListView.startRefresh();

        // The callback is set only here, so it is replaced each time the view is recreated.
        commentHelper.setCallback(new UserCommentListCallback(this));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        updateCommentList();
    }

    /**
     * Skips the adapter while no view exists, for example when the listener fires after onCreate
     * but before onCreateView. The next onStart copies the list in.
     */
    final void updateCommentList() {
        List<CommentInfo> comments = commentHelper.getComments();
        if (commentAdapter != null) {
            commentAdapter.setComments(comments, userId, isReplyTag);
        }
    }
}
