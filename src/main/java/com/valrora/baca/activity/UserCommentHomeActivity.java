/*
 * Hosts UserCommentHomeFragment, the signed-in user's comment page. Two starters, one for
 * fragments and one for activities, launch it without extras. MainActivity uses the Activity
 * overload for reply notifications.
 */
package com.valrora.baca.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.UserCommentHomeFragment;

public class UserCommentHomeActivity extends BaseActivity {
    public static void start(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), UserCommentHomeActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * This overload lets MainActivity open the page when a reply notification is tapped.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(BacaApp.getApplication(), UserCommentHomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The fragment is created without the intent because no extras are needed.
        return UserCommentHomeFragment.newInstance();
    }
}
