/*
 * Row holder for a content-style native ad in the search news list. Its views arrive through the
 * matching view-binding class, and the ad field is assigned from outside before bind runs. bind
 * then either collapses the row when there is no ad, or fills name, call-to-action, image and icon
 * from the ad's campaign. Images load through the adapter's shared loader and host.
 */
package com.valrora.baca.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.jakarta.baca.R;
import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.TextStyleHelper;

public class SearchNewsListAdapter$ViewHolderAdGPContent extends NewsViewHolderBase {

   final SearchNewsListAdapter outerAdapter;
   @BindView(R.id.container)
   protected NativeContentAdView mAdContainer;
   @BindView(R.id.ad_name)
   protected TextView mAdName;
   @BindView(R.id.ad_image)
   protected ImageView mAdImage;
   @BindView(R.id.ad_icon)
   protected ImageView mAdIcon;
   @BindView(R.id.ad_call)
   protected TextView mAdCall;
   /**
    * Set by the owner of this holder; null means the slot has no ad and bind collapses it.
    */
   AdBinding ad;

   protected SearchNewsListAdapter$ViewHolderAdGPContent(SearchNewsListAdapter adapter){
      super(adapter);
      this.outerAdapter = adapter;
   }

   void bind() {
      TextStyleHelper.getInstance().applyTextSize(this.mAdName, new int[0]);
      if (this.ad == null) {
         // Full width with height 0 collapses the slot. A reused holder needs
         // the WRAP_CONTENT set below to show again.
         this.mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
      } else {
         this.ad.bindView(this.mAdContainer, this.position);
         this.mAdName.setText(this.ad.getCampaign().getAppName());
         // Each text or image view is also registered with the native ad view in its role
         // (headline, call to action, image, logo) right after its content is set.
         this.mAdContainer.setHeadlineView(this.mAdName);
         this.mAdCall.setText(this.ad.getCampaign().getAdCall());
         this.mAdContainer.setCallToActionView(this.mAdCall);
         this.outerAdapter.imageLoader.load(this.outerAdapter.host, this.mAdImage, this.ad.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
         this.mAdContainer.setImageView(this.mAdImage);
         this.outerAdapter.imageLoader.load(this.outerAdapter.host, this.mAdIcon, this.ad.getCampaign().getIconUrl(), R.drawable.im_news_default_image_thumbnail_small, R.drawable.im_news_default_image_thumbnail_small);
         this.mAdContainer.setLogoView(this.mAdIcon);
         // WRAP_CONTENT undoes a collapse left by an earlier null ad.
         this.mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
      }

   }
}
