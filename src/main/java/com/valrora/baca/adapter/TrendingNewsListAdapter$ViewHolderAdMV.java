/*
 * Fills an ad row from an AdBinding's campaign: app name, description, call-to-action text and a
 * thumbnail image, with the ad tag shown. When there is no ad data, bindData collapses the row to
 * zero height. Otherwise it passes the container and position to the binding, restores the row's
 * height and fills its views.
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

//Ad
public class TrendingNewsListAdapter$ViewHolderAdMV extends AdapterViewHolderBase {
  final TrendingNewsListAdapter adapter;

  @BindView(R.id.ad_name) protected TextView mAdName;
  @BindView(R.id.ad_tag) protected TextView mAdTag;
  @BindView(R.id.ad_desc) protected TextView mAdDesc;
  @BindView(R.id.ad_image) protected ImageView mAdImage;
  @BindView(R.id.ad_call) protected TextView mAdCall;
  @BindView(R.id.container) protected ViewGroup mAdContainer;
  AdBinding adData;

  protected TrendingNewsListAdapter$ViewHolderAdMV(TrendingNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  @Override void bindData() {
    // Only the description gets the shared text style, and it gets it even for an empty row.
    TextStyleHelper.getInstance().applyStyle(mAdDesc);

    if (adData == null) {
      mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
      return;
    }

    adData.bindView(mAdContainer, position);

    // The height is restored right after binding because a recycled holder may keep the zero
    // height set for an earlier empty row.
    mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    mAdTag.setVisibility(View.VISIBLE);
    mAdCall.setText(adData.getCampaign().getAdCall());
    mAdName.setText(adData.getCampaign().getAppName());
    mAdDesc.setText(adData.getCampaign().getAppDesc());

    adapter.imageLoader.loadImage(adapter.context, mAdImage, adData.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail,
        R.drawable.im_news_default_image_thumbnail);
  }
}
