/*
 * Links the article holder to an inflated row. Each field is found by id with
 * Utils.findRequiredViewAsType, which throws when the view is missing or has another type. The
 * hate_icon and container views get click listeners that forward to hateNews and openNewsDetail.
 * These two views are kept so unbind can detach their listeners after nulling the fields. A second
 * unbind throws, because target is already null.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderArticle_ViewBinding<T extends NewsListAdapter$ViewHolderArticle> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View hateIconView;

  private View containerView;

  public NewsListAdapter$ViewHolderArticle_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'newsImage'", ImageView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.commontCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commontCount'", TextView.class);
    target.imagesContainer = Utils.findRequiredViewAsType(source, R.id.images_container, "field 'imagesContainer'", ViewGroup.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    target.leftContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field 'leftContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.hate_icon, "method 'hateNews'");
    hateIconView = view;
    // ButterKnife's debouncing listener ignores repeat clicks until it re-enables, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so hateNews receives the hate icon itself.
        target.hateNews(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The container click ignores the view and calls openNewsDetail with no arguments.
        target.openNewsDetail();
      }
    });
    // The three strip views are collected in id order, news_image1 to news_image3, which is the
    // order bind fills them from the deduplicated image list.
    target.newsImages = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.news_image1, "field 'newsImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.news_image2, "field 'newsImages'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.news_image3, "field 'newsImages'", ImageView.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsImage = null;
    target.newsTitle = null;
    target.media = null;
    target.timeText = null;
    target.commontCount = null;
    target.imagesContainer = null;
    target.commentContainer = null;
    target.leftContainer = null;
    target.newsImages = null;

    // Removing the listeners drops their references to target, and nulling the views releases the
    // row's views from this binding.
    hateIconView.setOnClickListener(null);
    hateIconView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
