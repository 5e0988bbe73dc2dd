/*
 * Lets the user pick a country from a grid, then saves the choice and moves on to the main screen.
 * onCreateView inflates the layout, binds the views and builds the grid adapter with a listener
 * that enables the finish view once a country is chosen. chooseFinish reads the adapter's
 * selection, stores it through TextStyleHelper's shared instance, starts MainActivity and finishes
 * the hosting activity. chooseFinish does nothing until onCreateView has created the adapter and a
 * country has been selected.
 */
package com.valrora.baca.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.adapter.SplashCountryChooseGridAdapter;
import com.valrora.baca.model_helper.CountryItem;
import com.valrora.baca.model_helper.TextStyleHelper;

public class SplashCountryChooseFragment extends BaseFragment {
    public static SplashCountryChooseFragment newInstance(Intent data){
        return new SplashCountryChooseFragment();
    }

    @BindView(R.id.country_choose_desc) protected TextView mCountryChooseDesc;
    @BindView(R.id.country_choose_grid_view) protected GridView mCountryChooseGridView;
    @BindView(R.id.country_choose_finish) protected TextView mCountryChooseFinish;

    private SplashCountryChooseGridAdapter mSplashCountryChooseGridAdapter;

    /**
     * The null checks cover a tap that comes before the adapter exists or before any selection. In
     * either case no setting is written and the screen stays open. The country is saved before
     * MainActivity is started.
     */
    @OnClick
    public void chooseFinish() {
        if(mSplashCountryChooseGridAdapter != null && mSplashCountryChooseGridAdapter.getSelectedCountry() != null) {
            TextStyleHelper.getInstance().setCountry(mSplashCountryChooseGridAdapter.getSelectedCountry());
            MainActivity.start(SplashCountryChooseFragment.this);
            // Finishing the hosting activity takes it off the back stack, so pressing back from
            // the main screen does not return to this grid.
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not resolved against the container.
        View rootView = inflater.inflate(R.layout.fragment_splash_country_choose, null);
        // Binding must come before the adapter is built, because the selection listener and
        // setAdapter both use bound views.
        ButterKnife.bind(this, rootView);

        mSplashCountryChooseGridAdapter = new SplashCountryChooseGridAdapter(this,
                new SplashCountryChooseGridAdapter.OnCountrySelectedListener() {
            @Override
            public void onCountrySelected(CountryItem country) {
                // Any selection only enables the finish view. Nothing here disables it again.
                mCountryChooseFinish.setEnabled(true);
            }
        });

        mCountryChooseGridView.setAdapter(mSplashCountryChooseGridAdapter);

        return rootView;
    }
}
