/*
 * Looks up the title and image views of a news row for its holder and nulls them again on unbind.
 * After the first unbind, target is null and a further call throws.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class RelativeNewsListAdapter$ViewHolder_ViewBinding<T extends RelativeNewsListAdapter$ViewHolder> implements Unbinder {
    protected T target;

    public RelativeNewsListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Both lookups throw if the related-news layout lacks these ids or gives them other view
        // types.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.imageView = null;
        this.target = null;
    }
}
