/*
 * start puts the news id and the needJump flag into an Intent built on the application context and
 * launches it from the fragment. createFragment hands that Intent to
 * BottomWriteCommentFragment.newInstance, which reads both values back.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.BottomWriteCommentFragment;

/**
 * The bottom comment editor. With needJump set, a posted comment opens the comment list.
 */
public class BottomWriteCommentActivity extends BaseActivity {
    public static void start(Fragment fragment, long newsId, boolean needJump) {
        Intent intent = new Intent(BacaApp.getApplication(), BottomWriteCommentActivity.class);
        intent.putExtra("key_news_id", newsId);
        intent.putExtra("key_need_jump_to_comment_list", needJump);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return BottomWriteCommentFragment.newInstance(intent);
    }
}
