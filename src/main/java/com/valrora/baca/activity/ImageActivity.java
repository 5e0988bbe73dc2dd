/*
 * start carries the image URL and whether the image is a GIF as Intent extras. createFragment
 * gives that Intent to ImageFragment.newInstance, so both key names must match the fragment's.
 */
package com.valrora.baca.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.ImageFragment;

/**
 * Shows one image full screen, with an action to save it.
 */
public class ImageActivity extends BaseActivity {

    public static void start(Fragment fragment, String imageUrl, boolean isGif) {
        Intent intent = new Intent(BacaApp.getApplication(), ImageActivity.class);
        intent.putExtra("key_image_url", imageUrl);
        intent.putExtra("key_is_gif", isGif);
        fragment.startActivity(intent);
    }

    @Override
    protected BaseFragment createFragment(Intent intent) {
        return ImageFragment.newInstance(intent);
    }
}
