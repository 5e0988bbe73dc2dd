/*
 * Shows one image-gallery news item as a row: source, comment count, title and one of three image
 * layouts, plus clicks for hiding the item and opening the image detail screen. bindData removes
 * duplicate images, then picks a layout from the image count and the news id. The handlers read
 * newsItem and position from BaseViewHolder and delegate to the owning NewsListAdapter or to
 * ImageNewsDetailActivity.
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
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter$ViewHolderImageGallery extends BaseViewHolder {

    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.comment_count)
    protected TextView commentCount;
    @BindView(R.id.comment_container)
    protected ViewGroup commentContainer;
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
    @BindView(R.id.news_title)
    protected TextView newsTitle;
    /**
     * Owning adapter, which supplies the context, the image loader, the hideEmptyComment flag, the
     * click tracker and the channel id.
     */
    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderImageGallery(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @OnClick
    public void hateNews(View v) {
        adapter.dealWithHate(v, newsItem);
    }

    /**
     * Opens the image detail screen for this item and only then records the click under the
     * adapter's channel.
     */
    @OnClick
    public void openImageNewsDetail() {
        ImageNewsDetailActivity.start(adapter.context, newsItem.getNewsId(), position,
                newsItem.getPageId(), newsItem.getPageIndex());
        adapter.clickTracker.onNewsClick(adapter.channelId, newsItem.getNewsId());
    }

    void bindData() {
        TextStyleHelper.getInstance().applyStyle(newsTitle);
        commentCount.setText(String.valueOf(newsItem.getCommentCount()));
        // Comment-area visibility changes only when the adapter's flag is set. A count of 0 or
        // below hides it. Without the flag, visibility stays as the layout or an earlier bind left
        // it.
        if(adapter.hideEmptyComment) {
            if(newsItem.getCommentCount() <= 0) {
                commentContainer.setVisibility(View.GONE);
            } else {
                commentContainer.setVisibility(View.VISIBLE);
            }
        }
        media.setText(newsItem.getMedia());

        // The time text is always hidden, but its text is still filled in.
        timeText.setVisibility(View.GONE);
        timeText.setText(DateUtil.formatTime(newsItem.getPublishTime()));

        newsTitle.setText(newsItem.getTitle());
        if (newsItem.isRead()) {
            newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }

        // Drops duplicates, as judged by NewsImageInfo.equals, and keeps first-seen order.
        // getImages must not return null.
        List<NewsImageInfo> rawImageList = newsItem.getImages();
        List<NewsImageInfo> imageList = new ArrayList<>();
        for(NewsImageInfo imageInfo: rawImageList) {
            if(!imageList.contains(imageInfo)) {
                imageList.add(imageInfo);
            }
        }

        // The count shown is the count after duplicates are removed.
        int imageCount = imageList.size();
        imageCountText.setText(String.valueOf(imageCount));

        // Made visible first, because the zero-image case hides it and a view rebound from that
        // case must show images again.
        imageContainer.setVisibility(View.VISIBLE);
        // With three or more images, the news id picks the layout, and %3 is tested before %2. Id
        // 9 gives mode 1, 8 gives mode 2, 7 gives mode 3, and 6 gives mode 1 because it is also
        // divisible by 3.
        if(imageCount >= 3) {
            if ((newsItem.getNewsId() % 3) == 0) {
                // 1st mode
                imageType1Container.setVisibility(View.VISIBLE);
                imageType2Container.setVisibility(View.GONE);
                imageType3Container.setVisibility(View.GONE);

                // Mode 1 shows one large image from getUrl. The other modes use thumbnail URLs.
                NewsImageInfo image = imageList.get(0);
                adapter.imageLoader.load(adapter.context, imageType1Image1, image.getUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
            } else if((newsItem.getNewsId() % 2) == 0) {
                // 2nd mode
                imageType1Container.setVisibility(View.GONE);
                imageType2Container.setVisibility(View.VISIBLE);
                imageType3Container.setVisibility(View.GONE);

                // Modes 2 and 3 both read indexes 0 to 2, which the count of at least 3
                // guarantees.
                adapter.imageLoader.load(adapter.context, imageType2Image1, imageList.get(0).getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
                adapter.imageLoader.load(adapter.context, imageType2Image2, imageList.get(1).getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
                adapter.imageLoader.load(adapter.context, imageType2Image3, imageList.get(2).getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
            } else {
                // 3rd mode
                imageType1Container.setVisibility(View.GONE);
                imageType2Container.setVisibility(View.GONE);
                imageType3Container.setVisibility(View.VISIBLE);

                adapter.imageLoader.load(adapter.context, imageType3Image1, imageList.get(0).getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
                adapter.imageLoader.load(adapter.context, imageType3Image2, imageList.get(1).getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
                adapter.imageLoader.load(adapter.context, imageType3Image3, imageList.get(2).getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
            }
        } else {
            // One or two images fall back to the single-image layout using the first thumbnail.
            // Zero images hide the whole image area.
            if(imageCount == 0) {
                // 4th mode
                imageContainer.setVisibility(View.GONE);
            } else {
                // 5th mode
                imageType1Container.setVisibility(View.VISIBLE);
                imageType2Container.setVisibility(View.GONE);
                imageType3Container.setVisibility(View.GONE);

                NewsImageInfo image = imageList.get(0);
                adapter.imageLoader.load(adapter.context, imageType1Image1, image.getThumbnailUrl(),
                        R.drawable.im_news_default_image_thumbnail,
                        R.drawable.im_news_default_image_thumbnail);
            }
        }
    }
}
