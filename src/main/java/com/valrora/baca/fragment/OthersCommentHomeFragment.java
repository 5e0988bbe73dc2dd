/*
 * Builds a profile header for another user and nests that user's comment list below it.
 * newInstance copies the user id, name and avatar url from the launching intent into the
 * arguments. onCreate reads them back with empty-string defaults. onCreateView binds the views,
 * loads the avatar, sets the name and adds a UserCommentListFragment into the content frame.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.view.BacaCircleImageView;

/**
 * Another user's avatar and name above the list of that user's comments.
 */
public class OthersCommentHomeFragment extends BaseFragment {
    @BindView(R.id.avatar)
    protected BacaCircleImageView mAvatar;

    @BindView(R.id.name)
    protected TextView mName;

    @BindView(R.id.back)
    protected ViewGroup mBack;

    @BindView(R.id.content)
    protected FrameLayout mContent;

    private String userId;
    private String userName;
    private String avatarUrl;

    @OnClick(R.id.back)
    public void back() {
        // getActivity is null once the fragment is detached, so back does nothing then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public static OthersCommentHomeFragment newInstance(Intent intent) {
        OthersCommentHomeFragment fragment = new OthersCommentHomeFragment();
        Bundle args = new Bundle();
        // Copying into the arguments bundle lets the values come back when the system recreates
        // the fragment, because arguments are restored with it.
        args.putString("key_user_id", intent.getStringExtra("key_user_id"));
        args.putString("key_user_name", intent.getStringExtra("key_user_name"));
        args.putString("key_user_avatar_url", intent.getStringExtra("key_user_avatar_url"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing or null extra becomes an empty string, so these three fields are never null.
        userId = args.getString("key_user_id", "");
        userName = args.getString("key_user_name", "");
        avatarUrl = args.getString("key_user_avatar_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others_comment_home, null);
        ButterKnife.bind(this, view);

        ImageCache.getInstance().loadImage(this, mAvatar, avatarUrl);
        mName.setText(userName);
        // The user's posted comments, the same list as the first tab of one's own comment home.
        if (getChildFragmentManager().findFragmentById(R.id.content) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.content, UserCommentListFragment.newInstance(userId, false))
                    .commit();
        }
        return view;
    }
}
