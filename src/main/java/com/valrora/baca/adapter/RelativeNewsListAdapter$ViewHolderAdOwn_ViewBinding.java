/*
 * Looks up the six views of an own-ad row for its holder and clears them on unbind.
 * ButterKnife.bind constructs it with the holder and the row view. unbind() nulls every field and
 * then target, so a second call throws.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class RelativeNewsListAdapter$ViewHolderAdOwn_ViewBinding<T extends RelativeNewsListAdapter$ViewHolderAdOwn> implements Unbinder {
    protected T target;

    public RelativeNewsListAdapter$ViewHolderAdOwn_ViewBinding(T target, View source) {
        this.target = target;
        // This uses the same ids and view types as the generic ad holder, because both holders
        // bind to the same normal ad layout.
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
        // target is nulled after the first unbind, so this check rejects a repeated call before
        // any field changes.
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
