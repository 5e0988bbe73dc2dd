/*
 * Wires an inflated article row to its holder in the way Butter Knife bindings do. The constructor
 * looks up each required view by id, stores it in the matching holder field, and attaches click
 * listeners to the dislike icon, the delete strip and the row container. The clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears every holder field,
 * every listener and finally the target, so calling it a second time throws.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding<T extends FavoriteNewsListAdapter$ViewHolderArticle>
        implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View deleteLayoutView;
    private View hateIconView;
    private View containerView;

    public FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding(final T target, View view) {
        this.target = target;
        // Each lookup fails with its description string if the id is missing from the inflated
        // layout.
        target.media = Utils.findRequiredViewAsType(view, R.id.media, "field 'media'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(view, R.id.time_text, "field 'timeText'", TextView.class);
        target.commontCount = Utils.findRequiredViewAsType(view, R.id.comment_count, "field 'commontCount'", TextView.class);
        target.newsImage = Utils.findRequiredViewAsType(view, R.id.news_image, "field 'newsImage'", ImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(view, R.id.news_title, "field 'newsTitle'", TextView.class);
        target.imagesContainer = Utils.findRequiredViewAsType(view, R.id.images_container, "field 'imagesContainer'", ViewGroup.class);
        // This view backs both a field and a click method, as its description says. It is cast for
        // the field and also kept for unbind.
        View view1 = Utils.findRequiredView(view, R.id.hate_icon, "field 'hateIcon' and method 'hateNews'");
        target.hateIcon = Utils.castView(view1, R.id.hate_icon, "field 'hateIcon'", ViewGroup.class);
        this.hateIconView = view1;
        // The listener is built from this binding and the target holder.
        view1.setOnClickListener(new FavoriteArticleHateNewsListener(this, target));
        view1 = Utils.findRequiredView(view, R.id.delete_layout, "field 'deleteLayout' and method 'delete'");
        target.deleteLayout = Utils.castView(view1, R.id.delete_layout, "field 'deleteLayout'", ViewGroup.class);
        this.deleteLayoutView = view1;
        view1.setOnClickListener(new FavoriteArticleDeleteListener(this, target));
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
        // The container is bound only for its click, so it has no holder field, only the reference
        // kept here.
        this.containerView = Utils.findRequiredView(view, R.id.container, "method 'openNewsDetail'");
        this.containerView.setOnClickListener(new FavoriteArticleOpenNewsDetailListener(this, target));
        // The three slots are collected in this order, and bindView fills them with images 0, 1
        // and 2 in that order.
        target.newsImages = Utils.listOf(
                Utils.findRequiredViewAsType(view, R.id.news_image1, "field 'newsImages'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.news_image2, "field 'newsImages'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.news_image3, "field 'newsImages'", ImageView.class));
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.media = null;
        t.timeText = null;
        t.commontCount = null;
        t.newsImage = null;
        t.newsTitle = null;
        t.newsImages = null;
        t.imagesContainer = null;
        t.hateIcon = null;
        t.deleteLayout = null;
        t.mainLayout = null;
        // Listeners are detached before the references are dropped, so the views stop calling back
        // into this holder.
        this.hateIconView.setOnClickListener(null);
        this.hateIconView = null;
        this.deleteLayoutView.setOnClickListener(null);
        this.deleteLayoutView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
        // The target is cleared last; the null check at the top relies on it.
        this.target = null;
    }
}
