/*
 * Fills a Google native app-install ad view from the AdBinding that the adapter stores in adData
 * just before bindData. Each text and image view is filled and then registered with the
 * NativeAppInstallAdView, so the ads SDK knows which view is the headline, the call to action, the
 * image and the icon.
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

/**
 * Row for an app-install ad. Without ad data the row collapses to zero height.
 */
public class TrendingNewsListAdapter$ViewHolderAdGPAppInstall extends AdapterViewHolderBase {
  final TrendingNewsListAdapter adapter;

  @BindView(R.id.container) protected NativeAppInstallAdView mAdContainer;
  @BindView(R.id.ad_name) protected TextView mAdName;
  @BindView(R.id.ad_image) protected ImageView mAdImage;
  @BindView(R.id.ad_icon) protected ImageView mAdIcon;
  @BindView(R.id.ad_call) protected TextView mAdCall;

  AdBinding adData;

  protected TrendingNewsListAdapter$ViewHolderAdGPAppInstall(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @Override void bindData() {
    // Styled before the null check, so a collapsed row still gets the current text style.
    TextStyleHelper.getInstance().applyStyle(mAdName);
    if (adData == null) {
      mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
      return;
    }
    // Hands the ad view and the holder's row position to the AdBinding before any asset is filled.
    adData.bindView(mAdContainer, position);
    mAdName.setText(adData.getCampaign().getAppName());
    mAdContainer.setHeadlineView(mAdName);
    mAdCall.setText(adData.getCampaign().getAdCall());
    mAdContainer.setCallToActionView(mAdCall);
    // Both images load through the adapter's context, with the same default thumbnail passed for
    // both drawable arguments.
    adapter.imageLoader.loadImage(adapter.context, mAdImage, adData.getCampaign().getImageUrl(),
        R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
    mAdContainer.setImageView(mAdImage);
    adapter.imageLoader.loadImage(adapter.context, mAdIcon, adData.getCampaign().getIconUrl(),
        R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
    mAdContainer.setIconView(mAdIcon);
    // Restores full height, undoing a zero-height collapse left on this reused holder by an
    // earlier missing ad.
    mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
