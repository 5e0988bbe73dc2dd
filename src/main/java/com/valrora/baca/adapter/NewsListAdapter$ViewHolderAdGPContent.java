/*
 * Shows one content ad row inside a NativeContentAdView, on the same collapse-or-fill path as the
 * app-install row. A null adData gives a zero-height row. Otherwise the campaign's name,
 * call-to-action text, image and icon are filled in and registered with the ad view, and the
 * height goes back to wrap content. The difference is that the icon image is registered as the
 * ad's logo view, not as an icon view. Image loading goes through the owning adapter.
 */
package com.valrora.baca.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.jakarta.baca.R;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.TextStyleHelper;

public class NewsListAdapter$ViewHolderAdGPContent extends BaseViewHolder {
    @BindView(R.id.container)
    protected NativeContentAdView mAdContainer;
    @BindView(R.id.ad_icon)
    protected ImageView mAdIcon;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;

    /**
     * Read by bind and assigned only from outside this class. A null value collapses the row
     * instead of filling it.
     */
    AdBinding adData;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderAdGPContent(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdName);

        if (adData == null) {
            // No ad loaded: collapse the slot
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            // The ad is bound to the container with the inherited position first, then each child
            // view is filled and given its role.
            adData.bindView(mAdContainer, position);
            mAdName.setText(adData.getCampaign().getAppName());
            mAdContainer.setHeadlineView(mAdName);

            mAdCall.setText(adData.getCampaign().getAdCall());
            mAdContainer.setCallToActionView(mAdCall);

            adapter.imageLoader.display(adapter.context, mAdImage,
                    adData.getCampaign().getImageUrl(),
                    R.drawable.im_news_default_image_thumbnail_small,
                    R.drawable.im_news_default_image_thumbnail_small);
            mAdContainer.setImageView(mAdImage);

            adapter.imageLoader.display(adapter.context, mAdIcon,
                    adData.getCampaign().getIconUrl(),
                    R.drawable.im_news_default_image_thumbnail_small,
                    R.drawable.im_news_default_image_thumbnail_small);
            // Here the small picture takes the logo role, where the app-install row uses an icon
            // role.
            mAdContainer.setLogoView(mAdIcon);
            // Undoes any zero-height collapse that an earlier ad-less bind left on this recycled
            // holder.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
