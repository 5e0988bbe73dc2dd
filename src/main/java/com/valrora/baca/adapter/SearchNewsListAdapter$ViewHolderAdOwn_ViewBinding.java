/*
 * Looks up the container, name, tag, description, image and call views for an item-based ad row
 * and writes them into the holder before any bind. A missing id or a wrong view type makes the
 * matching lookup fail at construction.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SearchNewsListAdapter$ViewHolderAdOwn_ViewBinding<T extends SearchNewsListAdapter$ViewHolderAdOwn>
   implements Unbinder {

   protected T target;

   public SearchNewsListAdapter$ViewHolderAdOwn_ViewBinding(T target, View source) {
      this.target = target;
      target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field \'mAdContainer\'", ViewGroup.class);
      target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field \'mAdName\'", TextView.class);
      target.mAdTag = Utils.findRequiredViewAsType(source, R.id.ad_tag, "field \'mAdTag\'", TextView.class);
      target.mAdDesc = Utils.findRequiredViewAsType(source, R.id.ad_desc, "field \'mAdDesc\'", TextView.class);
      target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field \'mAdImage\'", ImageView.class);
      target.mAdCall = Utils.findRequiredViewAsType(source, R.id.ad_call, "field \'mAdCall\'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second unbind throws because this.target is already null; otherwise the six fields and
      // then this.target are cleared, which releases the holder's views.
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
