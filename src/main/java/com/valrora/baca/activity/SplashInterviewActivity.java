/*
 * Hosts SplashInterviewFragment, passing it the launch intent, and after creation tints the status
 * bar gray using StatusBarUtil. The starter adds no extras, so the fragment gets a plain intent.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.SplashInterviewFragment;
import com.valrora.baca.view.StatusBarUtil;

public class SplashInterviewActivity extends BaseActivity {
    public static void start(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), SplashInterviewActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The whole intent is passed, although the starter adds nothing to it.
        return SplashInterviewFragment.newInstance(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tint is applied after super.onCreate, once the activity's own setup has run.
        super.onCreate(savedInstanceState);
        // tint the status bar gray.
        StatusBarUtil.applyStatusBarColor(this, getResources().getColor(R.color.gray_cccccc));
    }
}
