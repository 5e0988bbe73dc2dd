/*
 * Binds a favorited joke row: its title, text summary, like, dislike and comment counts, reaction
 * icons and the delete-mode offset. It has no image handling. The adapter sets item and position
 * before bindView. The click handlers act on that item: liking or disliking is refused once either
 * reaction exists, a comment tap opens the comment list, sharing posts an app event, and the row
 * opens the detail screen. bindView sets every state it touches, because the row may be recycled
 * from another joke.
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
import com.valrora.baca.model_helper.NewsOperation;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.AppEvent;

public class FavoriteNewsListAdapter$ViewHolderJoke
        extends NewsViewHolder {
    /**
     * Unlike the other holders, these fields are package-private, which is enough for the binding
     * class in the same package.
     */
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
    @BindView(R.id.bottom_bar)
    ViewGroup bottomBar;
    @BindView(R.id.delete_layout)
    protected ViewGroup deleteLayout;
    @BindView(R.id.main_layout)
    protected ViewGroup mainLayout;
    /**
     * Owning adapter, which supplies the fragment, the deleteMode flag and the tip and ignore
     * popups.
     */
    final FavoriteNewsListAdapter adapter;

    protected FavoriteNewsListAdapter$ViewHolderJoke(FavoriteNewsListAdapter favoriteNewsListAdapter) {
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
        // Either existing reaction blocks a new like. The tip names the reaction already set, and
        // nothing is sent.
        if (this.item.isLike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_like));
            return;
        }
        if (this.item.isDislike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_hate));
            return;
        }
        // Sends the like for this id. The callback receives this holder and the tapped view as a
        // popup anchor.
        NewsOperation.setLike(this.item.getNewsId(), true, new FavoriteJokeLikeCallback(this, anchor));
    }

    @OnClick
    public void dislikeNews(final View anchor) {
        // The same checks as likeNews, in the same order.
        if (this.item.isLike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_like));
            return;
        }
        if (this.item.isDislike()) {
            this.adapter.showTipPopup(anchor, BacaApp.getApplication().getResources().getString(R.string.already_hate));
            return;
        }
        // Passing false requests a dislike.
        NewsOperation.setLike(this.item.getNewsId(), false, new FavoriteJokeDislikeCallback(this, anchor));
    }

    @OnClick
    public void commentNews() {
        // Opens the comment list screen for this item's id.
        NewsCommentListActivity.start(this.adapter.fragment, this.item.getNewsId());
    }

    @OnClick
    public void shareNews(View view) {
        // Posts the item to the app's list share popup event.
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.post(this.item);
    }

    @OnClick
    public void hateNews(View view) {
        // Shows the adapter's ignore popup anchored at the tapped view.
        this.adapter.showIgnorePopup(view, this.item);
    }

    @OnClick
    public void openNewsDetail() {
        // Opens the detail screen with the fixed values -4 and 0 and the item's page id and index.
        NewsDetailActivity.start(this.adapter.fragment, this.item.getNewsId(), -4, 0, this.item.getPageId(), this.item.getPageIndex());
    }

    @Override
    void bindView() {
        // Styling and the read color apply to the joke text, not to the title.
        TextStyleHelper.getInstance().apply(this.jokeContent, new int[0]);
        // The bottom bar is always hidden in the favorites list.
        this.bottomBar.setVisibility(View.GONE);
        this.jokeTitle.setText(this.item.getTitle());
        this.jokeContent.setText(this.item.getSummary());
        if (this.item.hasRead()) {
            this.jokeContent.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
        } else {
            this.jokeContent.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
        }
        this.likeCount.setText(String.valueOf(this.item.getLikeCount()));
        this.dislikeCount.setText(String.valueOf(this.item.getDislikeCount()));
        this.commentCount.setText(String.valueOf(this.item.getCommentCount()));
        // The blue icons mark a reaction that is already set, matching the checks in likeNews and
        // dislikeNews.
        this.likeIcon.setImageResource(this.item.isLike() ? R.drawable.ic_blue_like : R.drawable.ic_like);
        this.dislikeIcon.setImageResource(this.item.isDislike() ? R.drawable.ic_blue_dislike : R.drawable.ic_dislike);
        // Delete mode shifts the content by the strip width and shows the strip. Otherwise the
        // scroll resets to 0 so a recycled row is not left offset.
        if (this.adapter.deleteMode) {
            this.mainLayout.scrollTo((int) this.adapter.fragment.getResources().getDimension(R.dimen.favorite_delete_layout_width), 0);
            this.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            this.mainLayout.scrollTo(0, 0);
            this.deleteLayout.setVisibility(View.GONE);
        }
    }
}
