/*
 * Wires an inflated funny-picture row to its holder in Butter Knife style. The constructor looks
 * up each required view, fills the holder's fields, and attaches listeners to seven clickable
 * views: the delete strip and the like, dislike, comment, share, container and hate views. Each
 * listener is built from this binding and the target. Only the delete strip is both a field and a
 * click target; the other six exist here only as references kept for unbind. unbind clears the
 * fields, detaches all seven listeners and drops the target, so a second call throws.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding<T extends FavoriteNewsListAdapter$ViewHolderFunnyPic>
        implements Unbinder {
    /**
     * The holder being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * References kept only so unbind can remove each view's click listener.
     */
    private View deleteLayoutView;
    private View likeView;
    private View dislikeView;
    private View commentView;
    private View shareView;
    private View containerView;
    private View hateView;

    public FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding(final T target, View view) {
        this.target = target;
        // A missing id makes the lookup fail with the field name given in its description.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.funnyImage = Utils.findRequiredViewAsType(view, R.id.funny_image, "field 'funnyImage'", ImageView.class);
        target.likeIcon = Utils.findRequiredViewAsType(view, R.id.like_icon, "field 'likeIcon'", ImageView.class);
        target.likeCount = Utils.findRequiredViewAsType(view, R.id.like_count, "field 'likeCount'", TextView.class);
        target.dislikeIcon = Utils.findRequiredViewAsType(view, R.id.dislike_icon, "field 'dislikeIcon'", ImageView.class);
        target.dislikeCount = Utils.findRequiredViewAsType(view, R.id.dislike_count, "field 'dislikeCount'", TextView.class);
        target.favoriteIcon = Utils.findRequiredViewAsType(view, R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
        target.commentIcon = Utils.findRequiredViewAsType(view, R.id.comment_icon, "field 'commentIcon'", ImageView.class);
        target.commentCount = Utils.findRequiredViewAsType(view, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.bottomBar = Utils.findRequiredViewAsType(view, R.id.bottom_bar, "field 'bottomBar'", ViewGroup.class);
        // This view is both the deleteLayout field and the click target for delete, so one lookup
        // serves both.
        View view1 = Utils.findRequiredView(view, R.id.delete_layout, "field 'deleteLayout' and method 'delete'");
        target.deleteLayout = Utils.castView(view1, R.id.delete_layout, "field 'deleteLayout'", ViewGroup.class);
        this.deleteLayoutView = view1;
        view1.setOnClickListener(new FavoriteFunnyPicDeleteListener(this, target));
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
        target.gifPlayBtn = Utils.findRequiredViewAsType(view, R.id.gif_play, "field 'gifPlayBtn'", ImageView.class);
        target.picContainer = Utils.findRequiredViewAsType(view, R.id.pic_container, "field 'picContainer'", ViewGroup.class);
        // The like, dislike, comment, share, container and hate views are bound only for clicks,
        // so they have no holder fields.
        this.likeView = Utils.findRequiredView(view, R.id.like, "method 'likeNews'");
        this.likeView.setOnClickListener(new FavoriteFunnyPicLikeNewsListener(this, target));
        this.dislikeView = Utils.findRequiredView(view, R.id.dislike, "method 'dislikeNews'");
        this.dislikeView.setOnClickListener(new FavoriteFunnyPicDislikeNewsListener(this, target));
        this.commentView = Utils.findRequiredView(view, R.id.comment, "method 'viewCommentList'");
        this.commentView.setOnClickListener(new FavoriteFunnyPicViewCommentListListener(this, target));
        this.shareView = Utils.findRequiredView(view, R.id.share, "method 'shareNews'");
        this.shareView.setOnClickListener(new FavoriteFunnyPicShareNewsListener(this, target));
        // The row container carries the click that opens the detail screen.
        this.containerView = Utils.findRequiredView(view, R.id.container, "method 'openNewsDetail'");
        this.containerView.setOnClickListener(new FavoriteFunnyPicOpenNewsDetailListener(this, target));
        // The hate view is a separate click target from any icon field. Its description names
        // hateNews as the bound method.
        this.hateView = Utils.findRequiredView(view, R.id.hate, "method 'hateNews'");
        this.hateView.setOnClickListener(new FavoriteFunnyPicHateNewsListener(this, target));
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // A second unbind finds target already null and throws instead of touching cleared
            // views.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // All holder view fields are nulled so the holder no longer keeps the row's views.
        t.title = null;
        t.funnyImage = null;
        t.likeIcon = null;
        t.likeCount = null;
        t.dislikeIcon = null;
        t.dislikeCount = null;
        t.favoriteIcon = null;
        t.commentIcon = null;
        t.commentCount = null;
        t.bottomBar = null;
        t.deleteLayout = null;
        t.mainLayout = null;
        t.gifPlayBtn = null;
        t.picContainer = null;
        // Listeners are detached view by view before each reference is dropped.
        this.deleteLayoutView.setOnClickListener(null);
        this.deleteLayoutView = null;
        this.likeView.setOnClickListener(null);
        this.likeView = null;
        this.dislikeView.setOnClickListener(null);
        this.dislikeView = null;
        this.commentView.setOnClickListener(null);
        this.commentView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
        this.hateView.setOnClickListener(null);
        this.hateView = null;
        // Cleared last, so the check at the top only trips after a complete unbind.
        this.target = null;
    }
}
