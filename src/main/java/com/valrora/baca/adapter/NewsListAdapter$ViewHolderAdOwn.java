/*
 * Shows a news-list ad row whose text and image come from adData.getItem(), not from a campaign.
 * bind styles the description view. It collapses the row to zero height when adData is null.
 * Otherwise it binds the ad to the container and position, restores wrap-content height, shows the
 * ad tag, and fills the call, name, description and image. The image loads through the adapter's
 * imageLoader with the full-size default thumbnail.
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

public class NewsListAdapter$ViewHolderAdOwn extends BaseViewHolder {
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
     * Read by bind but never assigned here; a null value gives a collapsed row.
     */
    AdBinding adData;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderAdOwn(NewsListAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdDesc);

        if (adData == null) {
            // No ad loaded: collapse the slot
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            // The ad is bound with the inherited position, then the height is restored in case
            // this recycled holder was collapsed before.
            adData.bindView(mAdContainer, position);
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            mAdTag.setVisibility(View.VISIBLE);
            // Every value in this branch is read from getItem(), while the MV row reads the same
            // getters from getCampaign().
            mAdCall.setText(adData.getItem().getAdCall());
            mAdName.setText(adData.getItem().getAppName());
            mAdDesc.setText(adData.getItem().getAppDesc());
            adapter.imageLoader.display(adapter.context, mAdImage, adData.getItem().getImageUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        }
    }
}
