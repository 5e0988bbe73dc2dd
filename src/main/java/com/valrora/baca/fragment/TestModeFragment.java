/*
 * Shows a test-settings screen that reads current values from AppSettings, AccountModel and
 * DeviceUtils into its views and writes edits straight back. onCreateView binds and fills the
 * views, then watches the failure-rate field. The click handlers open typed URLs in web-view
 * activities, switch the test-server and log-window flags, and set an override version code
 * through a dialog. All settings go to AppSettings' shared instance, and the screen reads them
 * back from there each time it is built.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import toast.Toaster;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.BacaWebViewActivity;
import com.valrora.baca.activity.TestWrapWebViewActivity;
import com.valrora.baca.app.BacaApplication;
import com.valrora.baca.model_helper.AccountModel;
import com.valrora.baca.util.ToastUtil;
import com.valrora.baca.util.DeviceUtils;
import settings.AppSettings;

public class TestModeFragment extends BaseFragment {
    public static TestModeFragment newInstance(Intent data){
        return new TestModeFragment();
    }

    @BindView(R.id.action_bar_title) protected TextView mActionBarTitle;
    @BindView(R.id.user_id) protected EditText mUserId;
    @BindView(R.id.fcm_token) protected EditText mFcmToken;
    @BindView(R.id.test_url) protected EditText mTestUrl;
    @BindView(R.id.test_link_jump) protected EditText mLinkJump;
    @BindView(R.id.service_fail) protected EditText mServiceFail;
    @BindView(R.id.test_server_toggle) protected ToggleButton mTestServerToggle;
    @BindView(R.id._log_toggle) protected ToggleButton mLogToggle;
    @BindView(R.id.gaid) protected EditText mGaid;
    @BindView(R.id.test_url_wrap) protected EditText testUrlWrap;
    @BindView(R.id._height_bili) protected EditText _height_bili;
    @BindView(R.id._width_bili) protected EditText _width_bili;
    @BindView(R.id.open_wrap_url) protected TextView openWrapUrl;
    @BindView(R.id.app_version_code_text) protected TextView mVersionCodeText;

    @OnClick
    public void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                               @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_test_mode, null);
        ButterKnife.bind(this, rootView);

        // The values are filled in before the TextWatcher is attached. Because of this order,
        // setting mServiceFail's text here does not write the setting back.
        mActionBarTitle.setText("Test Mode Data");
        mFcmToken.setText(AppSettings.getInstance().getFcmToken());
        mGaid.setText(DeviceUtils.getGaid());
        mUserId.setText(AccountModel.getInstance().getAccount().getUserId());
        mTestServerToggle.setChecked(AppSettings.getInstance().isTestServer());
        mLogToggle.setChecked(AppSettings.getInstance().isLogWindow());
        mServiceFail.setText(String.valueOf(AppSettings.getInstance().getServiceFail()));
        mServiceFail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s. Both hold the same text, trimmed here before
                // checking.
                String str = mServiceFail.getText().toString().trim();
                // An empty field resets the setting to 0 instead of being rejected.
                if (TextUtils.isEmpty(str)) {
                    AppSettings.getInstance().setServiceFail(0);
                }else {
                    // -1 stays when parsing fails, so non-numbers fall into the out-of-range
                    // branch. For example, "abc" and "150" both show a toast and leave the stored
                    // value unchanged, while "42" stores 42. Both ends of 0 to 100 are accepted.
                    int i = -1;
                    try {
                        i = Integer.parseInt(str);
                    } catch (Throwable e) {}
                    if (i >= 0 && i <= 100) {
                        AppSettings.getInstance().setServiceFail(i);
                    }else {
                        // Uses the application context, so the toast does not need the fragment to
                        // still be attached.
                        Toaster.makeText(BacaApplication.getAppContext(), "请输入0-100的数字", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        mVersionCodeText.setText("当前版本号：" + AppSettings.getInstance().getVersionCode());
        return rootView;
    }

    @OnClick
    public void openLinkJump() {
        try{
            // The title is empty and the URL is taken as typed. Any exception from the launch is
            // swallowed, so a failure only means nothing opens.
            BacaWebViewActivity.launchBacaWebViewActivity(getActivity(), "", mLinkJump.getText().toString());
        }catch (Throwable e){}
    }

    @OnClick
    public void openUrl() {
        try{
            BacaWebViewActivity.launchBacaWebViewActivity(getActivity(), "", mTestUrl.getText().toString());
        }catch (Throwable e){}
    }

    @OnClick
    public void openWrapWebView(){
        // All three fields must be non-empty. The launch takes the URL, then the parsed
        // _width_bili value, then the parsed _height_bili value.
        if(!TextUtils.isEmpty(testUrlWrap.getText()) && !TextUtils.isEmpty(_height_bili.getText()) && !TextUtils.isEmpty(_width_bili.getText())) {
            try {
                TestWrapWebViewActivity.Companion.launch(getActivity(),
                        testUrlWrap.getText().toString(),
                        Integer.parseInt(_width_bili.getText().toString()),
                        Integer.parseInt(_height_bili.getText().toString()));
            } catch (NumberFormatException e) {
                ToastUtil.showToast(getActivity(), "请填写数据！");
            }
        }else {
            ToastUtil.showToast(getActivity(), "请填写数据！");
        }
    }

    @OnClick
    public void useTestServer(ToggleButton view) {
        AppSettings.getInstance().setTestServer(view.isChecked());
    }

    @OnClick
    public void useLogWindow(ToggleButton view) {
        AppSettings.getInstance().setLogWindow(view.isChecked());
    }

    @OnClick
    public void setAppVersionCode() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_set, null);
        dialog.setTitle("设置App版本号");
        dialog.setView(dialogView);
        dialog.setPositiveButton("确定", (dialog1, which) -> {
            EditText editText = dialogView.findViewById(R.id.edit_text);
            // -1 marks a parse failure, and negative input is rejected the same way, so only 0 and
            // above are stored. For example, " 7 " is trimmed and saved as 7.
            int testVersion = -1;
            try {
                testVersion = Integer.parseInt(String.valueOf(editText.getText()).trim());
            } catch (Throwable e) {}
            if (testVersion < 0) {
                Toaster.makeText(getActivity(), "设置错误", Toast.LENGTH_LONG).show();
                return;
            }
            AppSettings.getInstance().setVersionCode(testVersion);
            // The label is refreshed from AppSettings rather than from testVersion, so it shows
            // the value as stored.
            mVersionCodeText.setText("当前版本号：" + AppSettings.getInstance().getVersionCode());
        });
        dialog.show();
    }
}
