/*
 * Binds an image-gallery news row's seventeen views into its holder and attaches click handling to
 * two areas, the hate icon and the row container, then undoes both in unbind. The constructor
 * fills the target's fields by required lookups in the row view. unbind clears them, detaches the
 * two listeners and then marks itself spent by nulling the target.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TrendingNewsListAdapter$ViewHolderImageGallery_ViewBinding<T extends TrendingNewsListAdapter$ViewHolderImageGallery> implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View hateView;

  private View containerView;

  /**
   * Takes the holder to fill and the row view whose children are looked up.
   */
  public TrendingNewsListAdapter$ViewHolderImageGallery_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a row layout lacking one of these ids, or holding a view of
    // another type, throws here with the quoted description in the message instead of leaving a
    // null field.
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
    // The hate icon and the container get listeners built from this binding and the target;
    // neither view is stored on the target.
    view = Utils.findRequiredView(source, R.id.hate_icon, "method 'hateNews'");
    hateView = view;
    view.setOnClickListener(new ImageGalleryHateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.container, "method 'openImageNewsDetail'");
    containerView = view;
    view.setOnClickListener(new ImageGalleryContainerClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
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

    // Listeners go before the references, as nothing else here could reach the views afterwards.
    hateView.setOnClickListener(null);
    hateView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    // Set to null last, after every field and listener is cleared.
    this.target = null;
  }
}
