/*
 * Shows one article row in the news list and handles its taps. bind fills the title, comment
 * count, media name and time from the inherited item, and colours the title by read state. It then
 * drops repeated images and picks a layout by how many distinct images remain: none, a single
 * thumbnail for one or two, or a three-image strip for three or more. When the adapter is in grid
 * mode, bind also hides an empty comment box, applies line and length limits and sets a computed
 * thumbnail width. Tapping the container opens the detail screen; tapping the hate icon passes the
 * item to the adapter.
 */
package com.valrora.baca.adapter;

import android.content.res.Resources;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter$ViewHolderArticle extends BaseViewHolder {
    @BindView(R.id.news_image)
    protected ImageView newsImage;
    /**
     * Three strip slots. Their count is also the threshold in bind between the single thumbnail
     * and the strip.
     */
    @BindViews({R.id.news_image1, R.id.news_image2, R.id.news_image3})
    List<ImageView> newsImages;
    @BindView(R.id.news_title)
    protected TextView newsTitle;
    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.comment_count)
    protected TextView commontCount;
    @BindView(R.id.images_container)
    protected ViewGroup imagesContainer;
    @BindView(R.id.comment_container)
    protected ViewGroup commentContainer;
    @BindView(R.id.left_container)
    protected ViewGroup leftContainer;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderArticle(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @OnClick(R.id.hate_icon)
    public void hateNews(View v) {
        // Hands the tapped view and this row's item to the adapter.
        adapter.hateList(v, item);
    }

    @OnClick(R.id.container)
    public void openNewsDetail() {
        // First prepares and marks the row read by position. Then it starts the detail screen with
        // the item's id, the position, a literal 0, and the item's page id and index. Last, it
        // records the open under the adapter's page name.
        adapter.prepareOpen();
        adapter.markRead(position);
        NewsDetailActivity.start(adapter.context, item.getId(), position, 0, item.getPageId(), item.getPageIndex());
        adapter.tracker.track(adapter.pageName, item.getId());
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(newsTitle);
        newsTitle.setText(item.getTitle());
        commontCount.setText(String.valueOf(item.getCommentCount()));
        // Only grid mode hides the comment box, when the count is zero or less; in list mode its
        // visibility is left unchanged.
        if (adapter.gridMode) {
            if (item.getCommentCount() <= 0) {
                commentContainer.setVisibility(View.GONE);
            } else {
                commentContainer.setVisibility(View.VISIBLE);
            }
        }

        // Read rows get the black30p colour and unread rows plain black. Both branches set a
        // colour, so a recycled holder never keeps the old one.
        if (item.isRead()) {
            newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }

        if (item.getMedia() != null) {
            media.setText(item.getMedia());
        }

        timeText.setVisibility(View.GONE);
        timeText.setText(DateUtil.formatTime(item.getTime()));

        // Drop duplicate images
        List<NewsImageInfo> images = item.getImages();
        // Keeps the first occurrence of each image, in order, by NewsImageInfo.equals. For
        // example, [a, b, a] becomes [a, b]; the count is 2, so the row takes the single-thumbnail
        // path. getImages must not return null, or the for-each loop throws.
        List<NewsImageInfo> imageList = new ArrayList<NewsImageInfo>();
        for (NewsImageInfo imageInfo : images) {
            if (!imageList.contains(imageInfo)) {
                imageList.add(imageInfo);
            }
        }

        int imageCount = imageList.size();

        // Both image areas start hidden, so a recycled holder shows only what the branch below
        // turns on.
        newsImage.setVisibility(View.GONE);
        imagesContainer.setVisibility(View.GONE);

        Resources res = BacaApp.getApplication().getResources();
        // Grid defaults for rows without a thumbnail. The single-thumbnail branch overrides the
        // minimum lines and the media length limit.
        if (adapter.gridMode) {
            newsTitle.setMinLines(1);
            media.setFilters(new InputFilter[]{new InputFilter.LengthFilter(res.getInteger(R.integer.news_item_media_length_long))});

            leftContainer.setMinimumHeight(res.getDimensionPixelSize(R.dimen.news_image_height));
        }

        if (imageCount == 0) {
            // With no images the minimum height drops to 0, overriding the grid minimum set above,
            // so the row can shrink to its text.
            leftContainer.setMinimumHeight(0);
        } else if (imageCount < newsImages.size()) {
            // Too few images for the strip: show a single thumbnail
            newsImage.setVisibility(View.VISIBLE);

            if (adapter.gridMode) {
                newsTitle.setMinLines(3);
                media.setFilters(new InputFilter[]{new InputFilter.LengthFilter(res.getInteger(R.integer.news_item_media_length_short))});

                int pxLebarResponsive  = res.getDimensionPixelSize(R.dimen.news_item_padding);
                // The width is one third of the screen after two paddings and two dividers. For
                // example, a 1080 px screen with 16 px padding and 4 px dividers gives (1080 - 32
                // - 8) / 3 = 346 px, using integer division.
                int pxLebarKolom = (ScreenUtil.screenWidth - (pxLebarResponsive * 2) - (res.getDimensionPixelSize(R.dimen.news_image_divider_width) * 2)) / 3;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        pxLebarKolom,
                        res.getDimensionPixelSize(R.dimen.news_image_height));
                layoutParams.setMargins(res.getDimensionPixelSize(R.dimen.news_image_margin_left), 0, 0, 0);
                // ALIGN_PARENT_END exists from API 17. ALIGN_PARENT_RIGHT is added on every
                // version, so older devices still pin the image to the right.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                }
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                newsImage.setLayoutParams(layoutParams);
            }

            // Shows only the first distinct image, even when there are two.
            adapter.imageLoader.display(adapter.context, newsImage, imageList.get(0).getUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        } else {
            imagesContainer.setVisibility(View.VISIBLE);
            // The loop runs over the three slots, so with five distinct images only the first
            // three load; this branch is reached only when imageList has at least three entries.
            for (int i = 0; i < newsImages.size(); i++) {
                adapter.imageLoader.display(adapter.context, newsImages.get(i), imageList.get(i).getUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            }
        }
    }
}
