/*
 * Connects a Facebook ad row holder to the views of an inflated layout and later disconnects them.
 * ButterKnife.bind constructs it with the holder and the row view. The constructor looks up each
 * field by resource id, and unbind() nulls those fields and then target, so the binding can be
 * cleared only once.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class RelativeNewsListAdapter$ViewHolderAdFacebook_ViewBinding<T extends RelativeNewsListAdapter$ViewHolderAdFacebook> implements Unbinder {
    protected T target;

    public RelativeNewsListAdapter$ViewHolderAdFacebook_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing or its view has another type, so the
        // layout must contain all six ids with these view types.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mAdContainer'", ViewGroup.class);
        target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'mAdName'", TextView.class);
        target.mAdChoices = Utils.findRequiredViewAsType(source, R.id.ad_choices, "field 'mAdChoices'", ViewGroup.class);
        target.mAdDesc = Utils.findRequiredViewAsType(source, R.id.ad_desc, "field 'mAdDesc'", TextView.class);
        target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
        target.mAdCall = Utils.findRequiredViewAsType(source, R.id.ad_call, "field 'mAdCall'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The check runs before any field is touched, so a second unbind throws without changing
        // the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mAdContainer = null;
        target.mAdName = null;
        target.mAdChoices = null;
        target.mAdDesc = null;
        target.mAdImage = null;
        target.mAdCall = null;
        this.target = null;
    }
}
