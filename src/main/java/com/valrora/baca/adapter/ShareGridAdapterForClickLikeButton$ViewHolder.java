/*
 * Holder for one cell of the like-button share grid. bind shows the item's name and loads its icon
 * through the owning adapter's image cache and activity. item must be set before bind runs.
 */
package com.valrora.baca.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakarta.baca.R;
import com.valrora.baca.view.ShareItem;

public class ShareGridAdapterForClickLikeButton$ViewHolder
{

    ShareItem item;
    @BindView(R.id.icon)
    protected ImageView mIcon;
    @BindView(R.id.name)
    protected TextView mName;
    /**
     * Owning adapter, which supplies the image cache and the activity for loading icons.
     */
    final ShareGridAdapterForClickLikeButton owner;

    protected void bind()
    {
        mName.setText(item.getName());
        owner.imageCache.load(owner.activity, mIcon, item.getIcon());
    }

    protected ShareGridAdapterForClickLikeButton$ViewHolder(ShareGridAdapterForClickLikeButton adapter)
    {
        owner = adapter;
    }
}
