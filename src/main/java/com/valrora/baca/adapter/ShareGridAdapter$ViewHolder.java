/*
 * Holder for one share grid cell. bind shows the share item's name and loads its icon through the
 * adapter's image cache, tied to the adapter's activity.
 */
package com.valrora.baca.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakarta.baca.R;
import com.valrora.baca.view.ShareItem;

public class ShareGridAdapter$ViewHolder
{

    /**
     * Set by the adapter's bindHolder before bind runs, since bind reads it.
     */
    ShareItem item;
    @BindView(R.id.icon)
    protected ImageView mIcon;
    @BindView(R.id.name)
    protected TextView mName;
    final ShareGridAdapter adapter;

    protected void bind()
    {
        mName.setText(item.getName());
        adapter.imageCache.load(adapter.activity, mIcon, item.getIcon());
    }

    protected ShareGridAdapter$ViewHolder(ShareGridAdapter adapter)
    {
        this.adapter = adapter;
    }
}
