/*
 * Binds one joke item of a news list and routes its taps. bind() fills the title, content, vote
 * counts and icons from the news entry the holder inherits, and greys the content once the item is
 * read. The click handlers read that same news entry, so bind() must have run for the current item
 * before a tap means anything. A like or dislike reaches NewsOperation.setLike only when the item
 * has no vote yet; otherwise the adapter shows an already-voted message. Comment, favorite, share,
 * hate and detail taps go to the adapter, to activities or to the event bus.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.AppEvent;

public class NewsListAdapter$ViewHolderJoke extends BaseViewHolder {

    @BindView(R.id.joke_title)
    TextView jokeTitle;
    @BindView(R.id.joke_content)
    TextView jokeContent;
    @BindView(R.id.like_icon)
    ImageView likeIcon;
    @BindView(R.id.like_count)
    TextView likeCount;

    @BindView(R.id.dislike_icon)
    ImageView dislikeIcon;
    @BindView(R.id.dislike_count)
    TextView dislikeCount;

    @BindView(R.id.favorite_icon)
    ImageView favoriteIcon;

    @BindView(R.id.comment_icon)
    ImageView commentIcon;
    @BindView(R.id.comment_count)
    TextView commentCount;

    /**
     * The adapter owns the fragment, read tracker, category id and the vote, favorite and hate
     * dialogs that every handler here needs.
     */
    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderJoke(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @OnClick(R.id.like)
    public void likeNews(View icon) {
        // Either existing vote blocks a new one. The like check runs first, so if both flags were
        // set the already-like message would win.
        if (news.isLiked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_like));
        } else if (news.isDisliked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_hate));
        } else
            NewsOperation.setLike(news.getId(), true, new JokeLikeCallback(this));
    }

    @OnClick(R.id.dislike)
    public void dislikeNews(final View icon) {
        // This uses the same one-vote guard as likeNews. Only an item with no vote reaches
        // setLike, here with false, and the tapped view is also handed to the callback.
        if (news.isLiked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_like));
        } else if (news.isDisliked()) {
            adapter.showAlreadyVoted(icon, BacaApp.getApplication().getResources().getString(R.string.already_hate));
        } else
            NewsOperation.setLike(news.getId(), false, new JokeDislikeCallback(this, icon));
    }

    @OnClick(R.id.comment)
    public void commentNews() {
        // The comment screen is launched from the adapter's fragment and gets only the news id.
        Fragment fragment = adapter.fragment;
        NewsCommentListActivity.start(fragment, news.getId());
    }

    @OnClick(R.id.favorite)
    public void saveFavorite(View icon) {
        adapter.saveFavorite(news, icon);
    }

    @OnClick(R.id.share)
    public void shareNews(View icon) {
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(news);
    }

    @OnClick(R.id.hate)
    public void hateNews(View icon) {
        adapter.answerHate(icon, news);
    }

    @OnClick(R.id.container)
    public void openNewsDetail() {
        // Any playing video is stopped before leaving. The detail screen gets a play time of 0
        // because a joke has no video, and afterwards the item is recorded as read with the
        // adapter's read tracker under the adapter's category.
        adapter.stopVideo();
        adapter.onItemClicked(position);
        NewsDetailActivity.start(
                adapter.fragment, news.getId(), position, 0,
                news.getPageId(),
                news.getPageIndex());

        adapter.readTracker.markRead(adapter.categoryId, news.getId());
    }

    void bind() {
        // The content is styled at size 15, while the title takes the helper's default style.
        TextStyleHelper.getInstance().applyStyle(jokeContent, 15);
        TextStyleHelper.getInstance().applyStyle(jokeTitle);
        jokeTitle.setText(news.getTitle());
        jokeContent.setText(news.getContent());

        // Both branches set a colour because list rows are recycled, and a reused view would
        // otherwise keep the previous item's colour.
        if (news.isRead()) {
            jokeContent.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            jokeContent.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }

        // The counts go through String.valueOf because passing a raw int to setText would be taken
        // as a string resource id.
        likeCount.setText(String.valueOf(news.getLikeCount()));
        dislikeCount.setText(String.valueOf(news.getDislikeCount()));
        commentCount.setText(String.valueOf(news.getCommentCount()));

        // Icons are set in both states for the same recycling reason; the blue variants show the
        // item's own like or dislike.
        likeIcon.setImageResource(news.isLiked() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        dislikeIcon.setImageResource(news.isDisliked() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        favoriteIcon.setImageResource(news.isFavorite() ? R.drawable.ic_news_bottom_fav : R.drawable.ic_news_item_unfavorite);
    }
}
