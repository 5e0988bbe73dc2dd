/*
 * Connects SettingFragment's fields and click handlers to views found by id in the inflated
 * layout. The constructor assigns each bound field and gives each clickable view a listener object
 * that carries both this binding and the target. Views that take a listener are also kept in
 * fields, so unbind can detach those listeners later. unbind then nulls every target field and
 * view reference and rejects a second call. The required lookups fail at bind time when the layout
 * lacks an id, and the quoted description names the field or method in that error.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeat call.
   */
  protected T target;

  /**
   * Views that received a click listener, kept only so unbind can remove those listeners.
   */
  private View notificationToggleView;
  private View replyNotificationToggleView;
  private View backView;
  private View countrySetContainerView;
  private View clearCacheView;
  private View updateView;
  private View feedBackView;
  private View fontSizeView;
  private View privacyView;

  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target, so it is looked up once and
    // cast once.
    View view;
    target.mCacheSizeText = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_value, "field 'mCacheSizeText'", TextView.class);
    target.mUpdateVersionText = Utils.findRequiredViewAsType(source, R.id.setting_update_version, "field 'mUpdateVersionText'", TextView.class);
    // Found untyped first so the same view object can be cast into the field and also be given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.setting_notification_toggle_button, "field 'mNotificationButton' and method 'onNotificationToggle'");
    target.mNotificationButton = Utils.castView(view, R.id.setting_notification_toggle_button, "field 'mNotificationButton'", ToggleButton.class);
    notificationToggleView = view;
    view.setOnClickListener(new NotificationToggleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_reply_notification_toggle_button, "field 'mReplyNotificationButton' and method 'onReplyNotificationToggle'");
    target.mReplyNotificationButton = Utils.castView(view, R.id.setting_reply_notification_toggle_button, "field 'mReplyNotificationButton'", ToggleButton.class);
    replyNotificationToggleView = view;
    view.setOnClickListener(new ReplyNotificationToggleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.action_bar_back_icon, "field 'mBack'", ViewGroup.class);
    backView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTitle'", TextView.class);
    target.mFontSizeValue = Utils.findRequiredViewAsType(source, R.id.setting_font_size_value, "field 'mFontSizeValue'", TextView.class);
    target.mCountryValue = Utils.findRequiredViewAsType(source, R.id.setting_country_set_value, "field 'mCountryValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.country_set_container, "field 'mCountrySetContainer' and method 'setCountryCode'");
    target.mCountrySetContainer = Utils.castView(view, R.id.country_set_container, "field 'mCountrySetContainer'", ViewGroup.class);
    countrySetContainerView = view;
    view.setOnClickListener(new CountrySetClickListener(this, target));
    // These containers have no field in the fragment; they are found only so a click listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_container, "method 'onClearCacheClick'");
    clearCacheView = view;
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.setting_update_container, "method 'onCheckUpdate'");
    updateView = view;
    view.setOnClickListener(new CheckUpdateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.feed_back_container, "method 'feedBack'");
    feedBackView = view;
    view.setOnClickListener(new FeedBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.font_size_container, "method 'onSetFontSize'");
    fontSizeView = view;
    view.setOnClickListener(new FontSizeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_button, "method 'showPrivacy'");
    privacyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of failing silently on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCacheSizeText = null;
    target.mUpdateVersionText = null;
    target.mNotificationButton = null;
    target.mReplyNotificationButton = null;
    target.mBack = null;
    target.mTitle = null;
    target.mFontSizeValue = null;
    target.mCountryValue = null;
    target.mCountrySetContainer = null;

    // Removing each listener drops that listener's references to this binding and the fragment, so
    // the views no longer reach them.
    notificationToggleView.setOnClickListener(null);
    notificationToggleView = null;
    replyNotificationToggleView.setOnClickListener(null);
    replyNotificationToggleView = null;
    backView.setOnClickListener(null);
    backView = null;
    countrySetContainerView.setOnClickListener(null);
    countrySetContainerView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    // Cleared last; any later unbind call now hits the guard above.
    this.target = null;
  }
}
