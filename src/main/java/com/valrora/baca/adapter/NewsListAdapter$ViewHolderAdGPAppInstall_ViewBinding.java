/*
 * Links the app-install holder's view fields to an inflated row and clears them again. The
 * constructor looks up each id under source with Utils.findRequiredViewAsType, which throws when a
 * view is missing or has another type. So the layout must hold container, ad_name, ad_image,
 * ad_icon and ad_call with matching types. unbind nulls every field and then target.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.jakarta.baca.R;

public class NewsListAdapter$ViewHolderAdGPAppInstall_ViewBinding<T extends NewsListAdapter$ViewHolderAdGPAppInstall> implements Unbinder {
  protected T target;

  public NewsListAdapter$ViewHolderAdGPAppInstall_ViewBinding(T target, View source) {
    this.target = target;

    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mAdContainer'", NativeAppInstallAdView.class);
    target.mAdName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'mAdName'", TextView.class);
    target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
    target.mAdIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field 'mAdIcon'", ImageView.class);
    target.mAdCall = Utils.findRequiredViewAsType(source, R.id.ad_call, "field 'mAdCall'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdContainer = null;
    target.mAdName = null;
    target.mAdImage = null;
    target.mAdIcon = null;
    target.mAdCall = null;

    this.target = null;
  }
}
