/*
 * Binds a favorited image-gallery row: title, source, comment count, the number of distinct
 * images, and one of three image layouts. The layout depends on the distinct image count and, from
 * three images up, on the news id, so the same item always gets the same layout. The adapter sets
 * item and position before bindView and supplies the image cache, fragment and delete flag. Clicks
 * open the image detail screen, unfavorite the item, or show the dislike popup. Every bind sets
 * the visibility of each container it uses, because rows are recycled.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.ImageNewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class FavoriteNewsListAdapter$ViewHolderImageGallery
        extends NewsViewHolder {
    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.comment_count)
    protected TextView commentCount;
    @BindView(R.id.news_title)
    protected TextView newsTitle;
    @BindView(R.id.image_container)
    protected ViewGroup imageContainer;
    @BindView(R.id.image_type1_container)
    protected ViewGroup imageType1Container;
    @BindView(R.id.image_type2_container)
    protected ViewGroup imageType2Container;
    @BindView(R.id.image_type3_container)
    protected ViewGroup imageType3Container;
    @BindView(R.id.image_type1_image1)
    protected ImageView imageType1Image1;
    @BindView(R.id.image_type2_image1)
    protected ImageView imageType2Image1;
    @BindView(R.id.image_type2_image2)
    protected ImageView imageType2Image2;
    @BindView(R.id.image_type2_image3)
    protected ImageView imageType2Image3;
    @BindView(R.id.image_type3_image1)
    protected ImageView imageType3Image1;
    @BindView(R.id.image_type3_image2)
    protected ImageView imageType3Image2;
    @BindView(R.id.image_type3_image3)
    protected ImageView imageType3Image3;
    @BindView(R.id.image_count)
    protected TextView imageCountText;
    @BindView(R.id.hate_icon)
    protected ViewGroup hateIcon;
    @BindView(R.id.delete_layout)
    protected ViewGroup deleteLayout;
    @BindView(R.id.main_layout)
    protected ViewGroup mainLayout;
    /**
     * Owning adapter, which supplies the fragment, the shared image cache, the deleteMode flag and
     * the ignore popup.
     */
    final FavoriteNewsListAdapter adapter;

    protected FavoriteNewsListAdapter$ViewHolderImageGallery(FavoriteNewsListAdapter favoriteNewsListAdapter) {
        super(favoriteNewsListAdapter);
        this.adapter = favoriteNewsListAdapter;
    }

    @OnClick
    public void delete() {
        // Unfavorites the bound item by id, with no callback.
        NewsOperation.setFavorite(this.item.getNewsId(), false, null);
    }

    @OnClick
    public void hateNews(View view) {
        this.adapter.showIgnorePopup(view, this.item);
    }

    @OnClick
    public void openImageNewsDetail() {
        // Opens the image detail screen with the fixed value -4 and the item's page id and index;
        // this call takes no 0 argument.
        ImageNewsDetailActivity.start(this.adapter.fragment, this.item.getNewsId(), -4, this.item.getPageId(), this.item.getPageIndex());
    }

    void bindView() {
        TextStyleHelper.getInstance().apply(this.newsTitle, new int[0]);
        // The dislike icon is always hidden in the favorites list.
        this.hateIcon.setVisibility(View.GONE);
        this.commentCount.setText(String.valueOf(this.item.getCommentCount()));
        // The source is set without a null check, and a null source leaves the text view empty.
        this.media.setText(this.item.getSourceMedia());
        // The date is formatted and set but the view stays hidden.
        this.timeText.setVisibility(View.GONE);
        this.timeText.setText(DateUtil.formatDate(this.item.getDownloadTime()));
        this.newsTitle.setText(this.item.getTitle());
        // Read items are dimmed; both branches run so recycled rows get the right color.
        if (this.item.hasRead()) {
            this.newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            this.newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }
        List<NewsImageInfo> imageList = this.item.getImages();
        ArrayList<NewsImageInfo> images = new ArrayList<NewsImageInfo>();
        // Drop duplicate images
        for (NewsImageInfo newsImageInfo : imageList) {
            if (images.contains(newsImageInfo)) continue;
            images.add(newsImageInfo);
        }
        int count = images.size();
        // Shows the count after duplicates are dropped, so two equal image entries count as one.
        this.imageCountText.setText(String.valueOf(count));
        // The block is shown by default; only the empty case below hides it again.
        this.imageContainer.setVisibility(View.VISIBLE);
        if (count >= 3) {
            // The layout variant is picked from the news id
            if (this.item.getNewsId() % 3L == 0L) {
                // Ids divisible by 3 show one large image, as for id 9. Other even ids, such as 4
                // or 10, use the second layout, and the rest, such as 7, use the third.
                this.imageType1Container.setVisibility(View.VISIBLE);
                this.imageType2Container.setVisibility(View.GONE);
                this.imageType3Container.setVisibility(View.GONE);
                NewsImageInfo newsImageInfo = images.get(0);
                // Only this variant loads the full-size URL; the other variants use thumbnails.
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType1Image1, newsImageInfo.getUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            } else if (this.item.getNewsId() % 2L == 0L) {
                // All three containers are set in every branch, because a recycled row may show
                // another variant.
                this.imageType1Container.setVisibility(View.GONE);
                this.imageType2Container.setVisibility(View.VISIBLE);
                this.imageType3Container.setVisibility(View.GONE);
                // Images 0, 1 and 2 exist here because this branch needs a count of at least 3.
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType2Image1, images.get(0).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType2Image2, images.get(1).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType2Image3, images.get(2).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            } else {
                this.imageType1Container.setVisibility(View.GONE);
                this.imageType2Container.setVisibility(View.GONE);
                this.imageType3Container.setVisibility(View.VISIBLE);
                // The third layout uses the same three thumbnails and differs only in its
                // container.
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType3Image1, images.get(0).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType3Image2, images.get(1).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
                this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType3Image3, images.get(2).getThumbUrl(),
                        R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            }
        } else if (count == 0) {
            // With no images the whole block is hidden. The inner containers keep their old state
            // but are hidden along with it.
            this.imageContainer.setVisibility(View.GONE);
        } else {
            // With one or two images the single-image layout shows the first thumbnail; the second
            // image of a pair is not shown.
            this.imageType1Container.setVisibility(View.VISIBLE);
            this.imageType2Container.setVisibility(View.GONE);
            this.imageType3Container.setVisibility(View.GONE);
            NewsImageInfo newsImageInfo = images.get(0);
            this.adapter.imageCache.loadImage(this.adapter.fragment, this.imageType1Image1, newsImageInfo.getThumbUrl(),
                    R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        }
        // Delete mode shifts the content by the strip width and shows the strip. Otherwise the
        // scroll resets to 0 for recycled rows.
        if (this.adapter.deleteMode) {
            this.mainLayout.scrollTo((int) this.adapter.fragment.getResources().getDimension(R.dimen.favorite_delete_layout_width), 0);
            this.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            this.mainLayout.scrollTo(0, 0);
            this.deleteLayout.setVisibility(View.GONE);
        }
    }
}
