/*
 * Backs the share popup grid with a list of ShareItem. getView inflates a cell only when no
 * recycled view is passed in, and reuses the holder kept in the view's tag. It then binds the cell
 * and makes the ShareItem itself the cell's click listener. setItems swaps the whole list and asks
 * the grid to redraw.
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

public class ShareGridAdapter
  extends BaseAdapter
{
  Activity activity;
  ImageCache imageCache = ImageCache.getInstance();
  private LayoutInflater inflater;
  private ArrayList<ShareItem> items = new ArrayList<>();
  
  public ShareGridAdapter(Activity activity) {
    this.activity = activity;
    // The inflater is built from the application context, while image loading uses the activity.
    inflater = LayoutInflater.from(BacaApp.getApplication());
  }
  
  /**
   * The first bind stores the holder in the view's tag, so a recycled view skips the view lookups
   * and only gets the new item.
   */
  private ShareGridAdapter$ViewHolder bindHolder(View view, ShareItem shareItem)
  {
    ShareGridAdapter$ViewHolder holder = (ShareGridAdapter$ViewHolder)view.getTag();
    if (holder == null)
    {
      holder = new ShareGridAdapter$ViewHolder(this);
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
  
  @Override
  public Object getItem(int position)
  {
    return getItemAt(position);
  }
  
  public ShareItem getItemAt(int position)
  {
    return items.get(position);
  }
  
  /**
   * Every position reports id 0, so ids do not tell items apart.
   */
  public long getItemId(int position)
  {
    return 0L;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ShareItem shareItem = getItemAt(position);
    View itemView = convertView;
    if (convertView == null) {
      itemView = inflater.inflate(R.layout.item_share_popup_grid, parent, false);
    }
    bindHolder(itemView, shareItem).bind();
    // Each cell's click is handled by the ShareItem it shows; the listener is reset on every
    // getView so a reused view does not keep the old item.
    itemView.setOnClickListener(shareItem);
    return itemView;
  }
  
  public void setItems(ArrayList<ShareItem> items)
  {
    // Keeps the caller's list object, so changes the caller makes to it later show up on the next
    // getView.
    this.items = items;
    notifyDataSetChanged();
  }
}
