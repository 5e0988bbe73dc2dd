/*
 * Lets the user send feedback made of an email and a message, on a screen started with a flag
 * telling whether it was opened from settings. newInstance copies that flag from the intent into
 * the fragment arguments, onCreate reads it back into fromSettings, and onCreateView binds the
 * views and shows the back and submit icons. submit validates both fields; when both are filled,
 * it hands them, the flag and a result listener to TextStyleHelper.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.ActivityUtil;

public class FeedBackFragment extends BaseFragment {

    @BindView(R.id.action_bar_back_icon)
    protected ViewGroup mActionbarBack;
    @BindView(R.id.action_bar_title)
    protected TextView mTItleText;
    @BindView(R.id.action_bar_submit_icon)
    protected ViewGroup mActionbarSubmit;
    @BindView(R.id.email)
    protected EditText mEmailText;
    @BindView(R.id.content)
    protected EditText mContentText;

    /**
     * Read from the arguments in onCreate; false when the starting intent lacked the extra.
     */
    private boolean fromSettings;

    @OnClick
    public void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The submit icon is disabled before validation. Each failure re-enables it after the alert,
     * while a valid form leaves it disabled as the request goes to TextStyleHelper with
     * FeedBackResultListener.
     */
    @OnClick
    public void submit() {
        final FragmentActivity activity = getActivity();
        mActionbarSubmit.setEnabled(false);
        // Appending an empty string turns the Editable into a String. The checks below use the raw
        // length, so text of a single space counts as filled.
        final String content = mContentText.getText() + "";
        final String email = mEmailText.getText() + "";

        // Email is checked first, so when both fields are empty only the email alert appears.
        if (email.length() == 0) {
            // The alert needs an activity; when the fragment is detached the alert is skipped, but
            // the icon is still re-enabled.
            if (activity != null) {
                ActivityUtil.showAlert(activity, getResString(R.string.warning), getResString(R.string.feedback_email_empty));
            }
            mActionbarSubmit.setEnabled(true);
        } else if (content.length() == 0) {
            if (activity != null) {
                ActivityUtil.showAlert(activity, getResString(R.string.warning), getResString(R.string.feedback_content_empty));
            }
            mActionbarSubmit.setEnabled(true);
        } else {
            TextStyleHelper.getInstance().submitFeedback(content, email, fromSettings, new FeedBackResultListener(this));
        }
    }

    public static FeedBackFragment newInstance(Intent intent) {
        FeedBackFragment fragment = new FeedBackFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_from_setting", intent.getBooleanExtra("key_from_setting", false));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, null);
        ButterKnife.bind(this, view);
        mActionbarBack.setVisibility(View.VISIBLE);
        mTItleText.setText(getResString(R.string.feedback_fragment_title));
        mActionbarSubmit.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        fromSettings = bundle.getBoolean("key_from_setting", false);
    }
}
