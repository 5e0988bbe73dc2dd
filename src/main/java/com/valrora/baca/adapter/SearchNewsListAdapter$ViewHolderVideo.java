/*
 * Binds one video news row in the search results list and handles its taps. bindVideo first tears
 * down any player left over from earlier playback. It removes a player fragment found under
 * R.id.player_view once its tagged list position leaves the visible range, or destroys WebViews
 * left in the container. It then fills the row from the inherited news record. Like and dislike
 * are refused once either vote exists, and the other taps are forwarded to the adapter,
 * NewsOperation or the activities. playVideo swaps the thumbnail for an embedded WebView player.
 * The adapter's playingPosition and playTime are shared playback state that this holder resets to
 * -1 and 0 when the playing row scrolls away.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchNewsListAdapter$ViewHolderVideo extends NewsViewHolderBase
{

    /**
     * Owning adapter, which supplies the fragment, list view, image cache and click tracker, plus
     * the playback fields that this holder reads and clears.
     */
    final SearchNewsListAdapter adapter;
    @BindView(R.id.media)
    protected TextView media;
    @BindView(R.id.time_text)
    protected TextView timeText;
    @BindView(R.id.video_container)
    protected ViewGroup videoContainer;
    @BindView(R.id.video_image)
    protected ImageView videoImage;
    @BindView(R.id.video_image_cover)
    protected View videoImageCover;
    @BindView(R.id.video_play)
    protected ImageView videoPlay;
    @BindView(R.id.video_duration)
    protected TextView videoDuration;
    @BindView(R.id.youtube_fragment_container)
    protected FrameLayout youtubeFragmentContainer;
    @BindView(R.id.video_title)
    protected TextView videoTitle;
    @BindView(R.id.video_progress)
    protected ProgressBar videoProgress;
    @BindView(R.id.hate_icon)
    protected ViewGroup hateIcon;
    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.like_count)
    TextView likeCount;
    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;
    @BindView(R.id.dislike_icon)
    ImageView dislikeIcon;
    @BindView(R.id.dislike_count)
    TextView dislikeCount;
    @BindView(R.id.comment_count)
    TextView commentCount;
    @BindView(R.id.bottom_bar)
    ViewGroup bottomBar;
    @BindView(R.id.comment_count_top)
    TextView commentCountTop;
    @BindView(R.id.comment_container)
    protected ViewGroup commentContainer;
    @BindView(R.id.top_bar)
    ViewGroup topBar;
    @BindView(R.id.bottom_line_1)
    View bottomLine1;
    @BindView(R.id.bottom_line_2)
    View bottomLine2;

    /**
     * Checks liked before disliked, so a row that somehow has both flags shows the already-like
     * tip. Only a row with neither vote reaches NewsOperation.setLike with true, and the result
     * goes to a callback that holds this holder.
     */
    @OnClick
    public void likeNews(View view)
    {
        if (news.isLiked())
        {
            adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_like));
            return;
        }
        if (news.isDisliked())
        {
            adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_hate));
            return;
        }
        NewsOperation.setLike(news.getId(), true, new SearchVideoLikeCallback(this));
    }

    /**
     * Uses the same guard as likeNews. The vote is sent with false, and the tapped view also goes
     * to the callback.
     */
    @OnClick
    public void dislikeNews(View view)
    {
        if (news.isLiked())
        {
            adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_like));
            return;
        }
        if (news.isDisliked())
        {
            adapter.showTip(view, BacaApp.getApplication().getResources().getString(R.string.already_hate));
            return;
        }
        NewsOperation.setLike(news.getId(), false, new SearchVideoDislikeCallback(this, view));
    }

    @OnClick
    public void commentNews()
    {
        // The comment list is started from the adapter's fragment rather than from an activity.
        NewsCommentListActivity.start(adapter.fragment, news.getId());
    }

    @OnClick
    public void saveFavorite(View view)
    {
        adapter.toggleFavorite(news, view);
    }

    @OnClick
    public void shareNews(View view)
    {
        // Does not show anything itself; it only posts the news on the list share-popup event.
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(news);
    }

    @OnClick
    public void hateNews(View view)
    {
        adapter.showHatePopup(view, news);
    }

    /**
     * Playback is stopped and the row marked clicked before the detail screen opens.
     * adapter.playTime is read after stopVideo, so the detail screen gets whatever value stopVideo
     * leaves there.
     */
    @OnClick
    public void openNewsDetail()
    {
        adapter.stopVideo();
        adapter.markClicked(position);
        adapter.clickTracker.track(item);
        NewsDetailActivity.start(adapter.fragment, news.getId(), position, adapter.playTime, news.getPageId(), news.getPageIndex());
    }

    /**
     * Makes visible again the title, cover, duration and play views that playVideo hides, so a
     * reused row starts in thumbnail state.
     */
    void bindVideo()
    {
        TextStyleHelper.getInstance().applyFontSize(videoTitle, new int[0]);
        youtubeFragmentContainer.setVisibility(View.GONE);
        videoTitle.setVisibility(View.VISIBLE);
        videoImage.setVisibility(View.VISIBLE);
        videoImageCover.setVisibility(View.VISIBLE);
        videoDuration.setVisibility(View.VISIBLE);
        videoPlay.setVisibility(View.VISIBLE);
        // All player cleanup sits inside one try with an empty catch, so any failure here is
        // dropped and binding goes on from removeAllViews.
        try
        {
            FragmentManager fragmentManager = adapter.fragment.getChildFragmentManager();
            android.support.v4.app.Fragment fragment = fragmentManager.findFragmentById(R.id.player_view);
            // This visible range decides whether the row that owns the player is still on screen.
            int firstVisiblePos = adapter.listView.getFirstVisiblePosition();
            int lastVisiblePos = adapter.listView.getLastVisiblePosition();
            if (fragment != null)
            {
                // A missing or non-numeric tag makes parseInt throw, which leaves tag null, and
                // that fragment is then removed with no range check.
                Integer tag = null;
                try
                {
                    tag = Integer.parseInt(fragment.getTag());
                } catch (Exception e) {
                    // the fragment tag is not a list position
                }
                if (tag != null)
                {
                    // release the player once its row has scrolled out of view
                    if ((tag < firstVisiblePos) || (tag > lastVisiblePos))
                    {
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                        adapter.releasePlayer(tag.intValue());
                        adapter.stopVideo();
                        adapter.playingPosition = -1;
                        adapter.playTime = 0;
                    }
                }
                else
                {
                    fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
            else
            {
                // the video is played in a WebView
                for (int idx = 0; idx < (youtubeFragmentContainer.getChildCount()); idx++)
                {
                    View webViewView = youtubeFragmentContainer.getChildAt(idx);
                    if ((webViewView != null) && (webViewView instanceof WebView))
                    {
                        ((WebView)webViewView).destroy();
                    }
                }

                // With nothing playing, playingPosition is -1, which is below any first visible
                // position of 0 or more, so stopVideo and the reset run again.
                if ((adapter.playingPosition < firstVisiblePos) || (adapter.playingPosition > lastVisiblePos)) {
                    adapter.stopVideo();
                    adapter.playingPosition = -1;
                    adapter.playTime = 0;
                }
            }
        } catch (Exception e) {}
        // This runs even when the cleanup above threw, so every bind empties the container of any
        // player view.
        youtubeFragmentContainer.removeAllViews();
        // The duration is split as seconds into minutes and seconds. For example, 125 gives "02 :
        // 05", while 6005 reaches 100 minutes and uses the %3d form, giving "100 : 05".
        int duration = news.getVideo().getDuration();
        if (duration / 60 >= 100)
        {
            videoDuration.setText(String.format("%3d : %02d", duration / 60, duration % 60));
        }
        else
        {
            videoDuration.setText(String.format("%02d : %02d", duration / 60, duration % 60));
        }
        // Video rows show their counts in the top bar and hide the bottom bar.
        bottomBar.setVisibility(View.GONE);
        topBar.setVisibility(View.VISIBLE);
        bottomLine1.setVisibility(View.VISIBLE);
        bottomLine2.setVisibility(View.GONE);
        videoTitle.setText(Html.fromHtml(item.getTitle()));
        media.setText(news.getMedia());
        likeCount.setText(String.valueOf(news.getLikeCount()));
        dislikeCount.setText(String.valueOf(news.getDislikeCount()));
        commentCount.setText(String.valueOf(news.getCommentCount()));
        commentCountTop.setText(String.valueOf(news.getCommentCount()));
        // When showCommentCount is false, the comment container keeps whatever visibility the
        // reused row last had.
        if (adapter.showCommentCount)
        {
            if (news.getCommentCount() <= 0) {
                commentContainer.setVisibility(View.GONE);
            } else {
                commentContainer.setVisibility(View.VISIBLE);
            }
        }
        likeIcon.setImageResource(news.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        dislikeIcon.setImageResource(news.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        // INVISIBLE keeps the hate icon's space in the layout, whereas the time text below is set
        // but hidden with GONE.
        hateIcon.setVisibility(View.INVISIBLE);
        favoriteIcon.setImageResource(news.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);
        timeText.setVisibility(View.GONE);
        timeText.setText(DateUtil.formatTime(news.getTime()));

        // This code is outside the try, so news.getImages() must not be null here. Duplicates are
        // dropped using NewsImageInfo.equals, and only the first distinct image is shown as the
        // thumbnail.
        List<NewsImageInfo> list = news.getImages();
        ArrayList<NewsImageInfo> newArrayList = new ArrayList<>();
        Iterator<NewsImageInfo> imageIterator = list.iterator();
        while (imageIterator.hasNext())
        {
            NewsImageInfo imageInfo = imageIterator.next();
            if (!newArrayList.contains(imageInfo)) {
                newArrayList.add(imageInfo);
            }
        }
        // With no images the whole video container is hidden, so the row has no thumbnail to tap
        // for playback.
        if (newArrayList.size() == 0)
        {
            videoContainer.setVisibility(View.GONE);
        }
        else
        {
            videoContainer.setVisibility(View.VISIBLE);
            NewsImageInfo imageInfo = newArrayList.get(0);
            adapter.imageCache.load(adapter.fragment, videoImage, imageInfo.getUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
            // The YouTube listener is used only when the player is available and the video URL is
            // a YouTube URL; otherwise the web listener is used.
            if ((CommonUtils.isYouTubePlayerAvailable()) && (CommonUtils.isYouTubeUrl(news.getVideo().getUrl())))
            {
                videoImage.setOnClickListener(new SearchVideoYoutubeClickListener(this));
            }
            else
            {
                videoImage.setOnClickListener(new SearchVideoWebClickListener(this));
            }
        }
    }

    /**
     * Removes any existing player fragment, ignoring errors, then hides the overlay views and
     * embeds a new WebView player in the same container. The WebView is destroyed by a later
     * bindVideo.
     */
    final void playVideo()
    {
        try
        {
            FragmentManager fragmentManager = adapter.fragment.getChildFragmentManager();
            android.support.v4.app.Fragment fragment = fragmentManager.findFragmentById(R.id.player_view);
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        } catch (Throwable e) {}
        videoTitle.setVisibility(View.GONE);
        videoImageCover.setVisibility(View.GONE);
        videoDuration.setVisibility(View.GONE);
        videoPlay.setVisibility(View.GONE);
        // The WebView is built with the application context, not the fragment's activity.
        WebView webView = new WebView(BacaApp.getApplication());
        // The player fills the width at a fixed 200 dp height.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ActivityUtil.dpToPx(200.0F));
        youtubeFragmentContainer.addView(webView, layout);
        youtubeFragmentContainer.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Page events from the WebView go to SearchVideoWebViewClient, which holds this holder.
        webView.setWebViewClient(new SearchVideoWebViewClient(this));
        String url = "https://news.example/viewnews/watchvideo/" + news.getId();
        // The page request carries headers built from the current account token.
        webView.loadUrl(url, ApiClient.buildHeaders(AccountHelper.getInstance().getToken()));
    }

    protected SearchNewsListAdapter$ViewHolderVideo(SearchNewsListAdapter adapter)
    {
        super(adapter);
        this.adapter = adapter;
    }
}
