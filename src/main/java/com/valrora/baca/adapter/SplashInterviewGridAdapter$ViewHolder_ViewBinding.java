/*
 * Butter Knife binding for the interview grid holder. The constructor looks up the three views in
 * the inflated cell and stores them in the holder, failing if any id is missing. unbind clears
 * them again.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SplashInterviewGridAdapter$ViewHolder_ViewBinding<T extends SplashInterviewGridAdapter$ViewHolder> implements Unbinder {
    protected T target;
    public SplashInterviewGridAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
        target.stateImage = Utils.findRequiredViewAsType(source, R.id.state_image, "field 'stateImage'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.itemImage = null;
        target.stateImage = null;
        target.name = null;
        this.target = null;
    }
}
