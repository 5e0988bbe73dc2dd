/*
 * Fills a Google native app-install ad view from the AdBinding that the adapter stores in ad just
 * before bind. Each text and image view is filled and then registered with the
 * NativeAppInstallAdView as its asset, so the ads SDK knows which view is the headline, the call
 * to action, the image and the icon.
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
public class SearchNewsListAdapter$ViewHolderAdGPAppInstall extends NewsViewHolderBase {
  final SearchNewsListAdapter adapter;

  @BindView(R.id.container) protected NativeAppInstallAdView mAdContainer;
  @BindView(R.id.ad_name) protected TextView mAdName;
  @BindView(R.id.ad_image) protected ImageView mAdImage;
  @BindView(R.id.ad_icon) protected ImageView mAdIcon;
  @BindView(R.id.ad_call) protected TextView mAdCall;

  AdBinding ad;

  protected SearchNewsListAdapter$ViewHolderAdGPAppInstall(SearchNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  void bind() {
    // Styled before the null check, so even a collapsed row keeps the current text style.
    TextStyleHelper.getInstance().applyStyle(mAdName);
    if (ad == null) {
      mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
      return;
    }
    // Called before the views are filled, with the row position the holder was last given.
    ad.bindView(mAdContainer, position);
    mAdName.setText(ad.getCampaign().getAppName());
    mAdContainer.setHeadlineView(mAdName);
    mAdCall.setText(ad.getCampaign().getAdCall());
    mAdContainer.setCallToActionView(mAdCall);
    adapter.imageLoader.load(adapter.host, mAdImage, ad.getCampaign().getImageUrl(),
        R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
    mAdContainer.setImageView(mAdImage);
    adapter.imageLoader.load(adapter.host, mAdIcon, ad.getCampaign().getIconUrl(),
        R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
    mAdContainer.setIconView(mAdIcon);
    // Restores normal height; a recycled holder that was collapsed for a missing ad would
    // otherwise stay at zero height.
    mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
