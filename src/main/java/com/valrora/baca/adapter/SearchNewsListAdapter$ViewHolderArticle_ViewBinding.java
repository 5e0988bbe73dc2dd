/*
 * Attaches the article row's views to the holder and wires its two click targets: the hate icon
 * and the whole container. Each click is routed through a listener object built with this binding
 * and the holder. unbind clears the fields, removes both listeners and drops the references, so it
 * must not run twice.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SearchNewsListAdapter$ViewHolderArticle_ViewBinding<T extends SearchNewsListAdapter$ViewHolderArticle>
   implements Unbinder {

   protected T target;
   /**
    * Kept only so unbind can remove the click listener set on this view.
    */
   private View hateIconView;
   private View containerView;

   public SearchNewsListAdapter$ViewHolderArticle_ViewBinding(final T target, View source) {
      this.target = target;
      target.media = Utils.findRequiredViewAsType(source, R.id.media, "field \'media\'", TextView.class);
      target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field \'timeText\'", TextView.class);
      target.commontCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field \'commontCount\'", TextView.class);
      target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field \'commentContainer\'", ViewGroup.class);
      target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_image, "field \'newsImage\'", ImageView.class);
      target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field \'newsTitle\'", TextView.class);
      target.imagesContainer = Utils.findRequiredViewAsType(source, R.id.images_container, "field \'imagesContainer\'", ViewGroup.class);
      // hate_icon is looked up once as a plain View, then cast to ViewGroup for the field, and the
      // same view gets the click listener.
      View view = Utils.findRequiredView(source, R.id.hate_icon, "field \'hateIcon\' and method \'hateNews\'");
      target.hateIcon = Utils.castView(view, R.id.hate_icon, "field \'hateIcon\'", ViewGroup.class);
      this.hateIconView = view;
      view.setOnClickListener(new ArticleHateNewsClickListener(this, target));
      target.leftContainer = Utils.findRequiredViewAsType(source, R.id.left_container, "field \'leftContainer\'", ViewGroup.class);
      // The container is looked up only for its click listener; no holder field receives it.
      view = Utils.findRequiredView(source, R.id.container, "method \'openNewsDetail\'");
      this.containerView = view;
      view.setOnClickListener(new ArticleOpenDetailClickListener(this, target));
      // List order matches news_image1 to news_image3, which is the order bind fills from the
      // unique images.
      target.newsImages = Utils.listOf(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.news_image1, "field \'newsImages\'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.news_image2, "field \'newsImages\'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.news_image3, "field \'newsImages\'", ImageView.class)});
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
      target.hateIcon = null;
      target.leftContainer = null;
      target.newsImages = null;
      // Listeners are removed before the references are dropped, so the views no longer hold
      // listeners that point back at this holder.
      hateIconView.setOnClickListener(null);
      hateIconView = null;
      containerView.setOnClickListener(null);
      containerView = null;
      this.target = null;
   }
}
