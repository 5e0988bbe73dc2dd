/*
 * Grid adapter for the share popup opened from the like button. It works like ShareGridAdapter but
 * inflates the item_share_popup_grid_for_click_like_button layout. The constructor sets up an
 * empty item list, the shared image cache and an inflater from the application context. getView
 * reuses recycled cells and the holder in their tag, binds the item, and makes the ShareItem the
 * click listener.
 */
package com.valrora.baca.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.view.ShareItem;

import java.util.ArrayList;

public class ShareGridAdapterForClickLikeButton extends BaseAdapter
{

    Activity activity;
    ImageCache imageCache;
    private LayoutInflater inflater;
    private ArrayList<ShareItem> items;

    /**
     * The first bind of a view creates the holder, binds its views and stores it in the tag; later
     * binds only swap the item.
     */
    private ShareGridAdapterForClickLikeButton$ViewHolder bindHolder(View view, ShareItem shareItem)
    {
        ShareGridAdapterForClickLikeButton$ViewHolder holder = (ShareGridAdapterForClickLikeButton$ViewHolder)view.getTag();
        if (holder == null)
        {
            holder = new ShareGridAdapterForClickLikeButton$ViewHolder(this);
            ButterKnife.bind(holder, view);
            view.setTag(holder);
        }
        holder.item = shareItem;
        return holder;
    }

    public int getCount()
    {
        return items.size();
    }

    public ShareItem getItemAt(int position)
    {
        return items.get(position);
    }

    /**
     * Every position reports id 0.
     */
    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShareItem shareItem = getItemAt(position);
        // A recycled cell is reused as is and only rebound, so the layout is inflated once per
        // cell.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.item_share_popup_grid_for_click_like_button, parent, false);
        bindHolder(convertView, shareItem).bind();
        // The click listener is reset on each call so a reused cell acts for the item it now
        // shows.
        convertView.setOnClickListener(shareItem);
        return convertView;
    }

    public void setItems(ArrayList<ShareItem> items)
    {
        // Replaces the list reference without copying, and notifyDataSetChanged makes the grid
        // call getView again.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The items list starts empty, so getCount is 0 until setItems is called.
     */
    public ShareGridAdapterForClickLikeButton(Activity activity)
    {
        this.items = new ArrayList<>();
        imageCache = ImageCache.getInstance();
        this.activity = activity;
        inflater = LayoutInflater.from(BacaApp.getApplication());
    }

    @Override
    public Object getItem(int i)
    {
        return getItemAt(i);
    }

}
