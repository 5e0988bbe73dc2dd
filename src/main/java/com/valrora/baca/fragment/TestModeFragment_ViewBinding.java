/*
 * Binds the test-mode layout to TestModeFragment. Each required view is found by id and cast to
 * its field's type, and clickable ones get debounced listeners that call the fragment's handlers.
 * The two toggles pass the clicked view, cast to ToggleButton, so their handlers can read its
 * checked state. The version-code label and a separate set view both open the same version dialog.
 * The back, open-URL, open-link and set views are looked up only to carry listeners.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TestModeFragment_ViewBinding implements Unbinder {
  /**
   * Each of these fields keeps one view that got a click listener in the constructor. Each is
   * written once there.
   */
  private View viewTestServerToggle;
  private View viewLogToggle;
  private View viewOpenWrapUrl;
  private View viewVersionCodeText;
  private View viewActionBarBack;
  private View viewOpenUrl;
  private View viewOpenLinkJump;
  private View viewVersionCodeSet;

  /**
   * Fields are assigned directly on the target, so they must stay non-private. A missing id or a
   * mismatched view type throws here before any later view is bound.
   */
  @UiThread
  public TestModeFragment_ViewBinding(final TestModeFragment target, View source) {
    View view;
    target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionBarTitle'", TextView.class);
    target.mFcmToken = Utils.findRequiredViewAsType(source, R.id.fcm_token, "field 'mFcmToken'", EditText.class);
    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", EditText.class);
    target.mGaid = Utils.findRequiredViewAsType(source, R.id.gaid, "field 'mGaid'", EditText.class);
    target.mTestUrl = Utils.findRequiredViewAsType(source, R.id.test_url, "field 'mTestUrl'", EditText.class);
    target.mLinkJump = Utils.findRequiredViewAsType(source, R.id.test_link_jump, "field 'mLinkJump'", EditText.class);
    target.mServiceFail = Utils.findRequiredViewAsType(source, R.id.service_fail, "field 'mServiceFail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.test_server_toggle, "field 'mTestServerToggle' and method 'useTestServer'");
    target.mTestServerToggle = Utils.castView(view, R.id.test_server_toggle, "field 'mTestServerToggle'", ToggleButton.class);
    viewTestServerToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam throws if the clicked view is not a ToggleButton. Its message names doClick's
        // argument and useTestServer's parameter.
        target.useTestServer(Utils.castParam(v, "doClick", 0, "useTestServer", 0, ToggleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id._log_toggle, "field 'mLogToggle' and method 'useLogWindow'");
    target.mLogToggle = Utils.castView(view, R.id._log_toggle, "field 'mLogToggle'", ToggleButton.class);
    viewLogToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useLogWindow(Utils.castParam(v, "doClick", 0, "useLogWindow", 0, ToggleButton.class));
      }
    });
    target.testUrlWrap = Utils.findRequiredViewAsType(source, R.id.test_url_wrap, "field 'testUrlWrap'", EditText.class);
    // The wrap-URL inputs are bound around this view. openWrapWebView reads testUrlWrap,
    // _width_bili and _height_bili when the click fires.
    view = Utils.findRequiredView(source, R.id.open_wrap_url, "field 'openWrapUrl' and method 'openWrapWebView'");
    target.openWrapUrl = Utils.castView(view, R.id.open_wrap_url, "field 'openWrapUrl'", TextView.class);
    viewOpenWrapUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openWrapWebView();
      }
    });
    target._height_bili = Utils.findRequiredViewAsType(source, R.id._height_bili, "field '_height_bili'", EditText.class);
    target._width_bili = Utils.findRequiredViewAsType(source, R.id._width_bili, "field '_width_bili'", EditText.class);
    // Tapping the label itself opens the version dialog, and so does app_version_code_set below.
    view = Utils.findRequiredView(source, R.id.app_version_code_text, "field 'mVersionCodeText' and method 'setAppVersionCode'");
    target.mVersionCodeText = Utils.castView(view, R.id.app_version_code_text, "field 'mVersionCodeText'", TextView.class);
    viewVersionCodeText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAppVersionCode();
      }
    });
    // Only listeners from here on: these views have no matching fields in the fragment.
    view = Utils.findRequiredView(source, R.id.action_bar_back_icon, "method 'back'");
    viewActionBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_url, "method 'openUrl'");
    viewOpenUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_link_jump, "method 'openLinkJump'");
    viewOpenLinkJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLinkJump();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_version_code_set, "method 'setAppVersionCode'");
    viewVersionCodeSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setAppVersionCode();
      }
    });
  }

  /**
   * The body is empty, so all eight listeners stay attached and the fragment keeps its view
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
