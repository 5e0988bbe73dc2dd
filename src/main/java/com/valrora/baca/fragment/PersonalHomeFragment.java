/*
 * Shows the personal home screen: the login state with avatar and name, the notice and
 * unread-comment dots, and entry points to comments, favorites, settings, notices, login and
 * logout. updateViews refreshes all of this. It runs after binding in onCreateView, in each
 * onStart, on account changes while the fragment is started, and after a login started from the
 * login row. Click handlers that need an account check the account state first. When logged out
 * they go through LoginActivity and open the target screen only once login completes.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.FavoriteNewsListActivity;
import com.valrora.baca.activity.LoginActivity;
import com.valrora.baca.activity.NoticeListActivity;
import com.valrora.baca.activity.SettingActivity;
import com.valrora.baca.activity.UserCommentHomeActivity;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.Action;
import com.valrora.baca.model_helper.BannerModel;
import com.valrora.baca.model_helper.PersonalNotifyChecker;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.view.BacaCircleImageView;
import com.valrora.baca.view.LogOutDialog;

public class PersonalHomeFragment extends BaseFragment {
    public static final String TAG = CommonUtils.buildLogTag(PersonalHomeFragment.class);
    @BindView(R.id.notice_layout)
    protected ViewGroup mNoticeLayout;
    @BindView(R.id.notice_dot)
    protected ImageView mNoticeDot;
    @BindView(R.id.avatar)
    protected BacaCircleImageView mAvatar;
    @BindView(R.id.name)
    protected TextView mName;
    @BindView(R.id.login)
    protected ViewGroup mLogin;
    @BindView(R.id.comment_dot)
    protected ImageView mCommentDot;
    @BindView(R.id.comment)
    protected ViewGroup mComment;
    @BindView(R.id.favorite)
    protected ViewGroup mFavorite;
    @BindView(R.id.logout)
    protected ViewGroup mLogout;
    @BindView(R.id.setting)
    protected ViewGroup mSetting;

    private ImageCache imageCache = ImageCache.getInstance();
    private AccountHelper userManager = AccountHelper.getInstance();
    /**
     * Registered with the account helper only between onStart and onStop, so account changes
     * refresh the views only while the fragment is started.
     */
    private final Action userChangeListener = new Action() {
        @Override
        public void doAction() {
            updateViews();
        }
    };

    public static PersonalHomeFragment newInstance() {
        return new PersonalHomeFragment();
    }

    @OnClick
    public void avatarLogin() {
        AdRecord userInfo = userManager.getUserInfo();
        // A logged-in user goes straight to their comment home; otherwise login is started, and
        // the comment home opens only if onLoginComplete is called.
        if (userInfo.isLoggedIn()) {
            UserCommentHomeActivity.start(PersonalHomeFragment.this);
        } else {
            LoginActivity.start(PersonalHomeFragment.this, new LoginActivity.OnLoginResultListener() {
                @Override
                public void onLoginComplete() {
                    UserCommentHomeActivity.start(PersonalHomeFragment.this);
                }
            });
        }
    }

    @OnClick
    public void login() {
        // Unlike the avatar click, a completed login here only refreshes this screen instead of
        // opening another one.
        LoginActivity.start(PersonalHomeFragment.this, new LoginActivity.OnLoginResultListener() {
            @Override
            public void onLoginComplete() {
                updateViews();
            }
        });
    }

    @OnClick
    public void viewComment() {
        AdRecord userInfo = userManager.getUserInfo();
        if (userInfo.isLoggedIn()) {
            UserCommentHomeActivity.start(PersonalHomeFragment.this);
        } else {
            // Same routing as avatarLogin, but the login screen also gets a string resource
            // telling the user that commenting needs an account.
            LoginActivity.start(PersonalHomeFragment.this, new LoginActivity.OnLoginResultListener() {
                @Override
                public void onLoginComplete() {
                    UserCommentHomeActivity.start(PersonalHomeFragment.this);
                }
            }, R.string.common_login_tip_for_comment);
        }
    }

    @OnClick
    public void viewFavorite() {
        FavoriteNewsListActivity.start(PersonalHomeFragment.this);
    }

    @OnClick
    public void viewSetting() {
        SettingActivity.start(PersonalHomeFragment.this);
    }

    @OnClick
    public void logOut() {
        // The button stays disabled while the dialog is open, so a second tap cannot stack another
        // dialog; both dialog outcomes enable it again.
        mLogout.setEnabled(false);
        if (getActivity() != null) {
            LogOutDialog dialog = new LogOutDialog(getActivity());
            dialog.setListener(new LogOutDialog.LogoutListener() {
                @Override
                public void logout() {
                    mLogout.setEnabled(true);
                }

                @Override
                public void cancel() {
                    mLogout.setEnabled(true);
                }
            });
            dialog.show();
        }
    }

    @OnClick
    public void viewNotice() {
        // The notice is marked read before the list opens, so a later updateViews call can hide
        // the dot.
        BannerModel.getInstance().markNoticeRead();
        NoticeListActivity.start(PersonalHomeFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against
        // container; binding must come before updateViews, which touches the bound views.
        View rootView = inflater.inflate(R.layout.fragment_personal_home, null);
        ButterKnife.bind(PersonalHomeFragment.this, rootView);

        updateViews();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is added before the refresh, so a change right after it is still caught,
        // while the refresh itself covers anything that changed while stopped.
        userManager.addListener(userChangeListener);
        updateViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        userManager.removeListener(userChangeListener);
    }

    final void updateViews() {
        if (userManager.getUserInfo().isLoggedIn()) {
            showLoggedInState();
        } else {
            showLoggedOutState();
        }
        // A new notice reveals both the layout and its dot; with none, only the dot is hidden and
        // the layout keeps whatever visibility it already had.
        if (BannerModel.getInstance().hasNewNotice()) {
            mNoticeLayout.setVisibility(View.VISIBLE);
            mNoticeDot.setVisibility(View.VISIBLE);
        } else {
            mNoticeDot.setVisibility(View.GONE);
        }
        if (PersonalNotifyChecker.hasUnreadComment()) {
            mCommentDot.setVisibility(View.VISIBLE);
        } else {
            mCommentDot.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps the login row for the logout row, then picks the avatar source: avatarUrl if
     * non-empty, else avatarOriginUrl, else the bundled default, which is also the placeholder and
     * error image for the loaded cases.
     */
    final void showLoggedInState() {
        mLogout.setVisibility(View.VISIBLE);
        mLogin.setVisibility(View.GONE);
        AdRecord userInfo = userManager.getUserInfo();
        if (userInfo != null) {
            String avatarUrl = userInfo.getAvatarUrl();
            String avatarOriginUrl = userInfo.getAvatarOriginUrl();
            if (!TextUtils.isEmpty(avatarUrl)) {
                imageCache.displayImage(PersonalHomeFragment.this, mAvatar, avatarUrl, R.drawable.im_default_avatar_no_border, R.drawable.im_default_avatar_no_border);
            } else if (!TextUtils.isEmpty(avatarOriginUrl)) {
                imageCache.displayImage(PersonalHomeFragment.this, mAvatar, avatarOriginUrl, R.drawable.im_default_avatar_no_border, R.drawable.im_default_avatar_no_border);
            } else {
                // Any Throwable from setting the default drawable, such as running out of memory,
                // is swallowed so the name below is still set.
                try {
                    mAvatar.setImageResource(R.drawable.im_default_avatar_no_border);
                } catch (Throwable ignored) {
                }
            }
        }
        mName.setText(userManager.getUserInfo().getName());
    }

    /**
     * Resets to the anonymous look: login row shown, logout row hidden, default avatar, and the
     * log-in label in place of a name.
     */
    final void showLoggedOutState() {
        mLogout.setVisibility(View.GONE);
        mLogin.setVisibility(View.VISIBLE);
        try {
            mAvatar.setImageResource(R.drawable.im_default_avatar_no_border);
        } catch (Throwable ignored) {
        }
        mName.setText(R.string.log_in);
    }
}
