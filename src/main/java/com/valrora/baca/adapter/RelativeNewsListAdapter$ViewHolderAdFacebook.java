/*
 * Fills a row laid out for a Facebook-style native ad from the AdBinding's campaign. The adapter
 * sets item and adBinding in bindFacebookAd before calling bind(). With no binding the container
 * is collapsed to zero height. Otherwise the container and item go to the binding's bindView, the
 * container is set to wrap its content, and the text, image and AdChoices view are filled in.
 */
package com.valrora.baca.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.TextStyleHelper;

public class RelativeNewsListAdapter$ViewHolderAdFacebook extends AdViewHolderBase {
    @BindView(R.id.container)
    protected ViewGroup mAdContainer;
    @BindView(R.id.ad_choices)
    protected ViewGroup mAdChoices;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_desc)
    protected TextView mAdDesc;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    final RelativeNewsListAdapter owner;

    protected RelativeNewsListAdapter$ViewHolderAdFacebook(RelativeNewsListAdapter adapter) {
        super(adapter);
        owner = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdDesc, new int[0]);
        // A null binding keeps the row in the list but gives it zero height, so no ad shows.
        if (adBinding == null) {
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        adBinding.bindView(mAdContainer, item, true);
        mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The campaign's native object is cast to NativeAd, so this holder only works when the
        // campaign carries one; getView picks it only for campaign type 3.
        NativeAd nativeAd = (NativeAd) adBinding.getCampaign().getNativead();
        AdChoicesView adChoices = new AdChoicesView(BacaApp.getApplication(), nativeAd, true);
        mAdChoices.addView(adChoices);
        // String.valueOf turns a null call-to-action into the text "null" instead of throwing.
        mAdCall.setText(String.valueOf(nativeAd.getAdCallToAction()));
        mAdName.setText(adBinding.getCampaign().getAppName());
        mAdDesc.setText(adBinding.getCampaign().getAppDesc());
        owner.imageCache.loadImage(owner.fragment, mAdImage, adBinding.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
    }
}
