/*
 * Fills a row laid out as a Google native app-install ad view and registers each child view with
 * that container. bind() expects item and adBinding to have been set by the adapter. After filling
 * the headline, call-to-action, image and icon, it calls the adapter's destroyAds() on the
 * previously recorded ad. It then records this container and native ad in the adapter's shared
 * fields.
 */
package com.valrora.baca.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.jakarta.baca.R;
import com.valrora.baca.model_helper.TextStyleHelper;

public class RelativeNewsListAdapter$ViewHolderAdGPAppInstall extends AdViewHolderBase {
    @BindView(R.id.container)
    protected NativeAppInstallAdView mAdContainer;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    @BindView(R.id.ad_icon)
    protected ImageView mAdIcon;
    final RelativeNewsListAdapter owner;

    protected RelativeNewsListAdapter$ViewHolderAdGPAppInstall(RelativeNewsListAdapter adapter) {
        super(adapter);
        owner = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdName, new int[0]);
        if (adBinding == null) {
            // Zero height hides the row while it still counts as a list entry.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        adBinding.bindView(mAdContainer, item, true);
        mAdName.setText(adBinding.getCampaign().getAppName());
        // Each view is filled and then registered with the container in matching pairs (headline,
        // call-to-action, image, icon), so the ad view knows which child has which role.
        mAdContainer.setHeadlineView(mAdName);
        mAdCall.setText(adBinding.getCampaign().getAdCall());
        mAdContainer.setCallToActionView(mAdCall);
        owner.imageCache.loadImage(owner.fragment, mAdImage, adBinding.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
        mAdContainer.setImageView(mAdImage);
        owner.imageCache.loadImage(owner.fragment, mAdIcon, adBinding.getCampaign().getIconUrl(), R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
        mAdContainer.setIconView(mAdIcon);
        mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // release the previous native ad and remember this one for later destruction
        owner.destroyAds();
        // destroyAds() runs before these fields are replaced, so it acts on the ad stored by the
        // previous bind, which may have been a content ad, and never on this one.
        owner.adView = mAdContainer;
        owner.nativeAd = adBinding.getCampaign().getNativead();

    }
}
