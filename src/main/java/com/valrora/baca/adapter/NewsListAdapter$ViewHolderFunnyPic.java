/*
 * Shows one funny-picture news item as a row: the title, like, dislike and comment counts, state
 * icons, and one picture sized to the screen width. The click handlers cover like, dislike,
 * comments, favourite, share, opening the detail page and hiding. They read newsItem and position
 * from BaseViewHolder, so those must describe the shown item when a click arrives. Most work is
 * delegated to the owning NewsListAdapter, to NewsOperation or to the activity start helpers.
 * bindData only reads newsItem; it does not change it.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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

public class NewsListAdapter$ViewHolderFunnyPic extends BaseViewHolder {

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

    @BindView(R.id.gif_play)
    protected ImageView gifPlayBtn;

    @BindView(R.id.pic_container)
    protected ViewGroup picContainer;

    /**
     * Owning adapter, which supplies the context, the image loader, the click tracker, the channel
     * id and the shared tip, favourite and hate helpers.
     */
    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderFunnyPic(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    /**
     * An item that is already liked or already disliked only gets a tip shown at the tapped view.
     * The like request goes out only when neither flag is set, so this row allows one vote per
     * item.
     */
    @OnClick
    public void likeNews(View v) {
        if(newsItem.isLiked()) {
            adapter.showTipsView(v, BacaApp.getApplication().getResources().getString(R.string.already_like));
        } else if(newsItem.isDisliked()) {
            adapter.showTipsView(v, BacaApp.getApplication().getResources().getString(R.string.already_hate));
        } else {
            NewsOperation.setLike(newsItem.getNewsId(), true,
                    new FunnyPicLikeCallback(this));
        }
    }

    /**
     * Uses the same guard as likeNews, so a dislike is refused after either kind of vote. Unlike
     * likeNews, it passes the tapped view to its callback.
     */
    @OnClick
    public void dislikeNews(View v) {
        if(newsItem.isLiked()) {
            adapter.showTipsView(v, BacaApp.getApplication().getResources().getString(R.string.already_like));
        } else if(newsItem.isDisliked()) {
            adapter.showTipsView(v, BacaApp.getApplication().getResources().getString(R.string.already_hate));
        } else {
            NewsOperation.setLike(newsItem.getNewsId(), false,
                    new FunnyPicDislikeCallback(this, v));
        }
    }

    @OnClick
    public void viewCommentList() {
        NewsCommentListActivity.start(adapter.context, newsItem.getNewsId());
    }

    @OnClick
    public void saveFavorite(View v) {
        adapter.dealWithFavorite(newsItem, v);
    }

    @OnClick
    public void shareNews(View v) {
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(this.newsItem);
    }

    /**
     * Runs in a fixed order: notify the adapter, mark this position as clicked, open the detail
     * screen with the item's position and page data, then record the click under the adapter's
     * channel.
     */
    @OnClick
    public void openNewsDetail() {
        adapter.onItemClick();
        adapter.markClicked(position);
        NewsDetailActivity.start(adapter.context, newsItem.getNewsId(),
                position, 0, newsItem.getPageId(), newsItem.getPageIndex());
        adapter.clickTracker.onNewsClick(adapter.channelId, newsItem.getNewsId());
    }

    @OnClick
    public void hateNews(View v) {
        adapter.dealWithHate(v, newsItem);
    }

    void bindData() {
        TextStyleHelper.getInstance().applyStyle(title);
        title.setText(newsItem.getTitle());
        // Read items get the 30% black colour. Both branches set a colour, so a view rebound from
        // a read item to an unread one does not stay grey.
        if (newsItem.isRead()) {
            title.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            title.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }

        likeCount.setText(String.valueOf(newsItem.getLikeCount()));
        dislikeCount.setText(String.valueOf(newsItem.getDislikeCount()));
        commentCount.setText(String.valueOf(newsItem.getCommentCount()));
        // Each icon is set in both states, so no icon keeps the state of an item bound earlier.
        likeIcon.setImageResource(newsItem.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        dislikeIcon.setImageResource(newsItem.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        favoriteIcon.setImageResource(newsItem.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);

        // Drops duplicates, as judged by NewsImageInfo.equals, and keeps first-seen order.
        // getImages must not return null, because the for-each loop would throw.
        List<NewsImageInfo> rawImageList = newsItem.getImages();
        List<NewsImageInfo> imageList = new ArrayList<>();
        String picTemp;
        for(NewsImageInfo imageInfo: rawImageList) {
            if(!imageList.contains(imageInfo)) {
                imageList.add(imageInfo);
            }
        }

        // With no images the whole picture area is hidden and nothing is loaded.
        if(imageList.size() == 0) {
            picContainer.setVisibility(View.GONE);
        } else {
            picContainer.setVisibility(View.VISIBLE);
            NewsImageInfo imageData = imageList.get(0);

            // Long pictures are capped at a 3:1 height-to-width ratio
            boolean isLongPic;
            int contentWidth = ScreenUtil.screenWidth, contentHeight;
            // The height keeps the image's aspect ratio at full screen width. For example, a 1080
            // screen and a 600x900 image give 1080 * 1.5 = 1620. A width of 0 gives an infinite
            // ratio, which casts to Integer.MAX_VALUE and is then capped below.
            contentHeight = (int) (contentWidth * ((double) imageData.getHeight()/imageData.getWidth()));
            // Tall images are cut at three widths. A 400x2000 image on a 1080 screen gives 5400,
            // which is capped to 3240 and flagged as a long picture.
            if(contentHeight > 3 * contentWidth) {
                contentHeight = 3 * contentWidth;
                isLongPic = true;
            } else {
                isLongPic = false;
            }
            funnyImage.getLayoutParams().height = contentHeight;
            funnyImage.getLayoutParams().width = contentWidth;
            if(imageData.isGif()) {
                // Any failure while setting the play icon is ignored, and the button is still made
                // visible.
                try {
                    gifPlayBtn.setImageResource(R.drawable.ic_gif_play);
                } catch (Throwable t) {
                }
                gifPlayBtn.setVisibility(View.VISIBLE);

                String gifUrl = imageData.getGifUrl();
                // The GIF loads right away, with the large default thumbnail as both placeholder
                // and error image.
                Glide.with(BacaApp.getApplication()).load(gifUrl).asGif()
                        .placeholder(R.drawable.im_news_default_image_thumbnail_big)
                        .error(R.drawable.im_news_default_image_thumbnail_big)
                        .into(funnyImage);

                // Tapping play loads the same GIF URL again into the image and hides the button.
                // imageData is the one captured during this bind.
                gifPlayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String gifUrl = imageData.getGifUrl();
                        Glide.with(BacaApp.getApplication()).load(gifUrl).asGif()
                                .placeholder(R.drawable.im_news_default_image_thumbnail_big)
                                .error(R.drawable.im_news_default_image_thumbnail_big)
                                .into(funnyImage);
                        gifPlayBtn.setVisibility(View.GONE);
                    }
                });

            } else {
                // Static images hide the play button, so a view first bound to a GIF does not keep
                // showing it.
                gifPlayBtn.setVisibility(View.GONE);
                picTemp = imageData.getUrl();
                // Capped long pictures load from getLongPicUrl; all other images load from getUrl.
                String loadPicUrl = isLongPic ? imageData.getLongPicUrl() : picTemp;
                adapter.imageLoader.load(adapter.context, funnyImage, loadPicUrl,
                        R.drawable.im_news_default_image_thumbnail_big,
                        R.drawable.im_news_default_image_thumbnail_big);
            }
        }
    }
}
