/*
 * Replaces the still picture in a funny-picture row with the animated GIF when play is tapped,
 * loading it with Glide into the same ImageView.
 */
package com.valrora.baca.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;

/**
 * The row shows a GIF's first frame; a tap on the play button plays it.
 */
class FavoriteGifPlayListener implements View.OnClickListener {
    final FavoriteNewsListAdapter$ViewHolderFunnyPic holder;
    final NewsImageInfo image;

    FavoriteGifPlayListener(FavoriteNewsListAdapter$ViewHolderFunnyPic holder, NewsImageInfo image) {
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // The play button is hidden before loading so it does not cover the animation; nothing in
        // this listener shows it again.
        holder.gifPlayBtn.setVisibility(View.GONE);
        // Glide is tied to the application context here, not to an activity, and the default
        // thumbnail shows until the GIF has loaded.
        Glide.with(BacaApp.getApplication()).load(image.getGifUrl()).asGif()
                .placeholder(R.drawable.im_news_default_image_thumbnail)
                .into(holder.funnyImage);
    }
}
