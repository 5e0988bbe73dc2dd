/*
 * Butter Knife binding for the trending holder. The constructor finds the image, name and name
 * container and stores them in the holder. It then wires clicks on the container view to a
 * TrendingClickListener. unbind clears the fields and removes that listener.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class TrendingGridAdapter$ViewHolderTrending_ViewBinding<T extends TrendingGridAdapter$ViewHolderTrending> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View containerView;

    public TrendingGridAdapter$ViewHolderTrending_ViewBinding(T target, View source) {
        this.target = target;
        target.trendingImage = Utils.findRequiredViewAsType(source, R.id.trending_image, "field 'trendingImage'", ImageView.class);
        target.trendingName = Utils.findRequiredViewAsType(source, R.id.trending_name, "field 'trendingName'", TextView.class);
        target.nameContainer = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'nameContainer'", ViewGroup.class);

        // The description text appears only in the error thrown when the container id is missing
        // from the layout.
        containerView = Utils.findRequiredView(source, R.id.container, "method 'openNewsDetail'");
        containerView.setOnClickListener(new TrendingClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.trendingImage = null;
        target.trendingName = null;
        target.nameContainer = null;
        containerView.setOnClickListener(null);
        containerView = null;
        this.target = null;
    }
}
