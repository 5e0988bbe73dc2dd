/*
 * Starts GIF playback for one funny picture row when its play button is tapped. The button
 * disappears and Glide streams the image's GIF address into the row's image view.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;

/**
 * Play button of a GIF row: hides itself and loads the GIF animated into the row's image.
 */
class FunnyPicGifClickListener implements View.OnClickListener {
    final ImageView playButton;
    final ImageView funnyImage;
    final NewsImageInfo image;

    /**
     * Reads the play button and image view from the holder once. This listener keeps those views
     * even if the holder's fields are later reassigned.
     */
    FunnyPicGifClickListener(SearchNewsListAdapter$ViewHolderFunnyPic holder, NewsImageInfo image) {
        this(holder.gifPlayBtn, holder.funnyImage, image);
    }

    FunnyPicGifClickListener(ImageView playButton, ImageView funnyImage, NewsImageInfo image) {
        this.playButton = playButton;
        this.funnyImage = funnyImage;
        this.image = image;
    }

    @Override
    public void onClick(View view) {
        playButton.setVisibility(View.GONE);
        // Glide uses the application context, so the load is not tied to an activity's lifecycle.
        // The same thumbnail drawable shows while loading and if the load fails.
        Glide.with(BacaApp.getApplication())
                .load(image.getGifUrl())
                .asGif()
                .placeholder(R.drawable.im_news_default_image_thumbnail_big)
                .error(R.drawable.im_news_default_image_thumbnail_big)
                .into(funnyImage);
    }
}
