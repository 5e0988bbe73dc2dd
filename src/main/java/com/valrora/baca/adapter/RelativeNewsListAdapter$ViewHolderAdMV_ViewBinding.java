/*
 * Looks up the six views of a generic ad row for its holder and clears them on unbind.
 * ButterKnife.bind constructs it with the holder and the row view. unbind() nulls every field and
 * then target, so the binding can be cleared only once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class RelativeNewsListAdapter$ViewHolderAdMV_ViewBinding<T extends RelativeNewsListAdapter$ViewHolderAdMV> implements Unbinder {
    protected T target;

    public RelativeNewsListAdapter$ViewHolderAdMV_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the row or has another view type, so the
        // generic ad layout needs all six ids.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mAdContainer'", ViewGroup.class);
        target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'mAdName'", TextView.class);
        target.mAdTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field 'mAdTag'", TextView.class);
        target.mAdDesc = Utils.findRequiredViewAsType(source, R.id.ad_desc, "field 'mAdDesc'", TextView.class);
        target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
        target.mAdCall = Utils.findRequiredViewAsType(source, R.id.ad_call, "field 'mAdCall'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws here because target was nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mAdContainer = null;
        target.mAdName = null;
        target.mAdTag = null;
        target.mAdDesc = null;
        target.mAdImage = null;
        target.mAdCall = null;
        this.target = null;
    }
}
