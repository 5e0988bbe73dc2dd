/*
 * Fills a generic ad row from the app's own ad item instead of a campaign. The holder keeps its
 * own adData field, set by bindOwnAd, and reads the name, description, call-to-action and image
 * from adData.getItem(). getView picks this holder only when that item is non-null, so the
 * zero-height branch runs only if adData itself is null.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.TextStyleHelper;

public class RelativeNewsListAdapter$ViewHolderAdOwn extends AdViewHolderBase {
    @BindView(R.id.container)
    protected ViewGroup mAdContainer;
    @BindView(R.id.ad_tag)
    protected TextView mAdTag;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_desc)
    protected TextView mAdDesc;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    /**
     * This field is separate from the adBinding used by the other ad holders, and bind() tests
     * this one.
     */
    AdBinding adData;
    final RelativeNewsListAdapter owner;

    protected RelativeNewsListAdapter$ViewHolderAdOwn(RelativeNewsListAdapter adapter) {
        super(adapter);
        owner = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdDesc, new int[0]);
        if (adData == null) {
            // The collapse here matches the other ad holders: the row keeps its slot at zero
            // height.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        adData.bindView(mAdContainer, item, true);
        mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mAdTag.setVisibility(View.VISIBLE);
        // These reads assume getItem() is non-null, which getView checks before choosing this
        // holder.
        mAdCall.setText(adData.getItem().getAdCall());
        mAdName.setText(adData.getItem().getName());
        mAdDesc.setText(adData.getItem().getDescription());
        owner.imageCache.loadImage(owner.fragment, mAdImage, adData.getItem().getImageUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
    }
}
