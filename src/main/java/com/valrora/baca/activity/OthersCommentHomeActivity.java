/*
 * Hosts OthersCommentHomeFragment for another user's comment page. The starter puts the user's id,
 * name and avatar URL into the intent, and the whole intent goes to the fragment, which reads them
 * there.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.OthersCommentHomeFragment;

public class OthersCommentHomeActivity extends BaseActivity {
    public static void start(Fragment fragment, String userId, String userName, String userAvatar) {
        Intent intent = new Intent(BacaApp.getApplication(), OthersCommentHomeActivity.class);
        intent.putExtra("key_user_id", userId);
        intent.putExtra("key_user_name", userName);
        intent.putExtra("key_user_avatar_url", userAvatar);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The fragment reads the user extras from this intent.
        return OthersCommentHomeFragment.newInstance(intent);
    }
}
