/*
 * Binds one favorited funny-picture row: its title, like, dislike and comment counts, reaction
 * icons, and one picture sized to the screen width, plus the delete-mode offset. The adapter sets
 * item and position before calling bindView. The click handlers use that item together with the
 * adapter's fragment and popups. Liking and disliking exclude each other: once either reaction is
 * set, both buttons only show a tip. Each bind resets the picture area and the GIF button, because
 * rows are recycled.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteNewsListAdapter$ViewHolderFunnyPic
        extends NewsViewHolder {
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.funny_image)
    protected ImageView funnyImage;
    @BindView(R.id.like_icon)
    protected ImageView likeIcon;
    @BindView(R.id.like_count)
    protected TextView likeCount;
    @BindView(R.id.dislike_icon)
    protected ImageView dislikeIcon;
    @BindView(R.id.dislike_count)
    protected TextView dislikeCount;
    @BindView(R.id.favorite_icon)
    protected ImageView favoriteIcon;
    @BindView(R.id.comment_icon)
    protected ImageView commentIcon;
    @BindView(R.id.comment_count)
    protected TextView commentCount;
    @BindView(R.id.bottom_bar)
    protected ViewGroup bottomBar;
    @BindView(R.id.delete_layout)
    protected ViewGroup deleteLayout;
    @BindView(R.id.main_layout)
    protected ViewGroup mainLayout;
    @BindView(R.id.gif_play)
    protected ImageView gifPlayBtn;
    @BindView(R.id.pic_container)
    protected ViewGroup picContainer;
    /**
     * Owning adapter, which supplies the fragment, the image cache, the deleteMode flag and the
     * tip and ignore popups.
     */
    final FavoriteNewsListAdapter adapter;

    protected FavoriteNewsListAdapter$ViewHolderFunnyPic(FavoriteNewsListAdapter favoriteNewsListAdapter) {
        super(favoriteNewsListAdapter);
        this.adapter = favoriteNewsListAdapter;
    }

    @OnClick
    public void delete() {
        // Unfavorites the bound item by id, with no callback.
        NewsOperation.setFavorite(this.item.getNewsId(), false, null);
    }

    @OnClick
    public void likeNews(final View anchor) {
        // An existing reaction blocks a new one. The tip names the reaction already set, and no
        // request is sent.
        if (this.item.isLike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_like));
            return;
        }
        if (this.item.isDislike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_hate));
            return;
        }
        // Sends the like for this id. The callback receives this holder and the tapped view, which
        // serves as the anchor for any later popup.
        NewsOperation.setLike(this.item.getNewsId(), true, new FavoriteFunnyPicLikeCallback(this, anchor));
    }

    @OnClick
    public void dislikeNews(final View anchor) {
        // The same rule as likeNews applies: either existing reaction stops the dislike.
        if (this.item.isLike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_like));
            return;
        }
        if (this.item.isDislike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_hate));
            return;
        }
        // Passing false asks for a dislike instead of a like.
        NewsOperation.setLike(this.item.getNewsId(), false, new FavoriteFunnyPicDislikeCallback(this, anchor));
    }

    @OnClick
    public void viewCommentList() {
        // Opens the comment list screen for the bound item's id.
        NewsCommentListActivity.start(this.adapter.fragment, this.item.getNewsId());
    }

    @OnClick
    public void shareNews(View view) {
        // Posts the item on the app event for the list share popup; nothing is shown directly from
        // here.
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(this.item);
    }

    @OnClick
    public void openNewsDetail() {
        // Opens the detail screen with the fixed values -4 and 0 plus the item's page id and
        // index.
        NewsDetailActivity.start(this.adapter.fragment, this.item.getNewsId(), -4, 0, this.item.getPageId(), this.item.getPageIndex());
    }

    @OnClick
    public void hateNews(View view) {
        this.adapter.showIgnorePopup(view, this.item);
    }

    void bindView() {
        TextStyleHelper.getInstance().apply(this.title, new int[0]);
        // The bottom bar is always hidden in the favorites list.
        this.bottomBar.setVisibility(View.GONE);
        this.title.setText(this.item.getTitle());
        // Read items get the dimmed color; both branches run so a recycled row never keeps the old
        // color.
        if (this.item.hasRead()) {
            this.title.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            this.title.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }
        this.likeCount.setText(String.valueOf(this.item.getLikeCount()));
        this.dislikeCount.setText(String.valueOf(this.item.getDislikeCount()));
        this.commentCount.setText(String.valueOf(this.item.getCommentCount()));
        // The blue icon variants mark a reaction that is already set.
        this.likeIcon.setImageResource(this.item.isLike() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        this.dislikeIcon.setImageResource(this.item.isDislike() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        List<NewsImageInfo> imageList = this.item.getImages();
        ArrayList<NewsImageInfo> images = new ArrayList<NewsImageInfo>();
        // Drop duplicate images
        for (NewsImageInfo newsImageInfo : imageList) {
            if (images.contains(newsImageInfo)) continue;
            images.add(newsImageInfo);
        }
        // Becomes true only when the picture height is capped below, and then selects the large
        // URL.
        boolean tooLong = false;
        if (images.size() == 0) {
            this.picContainer.setVisibility(View.GONE);
        } else {
            this.picContainer.setVisibility(View.VISIBLE);
            NewsImageInfo newsImageInfo = images.get(0);
            int width = ScreenUtil.screenWidth;
            // Height keeps the first image's aspect ratio at screen width. For example, a 600 x
            // 900 image on a 1080-pixel-wide screen gives 1080 * 900 / 600 = 1620.
            int height = (int) (width * ((double) newsImageInfo.getHeight() / newsImageInfo.getWidth()));
            // Very tall images are cut to three screen widths and use the large picture
            if (height > width * 3) {
                // For example, a 600 x 2400 image at width 1080 gives 4320, which exceeds 3240 and
                // is cut to 3240.
                height = width * 3;
                tooLong = true;
            }
            // The layout params are changed in place, so the new size applies at the next layout
            // pass.
            this.funnyImage.getLayoutParams().height = height;
            this.funnyImage.getLayoutParams().width = width;
            if (newsImageInfo.isGif()) {
                // Any failure while setting the play icon is swallowed, so the rest of the GIF
                // path still runs.
                try {
                    this.gifPlayBtn.setImageResource(R.drawable.ic_gif_play);
                }
                catch (Throwable ignored) {}
                this.gifPlayBtn.setVisibility(View.VISIBLE);
                String gifUrl = newsImageInfo.getGifUrl();
                // The GIF URL is loaded through Glide as a bitmap into the picture view. The
                // default thumbnail is used both while loading and on error.
                com.bumptech.glide.Glide.with(BacaApp.getApplication()).load(gifUrl).asBitmap()
                        .placeholder(R.drawable.im_news_default_image_thumbnail).error(R.drawable.im_news_default_image_thumbnail)
                        .into(this.funnyImage);
                // The play button's listener receives this holder and the image info it is meant
                // to play.
                this.gifPlayBtn.setOnClickListener(new FavoriteGifPlayListener(this, newsImageInfo));
            } else {
                // Non-GIF pictures hide the play button, because a recycled row may have shown it.
                this.gifPlayBtn.setVisibility(View.GONE);
                String url = newsImageInfo.getUrl();
                if (tooLong) {
                    url = newsImageInfo.getLargeUrl();
                }
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.funnyImage, url,
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            }
        }
        // In delete mode the content is offset by the strip width and the strip is shown.
        // Otherwise the scroll resets to 0 so no recycled row stays shifted.
        if (this.adapter.deleteMode) {
            this.mainLayout.scrollTo((int) this.adapter.fragment.getResources().getDimension(R.dimen.favorite_delete_layout_width), 0);
            this.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            this.mainLayout.scrollTo(0, 0);
            this.deleteLayout.setVisibility(View.GONE);
        }
    }
}
