/*
 * Assigns each of the fragment's five view fields by looking up its id in the source view and
 * checking its type. unbind sets those fields back to null. The target reference is kept until
 * unbind, and its null check makes a second unbind throw instead of passing silently.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jakarta.baca.R;
import com.valrora.baca.view.BacaCircleImageView;

public class LauncherFragment_ViewBinding<T extends LauncherFragment> implements Unbinder {
  protected T target;

  public LauncherFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type; the quoted field name appears in
    // that error message.
    target.mBackground = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", ImageView.class);
    target.mAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", BacaCircleImageView.class);
    target.mName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAdImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
    target.mClose = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackground = null;
    target.mAvatar = null;
    target.mName = null;
    target.mAdImage = null;
    target.mClose = null;

    this.target = null;
  }
}
