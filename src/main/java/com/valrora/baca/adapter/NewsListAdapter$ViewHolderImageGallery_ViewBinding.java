/*
 * Connects an image-gallery holder to its inflated row. The constructor finds and casts seventeen
 * required child views into the holder's fields. It then puts click listener objects on the hate
 * icon and the row container, keeping both views. unbind nulls the fields, removes both listeners
 * and drops the target, so each binding can be unbound once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderImageGallery_ViewBinding<T extends NewsListAdapter$ViewHolderImageGallery> implements Unbinder {
  /**
   * Holder being bound; null means unbind has already run.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach this view's listener.
   */
  private View hateView;

  private View containerView;

  public NewsListAdapter$ViewHolderImageGallery_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the id is absent, so the layout must
    // contain all of these ids.
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ViewGroup.class);
    target.imageType1Container = Utils.findRequiredViewAsType(source, R.id.image_type1_container, "field 'imageType1Container'", ViewGroup.class);
    target.imageType2Container = Utils.findRequiredViewAsType(source, R.id.image_type2_container, "field 'imageType2Container'", ViewGroup.class);
    target.imageType3Container = Utils.findRequiredViewAsType(source, R.id.image_type3_container, "field 'imageType3Container'", ViewGroup.class);
    target.imageType1Image1 = Utils.findRequiredViewAsType(source, R.id.image_type1_image1, "field 'imageType1Image1'", ImageView.class);
    target.imageType2Image1 = Utils.findRequiredViewAsType(source, R.id.image_type2_image1, "field 'imageType2Image1'", ImageView.class);
    target.imageType2Image2 = Utils.findRequiredViewAsType(source, R.id.image_type2_image2, "field 'imageType2Image2'", ImageView.class);
    target.imageType2Image3 = Utils.findRequiredViewAsType(source, R.id.image_type2_image3, "field 'imageType2Image3'", ImageView.class);
    target.imageType3Image1 = Utils.findRequiredViewAsType(source, R.id.image_type3_image1, "field 'imageType3Image1'", ImageView.class);
    target.imageType3Image2 = Utils.findRequiredViewAsType(source, R.id.image_type3_image2, "field 'imageType3Image2'", ImageView.class);
    target.imageType3Image3 = Utils.findRequiredViewAsType(source, R.id.image_type3_image3, "field 'imageType3Image3'", ImageView.class);
    target.imageCountText = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCountText'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);

    // The hate click sits on the hate icon. The whole row container opens the detail screen.
    view = Utils.findRequiredView(source, R.id.hate_icon, "method 'hateNews'");

    this.hateView = view;
    // Listener objects get both this binding and the target holder.
    view.setOnClickListener(new ImageGalleryHateClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.container, "method 'openImageNewsDetail'");

    this.containerView = view;
    view.setOnClickListener(new ImageGalleryContainerClickListener(this, target));
  }

  public void unbind() {
    T target = this.target;
    // A second call throws, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.media = null;
    target.timeText = null;
    target.commentCount = null;
    target.commentContainer = null;
    target.imageContainer = null;
    target.imageType1Container = null;
    target.imageType2Container = null;
    target.imageType3Container = null;
    target.imageType1Image1 = null;
    target.imageType2Image1 = null;
    target.imageType2Image2 = null;
    target.imageType2Image3 = null;
    target.imageType3Image1 = null;
    target.imageType3Image2 = null;
    target.imageType3Image3 = null;
    target.imageCountText = null;
    target.newsTitle = null;

    // Listeners are removed before the view references are dropped.
    this.hateView.setOnClickListener(null);
    this.hateView = null;
    this.containerView.setOnClickListener(null);
    this.containerView = null;

    this.target = null;
  }
}
