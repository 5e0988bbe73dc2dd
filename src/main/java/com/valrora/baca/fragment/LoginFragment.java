package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jakarta.baca.R;
import com.valrora.baca.activity.LoginActivity;
import com.valrora.baca.item.AccountPlatform;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.signin.PlatformSignIn;
import com.valrora.baca.util.ActivityUtil;

/**
 * Sign-in form: a name and one button per platform. The sign-in goes through PlatformSignIn; the
 * account it gives is registered with the news server and kept by AccountHelper.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {
    private int tipResId;
    private EditText nameEdit;

    public static LoginFragment newInstance(Intent intent) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt("key_login_tip", intent.getIntExtra("key_login_tip", 0));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tipResId = getArguments().getInt("key_login_tip", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        View back = view.findViewById(R.id.action_bar_back_icon);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        ((TextView) view.findViewById(R.id.action_bar_title)).setText(getResString(R.string.login_title));
        TextView tip = (TextView) view.findViewById(R.id.login_tip);
        if (tipResId != 0) {
            tip.setText(getResString(tipResId));
            tip.setVisibility(View.VISIBLE);
        }
        nameEdit = (EditText) view.findViewById(R.id.login_name);
        view.findViewById(R.id.login_facebook).setOnClickListener(this);
        view.findViewById(R.id.login_google).setOnClickListener(this);
        view.findViewById(R.id.login_twitter).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_facebook) {
            signIn(AccountPlatform.FACEBOOK);
        } else if (id == R.id.login_google) {
            signIn(AccountPlatform.GOOGLE);
        } else if (id == R.id.login_twitter) {
            signIn(AccountPlatform.TWITTER);
        } else {
            finish();
        }
    }

    private void signIn(AccountPlatform platform) {
        AdRecord account = PlatformSignIn.signIn(AccountHelper.getInstance().getAccount(), platform,
                nameEdit.getText().toString());
        if (account == null) {
            Toast.makeText(getActivity(), getResString(R.string.login_name_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        AccountHelper.getInstance().login(account, new LoginResultCallback(this));
    }

    /**
     * The news server has answered the sign-in; on success AccountHelper keeps the account.
     */
    final void onLoginResult(boolean success, String message) {
        if (success) {
            LoginActivity.notifyLoginComplete();
            finish();
        } else if (TextUtils.isEmpty(message)) {
            ActivityUtil.showNetworkError();
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    private void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
