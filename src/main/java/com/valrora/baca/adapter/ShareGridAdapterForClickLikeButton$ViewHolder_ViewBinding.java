/*
 * Binds the icon and name views of a like-button share grid cell onto its holder by id. A missing
 * id makes the lookup throw.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class ShareGridAdapterForClickLikeButton$ViewHolder_ViewBinding<T extends ShareGridAdapterForClickLikeButton$ViewHolder>
  implements Unbinder
{
  protected T target;
  
  /**
   * Called through ButterKnife.bind when a cell's tag holds no holder yet.
   */
  public ShareGridAdapterForClickLikeButton$ViewHolder_ViewBinding(T holder, View source)
  {
    // Keeps the holder so that unbind has a reference to clear.
    target = holder;
    
    holder.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    holder.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind()
  {
    target = null;
  }
}
