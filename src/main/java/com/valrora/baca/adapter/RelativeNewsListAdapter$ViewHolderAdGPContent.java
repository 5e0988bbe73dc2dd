/*
 * Fills a row laid out as a Google native content ad view and registers its child views with that
 * container. The adapter sets item and adBinding before bind(). After the views are filled, the
 * adapter's previously recorded ad is passed to destroyAds(), and this container and native ad
 * replace it in the adapter's fields. Those fields are the same ones the app-install holder
 * writes.
 */
package com.valrora.baca.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.jakarta.baca.R;
import com.valrora.baca.model_helper.TextStyleHelper;

public class RelativeNewsListAdapter$ViewHolderAdGPContent extends AdViewHolderBase {
    @BindView(R.id.container)
    protected NativeContentAdView mAdContainer;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    @BindView(R.id.ad_icon)
    protected ImageView mAdIcon;
    final RelativeNewsListAdapter owner;

    protected RelativeNewsListAdapter$ViewHolderAdGPContent(RelativeNewsListAdapter adapter) {
        super(adapter);
        owner = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdName, new int[0]);
        if (adBinding == null) {
            // A missing binding collapses the container to zero height and skips all ad work,
            // including the destroyAds() call.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        adBinding.bindView(mAdContainer, item, true);
        mAdName.setText(adBinding.getCampaign().getAppName());
        // The headline view is filled before it is registered with the container, and the
        // call-to-action and image are handled the same way.
        mAdContainer.setHeadlineView(mAdName);
        mAdCall.setText(adBinding.getCampaign().getAdCall());
        mAdContainer.setCallToActionView(mAdCall);
        owner.imageCache.loadImage(owner.fragment, mAdImage, adBinding.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
        mAdContainer.setImageView(mAdImage);
        owner.imageCache.loadImage(owner.fragment, mAdIcon, adBinding.getCampaign().getIconUrl(), R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
        // Here the icon is registered as the logo view, where the app-install holder uses
        // setIconView.
        mAdContainer.setLogoView(mAdIcon);
        mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // release the previous native ad and remember this one for later destruction
        owner.destroyAds();
        // Whatever either Google holder bound before is destroyed first, so the adapter keeps only
        // the latest Google ad of either kind.
        owner.adView = mAdContainer;
        owner.nativeAd = adBinding.getCampaign().getNativead();

    }
}
