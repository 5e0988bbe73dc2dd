/*
 * Row holder for an ad whose text and image come from the ad's campaign. The binding class fills
 * the view fields, the owner sets ad, and bind either shows the ad with its tag, call text, name,
 * description and image, or shrinks the row to zero height when ad is null.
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

public class SearchNewsListAdapter$ViewHolderAdMV extends NewsViewHolderBase {

   final SearchNewsListAdapter outerAdapter;
   @BindView(R.id.container)
   protected ViewGroup mAdContainer;
   @BindView(R.id.ad_name)
   protected TextView mAdName;
   @BindView(R.id.ad_tag)
   protected TextView mAdTag;
   @BindView(R.id.ad_desc)
   protected TextView mAdDesc;
   @BindView(R.id.ad_image)
   protected ImageView mAdImage;
   @BindView(R.id.ad_call)
   protected TextView mAdCall;
   /**
    * Null marks an empty slot; bind reads it fresh each time, so a reused holder follows whatever
    * value it holds now.
    */
   AdBinding ad;

   protected SearchNewsListAdapter$ViewHolderAdMV(SearchNewsListAdapter adapter){
      super(adapter);
      this.outerAdapter = adapter;
   }

   void bind() {
      TextStyleHelper.getInstance().applyTextSize(this.mAdDesc, new int[0]);
      // Height 0 at full width collapses the slot. The tag is not hidden here;
      // the zero height covers it.
      if (this.ad == null) {
         this.mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
      } else {
         // The ad is bound with the adapter position before the height goes back to
         // WRAP_CONTENT.
         this.ad.bindView(this.mAdContainer, this.position);
         this.mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         // Made visible on every filled bind; nothing in this class hides it again.
         this.mAdTag.setVisibility(View.VISIBLE);
         this.mAdCall.setText(this.ad.getCampaign().getAdCall());
         this.mAdName.setText(this.ad.getCampaign().getAppName());
         this.mAdDesc.setText(this.ad.getCampaign().getAppDesc());
         // The same drawable serves as placeholder and as error image while the adapter's loader
         // fetches the campaign image.
         this.outerAdapter.imageLoader.load(this.outerAdapter.host, this.mAdImage, this.ad.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
      }

   }
}
