/*
 * Binds the views of an image-gallery search row to its view holder's fields, wires two click
 * targets, and tears all of it down on unbind. The constructor resolves each required view by id
 * from the source layout. If a view is missing or of the wrong type, ButterKnife throws while the
 * binding is being built, using the quoted description in its message. The two clickable views are
 * also kept in private fields, so unbind can remove their listeners before it nulls the target.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * T is bounded to the image-gallery holder so that the constructor and unbind can write that
 * holder's fields directly.
 */
public class SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding<T extends SearchNewsListAdapter$ViewHolderImageGallery> implements Unbinder {
  protected T target;

  /**
   * Only the two views that get click listeners are kept after construction.
   */
  private View hateIconView;

  private View containerView;

  /**
   * 图集新闻ViewHolder的视图绑定
   */
  public SearchNewsListAdapter$ViewHolderImageGallery_ViewBinding(final T target, View source) {
    // Must be set before the lookups, so that unbind can later find the target.
    this.target = target;

    //来源
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", TextView.class);
    //时间
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    //评论count
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    //评论容器
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", ViewGroup.class);
    //图片容器
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", ViewGroup.class);

    //一张图片的容器
    target.imageType1Container = Utils.findRequiredViewAsType(source, R.id.image_type1_container, "field 'imageType1Container'", ViewGroup.class);
    //三张图片的容器(样式2)
    target.imageType2Container = Utils.findRequiredViewAsType(source, R.id.image_type2_container, "field 'imageType2Container'", ViewGroup.class);
    //三张图片的容器(样式3)
    target.imageType3Container = Utils.findRequiredViewAsType(source, R.id.image_type3_container, "field 'imageType3Container'", ViewGroup.class);
    //单张图片
    target.imageType1Image1 = Utils.findRequiredViewAsType(source, R.id.image_type1_image1, "field 'imageType1Image1'", ImageView.class);
    //样式2的图片
    target.imageType2Image1 = Utils.findRequiredViewAsType(source, R.id.image_type2_image1, "field 'imageType2Image1'", ImageView.class);
    target.imageType2Image2 = Utils.findRequiredViewAsType(source, R.id.image_type2_image2, "field 'imageType2Image2'", ImageView.class);
    target.imageType2Image3 = Utils.findRequiredViewAsType(source, R.id.image_type2_image3, "field 'imageType2Image3'", ImageView.class);
    //样式3的图片
    target.imageType3Image1 = Utils.findRequiredViewAsType(source, R.id.image_type3_image1, "field 'imageType3Image1'", ImageView.class);
    target.imageType3Image2 = Utils.findRequiredViewAsType(source, R.id.image_type3_image2, "field 'imageType3Image2'", ImageView.class);
    target.imageType3Image3 = Utils.findRequiredViewAsType(source, R.id.image_type3_image3, "field 'imageType3Image3'", ImageView.class);

    // Image count and title are plain fields with no click handling.
    target.imageCountText = Utils.findRequiredViewAsType(source, R.id.image_count, "field 'imageCountText'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);

    //hate
    View view = Utils.findRequiredView(source, R.id.hate_icon, "field 'hateIcon' and method 'hateNews'");
    // One lookup serves two roles: the view is cast to ViewGroup for the hateIcon field, and it
    // also gets the listener for hateNews.
    target.hateIcon = Utils.castView(view, R.id.hate_icon, "field 'hateIcon'", ViewGroup.class);
    hateIconView = view;
    view.setOnClickListener(new ImageGalleryHateListener(this,target));

    //跳转
    view = Utils.findRequiredView(source, R.id.container, "method 'openImageNewsDetail'");
    // The container has no field on the target; the stored reference exists only so unbind can
    // clear its listener.
    containerView = view;
    view.setOnClickListener(new ImageGalleryDetailListener(this,target));

  }

  //解除绑定，清空引用和点击监听
  @Override
  public void unbind() {
    // The null check makes repeat calls no-ops once the last line has cleared target.
    T target = this.target;
    if(target == null) {
      return;
    }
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
    target.hateIcon = null;

    // Listeners are removed after the target's fields are nulled. Both views were set non-null in
    // the constructor.
    hateIconView.setOnClickListener(null);
    hateIconView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
