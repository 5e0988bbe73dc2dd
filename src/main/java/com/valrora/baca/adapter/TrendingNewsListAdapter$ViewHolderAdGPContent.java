/*
 * Fills a native content-ad row from an AdBinding, or collapses the row when there is none.
 * bindData first hands the container and position to the ad binding. It then sets text and images,
 * registers each asset view with the NativeContentAdView, and finally restores the row's height.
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

//Ad
public class TrendingNewsListAdapter$ViewHolderAdGPContent extends AdapterViewHolderBase {
  final TrendingNewsListAdapter adapter;

  @BindView(R.id.container) protected NativeContentAdView mAdContainer;
  @BindView(R.id.ad_name) protected TextView mAdName;
  @BindView(R.id.ad_image) protected ImageView mAdImage;
  @BindView(R.id.ad_icon) protected ImageView mAdIcon;
  @BindView(R.id.ad_call) protected TextView mAdCall;
  AdBinding adData;

  protected TrendingNewsListAdapter$ViewHolderAdGPContent(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @Override void bindData() {

    TextStyleHelper.getInstance().applyStyle(mAdName);
    // With no ad data the row keeps its slot but gets zero height. The text style is applied
    // before this check either way.
    if (adData == null) {
      mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
      return;
    }

    adData.bindView(mAdContainer, position);

    mAdName.setText(adData.getCampaign().getAppName());
    // Each setXView call tells the ad view which child holds that asset, after the child already
    // has its content.
    mAdContainer.setHeadlineView(mAdName);

    mAdCall.setText(adData.getCampaign().getAdCall());
    mAdContainer.setCallToActionView(mAdCall);

    adapter.imageLoader.loadImage(adapter.context, mAdImage, adData.getCampaign().getImageUrl(),
        R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
    mAdContainer.setImageView(mAdImage);

    adapter.imageLoader.loadImage(adapter.context, mAdIcon, adData.getCampaign().getIconUrl(),
        R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
    mAdContainer.setLogoView(mAdIcon);

    // Resetting to WRAP_CONTENT is needed because a recycled holder may still carry the zero
    // height from an earlier empty bind.
    mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
