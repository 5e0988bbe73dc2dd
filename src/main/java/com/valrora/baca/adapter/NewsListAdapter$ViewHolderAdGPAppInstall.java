/*
 * Shows one app-install ad row in the news list inside a NativeAppInstallAdView. If adData is null
 * when bind runs, the row is collapsed to zero height. Otherwise the campaign's name,
 * call-to-action text, image and icon are filled in, and each view is registered with the ad view
 * under its role. The row then gets its wrap-content height back. Images load through the owning
 * adapter's imageLoader and context, so the adapter must be set up before any bind.
 */
package com.valrora.baca.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.jakarta.baca.R;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.TextStyleHelper;

public class NewsListAdapter$ViewHolderAdGPAppInstall extends BaseViewHolder {
    @BindView(R.id.container)
    protected NativeAppInstallAdView mAdContainer;
    @BindView(R.id.ad_icon)
    protected ImageView mAdIcon;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;

    /**
     * The ad for this row. This class reads it but never assigns it, so whatever it holds when
     * bind runs decides between collapsing and filling the row.
     */
    AdBinding adData;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderAdGPAppInstall(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    void bind() {
        // The shared style goes on the name view here, since this row has no description view.
        TextStyleHelper.getInstance().applyStyle(mAdName);

        if (adData == null) {
            // No ad loaded: collapse the slot
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            // The ad is bound to the container with this row's inherited position before any child
            // view is filled or registered.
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
            mAdContainer.setIconView(mAdIcon);
            // Puts back the full height, because this recycled holder may have been collapsed to 0
            // by an earlier bind that had no ad.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
