/*
 * Binds the article row's views onto a TrendingNewsListAdapter$ViewHolderArticle, installs click
 * listeners on the hate icon and the row container, and undoes all of it on unbind. The
 * constructor fills the target's fields by id, keeps the two clickable views so their listeners
 * can be removed later, and builds the three-thumbnail list. unbind nulls the fields, detaches
 * both listeners and clears target, so it may run only once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TrendingNewsListAdapter$ViewHolderArticle_ViewBinding<T extends TrendingNewsListAdapter$ViewHolderArticle> implements Unbinder {
  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View hateIconView;
  private View containerView;
  protected T target;

  public TrendingNewsListAdapter$ViewHolderArticle_ViewBinding(final T target, View source) {
    this.target = target;

    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.commontCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commontCount'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.imagesContainer = Utils.findRequiredViewAsType(source, R.id.images_container, "field 'imagesContainer'", ViewGroup.class);
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'leftContainer'", ViewGroup.class);
    // The description string names the handler method in the error raised when the view is
    // missing.
    hateIconView = Utils.findRequiredView(source, R.id.hate_icon, "method 'hateNews'");
    hateIconView.setOnClickListener(new HateClickListener(this, target));
    containerView = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView.setOnClickListener(new OpenDetailClickListener(this, target));
    // The order image1, image2, image3 matters because bindData pairs view i with the i-th
    // distinct image.
    target.newsImages = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.news_image1, "field 'newsImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.news_image2, "field 'newsImages'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.news_image3, "field 'newsImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.media = null;
    target.timeText = null;
    target.commontCount = null;
    target.commentContainer = null;
    target.newsImage = null;
    target.newsTitle = null;
    target.imagesContainer = null;
    target.newsImages = null;
    target.leftContainer = null;

    // The listeners were built with this binding and the target, so they are detached before the
    // views are released.
    hateIconView.setOnClickListener(null);
    hateIconView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
