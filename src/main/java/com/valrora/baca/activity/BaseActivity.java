/*
 * On creation it sets the container layout and asks the subclass for a fragment only while the
 * container is empty. Resume and pause are forwarded to empty hooks that subclasses may override,
 * and the back press goes to the hosted fragment before the default handling.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.jakarta.baca.R;
import com.valrora.baca.fragment.BaseFragment;

/**
 * Base of every screen: it hosts the fragment from createFragment(Intent) in
 * R.id.fragment_container_for_activity and hands the back press to that fragment first.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected abstract BaseFragment createFragment(Intent intent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After a configuration change or restore, the fragment manager has already re-added the
        // earlier fragment; this check keeps a second one from being stacked on it.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity) == null) {
            BaseFragment fragment = createFragment(getIntent());
            // createFragment may return null, which leaves the container empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container_for_activity, fragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onActivityResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onActivityPaused();
    }

    protected void onActivityResumed() {
    }

    protected void onActivityPaused() {
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_for_activity);
        // The press counts as handled only when the hosted fragment is a BaseFragment and returns
        // true; otherwise it falls through to the activity's default handling.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
