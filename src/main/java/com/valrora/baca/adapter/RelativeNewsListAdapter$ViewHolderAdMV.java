/*
 * Fills a generic ad row with a campaign's name, description, call-to-action and image. getView
 * uses it for campaign type 1 and as the fallback with a null binding. In the null case bind()
 * collapses the container to zero height and returns, so unknown or missing ads take a list slot
 * but show nothing.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.TextStyleHelper;

public class RelativeNewsListAdapter$ViewHolderAdMV extends AdViewHolderBase {
    @BindView(R.id.container)
    protected ViewGroup mAdContainer;
    @BindView(R.id.ad_tag)
    protected TextView mAdTag;
    @BindView(R.id.ad_name)
    protected TextView mAdName;
    @BindView(R.id.ad_desc)
    protected TextView mAdDesc;
    @BindView(R.id.ad_call)
    protected TextView mAdCall;
    @BindView(R.id.ad_image)
    protected ImageView mAdImage;
    final RelativeNewsListAdapter owner;

    protected RelativeNewsListAdapter$ViewHolderAdMV(RelativeNewsListAdapter adapter) {
        super(adapter);
        owner = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(mAdDesc, new int[0]);
        if (adBinding == null) {
            // With no binding the tag, texts and image are left as the layout defined them.
            mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        adBinding.bindView(mAdContainer, item, true);
        mAdContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The ad tag is made visible only on the bound path.
        mAdTag.setVisibility(View.VISIBLE);
        mAdCall.setText(adBinding.getCampaign().getAdCall());
        mAdName.setText(adBinding.getCampaign().getAppName());
        mAdDesc.setText(adBinding.getCampaign().getAppDesc());
        // The larger thumbnail drawable is the fallback here, while the Google ad holders use the
        // small one.
        owner.imageCache.loadImage(owner.fragment, mAdImage, adBinding.getCampaign().getImageUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
    }
}
