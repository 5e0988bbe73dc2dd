/*
 * Wires a PersonalHomeFragment to its inflated layout: the constructor fills ten view fields and
 * attaches click listeners to seven of them, each forwarding to one of the fragment's handler
 * methods. Every lookup is required, so a layout missing any of these ids makes construction
 * throw. The clicked views are also kept in private fields, so unbind() can detach exactly the
 * listeners attached here after it has nulled the fragment's fields.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaCircleImageView;

public class PersonalHomeFragment_ViewBinding<T extends PersonalHomeFragment> implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); its null value is how unbind() detects a
   * repeated call and throws.
   */
  protected T target;

  private View noticeLayoutView;

  private View avatarView;

  private View loginView;

  private View commentView;

  private View favoriteView;

  private View settingView;

  private View logoutView;

  public PersonalHomeFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.mNoticeDot = Utils.findRequiredViewAsType(view, R.id.notice_dot, "field 'mNoticeDot'", ImageView.class);
    View view1;
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast. The description string names both uses, so a missing-id error points at each of
    // them.
    view1 = Utils.findRequiredView(view, R.id.notice_layout, "field 'mNoticeLayout' and method 'viewNotice'");
    target.mNoticeLayout = Utils.castView(view1, R.id.notice_layout, "field 'mNoticeLayout'", ViewGroup.class);
    noticeLayoutView = view1;
    // DebouncingOnClickListener forwards through doClick and drops repeat clicks that arrive in
    // quick succession, so a double tap does not run viewNotice twice.
    noticeLayoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewNotice();
      }
    });
    View view2;
    view2 = Utils.findRequiredView(view, R.id.avatar, "field 'mAvatar' and method 'avatarLogin'");
    target.mAvatar = Utils.castView(view2, R.id.avatar, "field 'mAvatar'", BacaCircleImageView.class);
    avatarView = view2;
    avatarView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLogin();
      }
    });
    target.mName = Utils.findRequiredViewAsType(view, R.id.name, "field 'mName'", TextView.class);
    View view3;
    view3 = Utils.findRequiredView(view, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = Utils.castView(view3, R.id.login, "field 'mLogin'", ViewGroup.class);
    loginView = view3;
    loginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.mCommentDot = Utils.findRequiredViewAsType(view, R.id.comment_dot, "field 'mCommentDot'", ImageView.class);
    View view4;
    view4 = Utils.findRequiredView(view, R.id.comment, "field 'mComment' and method 'viewComment'");
    target.mComment = Utils.castView(view4, R.id.comment, "field 'mComment'", ViewGroup.class);
    commentView = view4;
    commentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewComment();
      }
    });
    View view5;
    view5 = Utils.findRequiredView(view, R.id.favorite, "field 'mFavorite' and method 'viewFavorite'");
    target.mFavorite = Utils.castView(view5, R.id.favorite, "field 'mFavorite'", ViewGroup.class);
    favoriteView = view5;
    favoriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFavorite();
      }
    });
    View view6;
    view6 = Utils.findRequiredView(view, R.id.setting, "field 'mSetting' and method 'viewSetting'");
    target.mSetting = Utils.castView(view6, R.id.setting, "field 'mSetting'", ViewGroup.class);
    settingView = view6;
    settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSetting();
      }
    });
    View view7;
    view7 = Utils.findRequiredView(view, R.id.logout, "field 'mLogout' and method 'logOut'");
    target.mLogout = Utils.castView(view7, R.id.logout, "field 'mLogout'", ViewGroup.class);
    logoutView = view7;
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind() is rejected even if a later step
    // in this call were to throw.
    this.target = null;

    target.mNoticeDot = null;
    target.mNoticeLayout = null;
    target.mAvatar = null;
    target.mName = null;
    target.mLogin = null;
    target.mCommentDot = null;
    target.mComment = null;
    target.mFavorite = null;
    target.mSetting = null;
    target.mLogout = null;

    // Listeners are removed through the stored views rather than the target's fields, because
    // those fields were just nulled above.
    noticeLayoutView.setOnClickListener(null);
    noticeLayoutView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
