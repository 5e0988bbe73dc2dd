/*
 * Wires an inflated image-gallery row to its holder in Butter Knife style. The constructor looks
 * up the text views, the three layout containers and their seven image slots. It also attaches
 * click listeners to the dislike icon, the delete strip and the row container, each built from
 * this binding and the target. The clickable views are kept so unbind can detach their listeners.
 * unbind then nulls every holder field and the target, so a second call throws.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding<T extends FavoriteNewsListAdapter$ViewHolderImageGallery>
        implements Unbinder {
    /**
     * The holder being bound; its null state marks bindings that are already cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can detach the listeners from these three views.
     */
    private View hateIconView;
    private View deleteLayoutView;
    private View containerView;

    public FavoriteNewsListAdapter$ViewHolderImageGallery_ViewBinding(final T target, View view) {
        this.target = target;
        // Every lookup fails with its description string if the id is absent from the layout.
        target.media = Utils.findRequiredViewAsType(view, R.id.media, "field 'media'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(view, R.id.time_text, "field 'timeText'", TextView.class);
        target.commentCount = Utils.findRequiredViewAsType(view, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.imageContainer = Utils.findRequiredViewAsType(view, R.id.image_container, "field 'imageContainer'", ViewGroup.class);
        // The three variant containers are all bound; bindView shows exactly one of them, or hides
        // their parent.
        target.imageType1Container = Utils.findRequiredViewAsType(view, R.id.image_type1_container, "field 'imageType1Container'", ViewGroup.class);
        target.imageType2Container = Utils.findRequiredViewAsType(view, R.id.image_type2_container, "field 'imageType2Container'", ViewGroup.class);
        target.imageType3Container = Utils.findRequiredViewAsType(view, R.id.image_type3_container, "field 'imageType3Container'", ViewGroup.class);
        // The first variant has a single image slot; the other two have three slots each.
        target.imageType1Image1 = Utils.findRequiredViewAsType(view, R.id.image_type1_image1, "field 'imageType1Image1'", ImageView.class);
        target.imageType2Image1 = Utils.findRequiredViewAsType(view, R.id.image_type2_image1, "field 'imageType2Image1'", ImageView.class);
        target.imageType2Image2 = Utils.findRequiredViewAsType(view, R.id.image_type2_image2, "field 'imageType2Image2'", ImageView.class);
        target.imageType2Image3 = Utils.findRequiredViewAsType(view, R.id.image_type2_image3, "field 'imageType2Image3'", ImageView.class);
        target.imageType3Image1 = Utils.findRequiredViewAsType(view, R.id.image_type3_image1, "field 'imageType3Image1'", ImageView.class);
        target.imageType3Image2 = Utils.findRequiredViewAsType(view, R.id.image_type3_image2, "field 'imageType3Image2'", ImageView.class);
        target.imageType3Image3 = Utils.findRequiredViewAsType(view, R.id.image_type3_image3, "field 'imageType3Image3'", ImageView.class);
        target.imageCountText = Utils.findRequiredViewAsType(view, R.id.image_count, "field 'imageCountText'", TextView.class);
        // This view is both the hateIcon field and the hateNews click target.
        View view1 = Utils.findRequiredView(view, R.id.hate_icon, "field 'hateIcon' and method 'hateNews'");
        target.hateIcon = Utils.castView(view1, R.id.hate_icon, "field 'hateIcon'", ViewGroup.class);
        this.hateIconView = view1;
        view1.setOnClickListener(new FavoriteImageGalleryHateNewsListener(this, target));
        // The local is reused for the delete strip, which is likewise both a field and the delete
        // click target.
        view1 = Utils.findRequiredView(view, R.id.delete_layout, "field 'deleteLayout' and method 'delete'");
        target.deleteLayout = Utils.castView(view1, R.id.delete_layout, "field 'deleteLayout'", ViewGroup.class);
        this.deleteLayoutView = view1;
        view1.setOnClickListener(new FavoriteImageGalleryDeleteListener(this, target));
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
        // newsTitle is looked up from the row root, before the parameter is reassigned below.
        target.newsTitle = Utils.findRequiredViewAsType(view, R.id.news_title, "field 'newsTitle'", TextView.class);
        // The view parameter is reassigned to the container, so any lookup added after this line
        // would search inside the container instead of the row.
        view = Utils.findRequiredView(view, R.id.container, "method 'openImageNewsDetail'");
        this.containerView = view;
        view.setOnClickListener(new FavoriteImageGalleryOpenDetailListener(this, target));
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind finds no target and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.media = null;
        t.timeText = null;
        t.commentCount = null;
        t.imageContainer = null;
        t.imageType1Container = null;
        t.imageType2Container = null;
        t.imageType3Container = null;
        t.imageType1Image1 = null;
        t.imageType2Image1 = null;
        t.imageType2Image2 = null;
        t.imageType2Image3 = null;
        t.imageType3Image1 = null;
        t.imageType3Image2 = null;
        t.imageType3Image3 = null;
        t.imageCountText = null;
        t.hateIcon = null;
        t.deleteLayout = null;
        t.mainLayout = null;
        t.newsTitle = null;
        // Listeners are removed before the references are dropped, so the views stop calling into
        // the holder.
        this.hateIconView.setOnClickListener(null);
        this.hateIconView = null;
        this.deleteLayoutView.setOnClickListener(null);
        this.deleteLayoutView = null;
        this.containerView.setOnClickListener(null);
        this.containerView = null;
        // Cleared last so that the null check above only trips after a full unbind.
        this.target = null;
    }
}
