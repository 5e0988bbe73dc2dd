/*
 * Hosts WriteCommentFragment for one news item. The starter puts the news id and the comment being
 * answered into the intent, and the fragment reads them from that intent.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.WriteCommentFragment;
import com.valrora.baca.item.CommentInfo;

public class WriteCommentActivity extends BaseActivity {
    public static void start(Fragment fragment, long newsId, CommentInfo commented) {
        Intent intent = new Intent(BacaApp.getApplication(), WriteCommentActivity.class);
        intent.putExtra("key_news_id", newsId);
        // This putExtra compiles only because CommentInfo is Serializable or Parcelable. A null
        // value is stored as a null extra.
        intent.putExtra("key_comment_info", commented);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return WriteCommentFragment.newInstance(intent);
    }
}
