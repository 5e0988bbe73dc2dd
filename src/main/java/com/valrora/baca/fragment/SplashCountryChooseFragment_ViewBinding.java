/*
 * Connects the country-choice layout to its fragment. It finds the description text, the grid and
 * the finish view by id, stores them on the fragment, and sends a debounced click on the finish
 * view to chooseFinish. A missing id or a view of the wrong type makes the constructor throw.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SplashCountryChooseFragment_ViewBinding implements Unbinder {
  private View viewCountryChooseFinish;

  @UiThread
  public SplashCountryChooseFragment_ViewBinding(final SplashCountryChooseFragment target,
      View source) {
    View view;
    target.mCountryChooseDesc = Utils.findRequiredViewAsType(source, R.id.country_choose_desc, "field 'mCountryChooseDesc'", TextView.class);
    target.mCountryChooseGridView = Utils.findRequiredViewAsType(source, R.id.country_choose_grid_view, "field 'mCountryChooseGridView'", GridView.class);
    // The description names both the field and the handler, so the exception message for a missing
    // id points at everything that depends on it.
    view = Utils.findRequiredView(source, R.id.country_choose_finish, "field 'mCountryChooseFinish' and method 'chooseFinish'");
    target.mCountryChooseFinish = Utils.castView(view, R.id.country_choose_finish, "field 'mCountryChooseFinish'", TextView.class);
    viewCountryChooseFinish = view;
    // Debouncing drops a quick second tap, so chooseFinish does not start MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseFinish();
      }
    });
  }

  /**
   * The body is empty, so the fragment keeps its view fields and the finish view keeps its
   * listener after this call.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
