/*
 * Shows a news-list ad row, built from a campaign, in a plain ViewGroup. bind applies the shared
 * text style to the description. If adData is null, the row collapses to zero height. Otherwise
 * the ad is bound to the container and position, the height goes back to wrap content, the ad tag
 * is shown, and the call, name, description and image are filled from the campaign. No views are
 * registered with an ad-view class here.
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

public class NewsListAdapter$ViewHolderAdMV extends BaseViewHolder {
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
     * Assigned from outside this class; bind collapses the row when it is null.
     */
    AdBinding adData;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderAdMV(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    void bind() {
        // The style goes on the description here, not on the name as in the ad-view rows.
        TextStyleHelper.getInstance().applyStyle(mAdDesc);

        if (adData == null) {
            // No ad loaded: collapse the slot
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            adData.bindView(mAdContainer, position);
            // Restores the height before filling, because a recycled holder may still be collapsed
            // from an earlier null bind.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Set visible on every filled bind; nothing in this class hides it again.
            mAdTag.setVisibility(View.VISIBLE);
            mAdCall.setText(adData.getCampaign().getAdCall());
            mAdName.setText(adData.getCampaign().getAppName());
            mAdDesc.setText(adData.getCampaign().getAppDesc());
            // Passes the full-size default thumbnail for both drawable arguments, where the
            // ad-view rows pass the small one.
            adapter.imageLoader.display(adapter.context, mAdImage,
                adData.getCampaign().getImageUrl(),
                R.drawable.im_news_default_image_thumbnail,
                R.drawable.im_news_default_image_thumbnail);
        }
    }
}
