/*
 * Receives two flags from the check: success says whether an answer came back, and hasUpdate says
 * whether a newer release exists, which matters only when success is true.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.widget.Toast;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.UpdateCheckListener;
import com.valrora.baca.util.ActivityUtil;

/**
 * End of the update check started from settings. A newer release is offered by AppLaunchManager
 * itself; otherwise the user hears that the app is up to date, or that the check failed.
 */
class CheckUpdateCallback implements UpdateCheckListener {
    final SettingFragment fragment;

    CheckUpdateCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdateChecked(boolean success, boolean hasUpdate) {
        // The progress dialog is dismissed first on every outcome, so it never stays up after the
        // check ends.
        fragment.dismissProgress();
        if (!success) {
            ActivityUtil.showNetworkError();
        } else if (!hasUpdate) {
            // The fragment may already be detached when the answer arrives; in that case no toast
            // is shown and nothing else happens.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Toast.makeText(activity, fragment.getStringRes(R.string.setting_up_to_date), Toast.LENGTH_LONG).show();
            }
        }
    }
}
