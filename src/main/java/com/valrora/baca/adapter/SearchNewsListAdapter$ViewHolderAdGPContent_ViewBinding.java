/*
 * Finds the container, name, image, icon and call views of a content-ad row by id and writes them
 * into the holder, so the holder's bind can use them. The container must be a NativeContentAdView
 * or the lookup fails. unbind reverses this by nulling every field it set.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.jakarta.baca.R;

public class SearchNewsListAdapter$ViewHolderAdGPContent_ViewBinding<T extends SearchNewsListAdapter$ViewHolderAdGPContent>
   implements Unbinder {

   protected T target;

   public SearchNewsListAdapter$ViewHolderAdGPContent_ViewBinding(T target, View source) {
      this.target = target;
      target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field \'mAdContainer\'", NativeContentAdView.class);
      target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field \'mAdName\'", TextView.class);
      target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field \'mAdImage\'", ImageView.class);
      target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field \'mAdIcon\'", ImageView.class);
      target.mAdCall = Utils.findRequiredViewAsType(source, R.id.ad_call, "field \'mAdCall\'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // Only one unbind per binding is allowed: this.target is cleared at the end, so a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mAdContainer = null;
      target.mAdName = null;
      target.mAdImage = null;
      target.mAdIcon = null;
      target.mAdCall = null;
      this.target = null;
   }
}
