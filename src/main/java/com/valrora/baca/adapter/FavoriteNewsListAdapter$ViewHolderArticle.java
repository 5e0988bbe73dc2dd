/*
 * Binds one favorited article row: its title, source, comment count, up to three thumbnails and
 * the sideways offset used in delete mode. The adapter creates one holder per inflated row, sets
 * item and position on it, then calls bindView. Every value shown therefore comes from the current
 * item and from the adapter's shared image cache, fragment and delete flag. Rows are recycled, so
 * bindView sets each visibility it depends on again rather than trusting what a previous item left
 * behind. The click handlers for the delete strip, the dislike icon and the row act on whatever
 * item was bound last.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteNewsListAdapter$ViewHolderArticle
        extends NewsViewHolder {
    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.comment_count)
    protected TextView commontCount;
    @BindView(R.id.news_image)
    protected ImageView newsImage;
    @BindView(R.id.news_title)
    protected TextView newsTitle;
    @BindViews({R.id.news_image1, R.id.news_image2, R.id.news_image3})
    protected List<ImageView> newsImages;
    @BindView(R.id.images_container)
    protected ViewGroup imagesContainer;
    @BindView(R.id.hate_icon)
    protected ViewGroup hateIcon;
    @BindView(R.id.delete_layout)
    protected ViewGroup deleteLayout;
    @BindView(R.id.main_layout)
    protected ViewGroup mainLayout;
    /**
     * Owning adapter, which supplies the host fragment, the shared image cache, the deleteMode
     * flag and the popups.
     */
    final FavoriteNewsListAdapter adapter;

    protected FavoriteNewsListAdapter$ViewHolderArticle(FavoriteNewsListAdapter favoriteNewsListAdapter) {
        super(favoriteNewsListAdapter);
        this.adapter = favoriteNewsListAdapter;
    }

    /**
     * Unfavorites the bound item by its id and passes no callback, so this call changes nothing in
     * the row itself.
     */
    @OnClick
    public void delete() {
        NewsOperation.setFavorite(this.item.getNewsId(), false, null);
    }

    @OnClick
    public void hateNews(View view) {
        this.adapter.showIgnorePopup(view, this.item);
    }

    @OnClick
    public void openNewsDetail() {
        // Opens the detail screen with the fixed values -4 and 0, plus the page id and page index
        // stored on the item.
        NewsDetailActivity.start(this.adapter.fragment, this.item.getNewsId(), -4, 0, this.item.getPageId(), this.item.getPageIndex());
    }

    void bindView() {
        TextStyleHelper.getInstance().apply(this.newsTitle, new int[0]);
        // The dislike icon is always hidden in this list, even though its click handler stays
        // bound.
        this.hateIcon.setVisibility(View.GONE);
        this.newsTitle.setText(this.item.getTitle());
        this.commontCount.setText(String.valueOf(this.item.getCommentCount()));
        // Both branches set the color because a recycled row may still carry the other read state.
        if (this.item.hasRead()) {
            this.newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            this.newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }
        String sourceMedia = this.item.getSourceMedia();
        if (sourceMedia != null) {
            this.media.setText(sourceMedia);
        }
        // The date is formatted and set, but the view stays hidden.
        this.timeText.setVisibility(View.GONE);
        this.timeText.setText(DateUtil.formatDate(this.item.getDownloadTime()));
        List<NewsImageInfo> imageList = this.item.getImages();
        ArrayList<NewsImageInfo> images = new ArrayList<NewsImageInfo>();
        // Drop duplicate images
        for (NewsImageInfo newsImageInfo : imageList) {
            if (images.contains(newsImageInfo)) continue;
            images.add(newsImageInfo);
        }
        int count = images.size();
        this.newsImage.setVisibility(View.GONE);
        this.imagesContainer.setVisibility(View.GONE);
        if (count != 0) {
            // newsImages holds three views. One or two distinct images show only the first, as a
            // single thumbnail. Three or more fill the three slots from images 0 to 2. With no
            // images both areas stay hidden.
            if (count < this.newsImages.size()) {
                this.newsImage.setVisibility(View.VISIBLE);
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.newsImage, images.get(0).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            } else {
                this.imagesContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < this.newsImages.size(); ++i) {
                    this.adapter.imageCache.loadImage(this.adapter.fragment, this.newsImages.get(i), images.get(i).getThumbUrl(),
                            R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
                }
            }
        }
        // In delete mode the content is scrolled sideways by the delete strip's width so the strip
        // shows. Otherwise the scroll goes back to 0, because a recycled row may still be offset.
        if (this.adapter.deleteMode) {
            this.mainLayout.scrollTo((int) this.adapter.fragment.getResources().getDimension(R.dimen.favorite_delete_layout_width), 0);
            this.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            this.mainLayout.scrollTo(0, 0);
            this.deleteLayout.setVisibility(View.GONE);
        }
    }
}
