/*
 * Looks up the five views of an app-install ad row by id inside the row view and stores them in
 * the holder's fields; unbind later nulls the same fields. The constructor must run before the
 * holder binds, since binding reads these fields. Each lookup fails right here if its id is
 * missing or the view has another type.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.jakarta.baca.R;

public class SearchNewsListAdapter$ViewHolderAdGPAppInstall_ViewBinding<T extends SearchNewsListAdapter$ViewHolderAdGPAppInstall>
   implements Unbinder {

   protected T target;

   public SearchNewsListAdapter$ViewHolderAdGPAppInstall_ViewBinding(T target, View source) {
      this.target = target;
      target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field \'mAdContainer\'", NativeAppInstallAdView.class);
      target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field \'mAdName\'", TextView.class);
      target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field \'mAdImage\'", ImageView.class);
      target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field \'mAdIcon\'", ImageView.class);
      target.mAdCall = Utils.findRequiredViewAsType(source, R.id.ad_call, "field \'mAdCall\'", TextView.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      // A second unbind call lands here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mAdContainer = null;
      target.mAdName = null;
      target.mAdImage = null;
      target.mAdIcon = null;
      target.mAdCall = null;
      this.target = null;
   }
}
