/*
 * Shows the country list read once from TextStyleHelper at construction, one TextView per cell. A
 * tap stores the country as the selection, then redraws the grid so only that cell is marked
 * selected, and only after that tells the listener. As a result, getSelectedCountry already
 * returns the new choice inside the callback.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.CountryItem;
import com.valrora.baca.model_helper.TextStyleHelper;

import java.util.List;

/**
 * The countries of TextStyleHelper as a grid of names; tapping one selects it and tells the
 * listener.
 */
public class SplashCountryChooseGridAdapter extends BaseAdapter {

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryItem country);
    }

    private final Fragment fragment;
    private final OnCountrySelectedListener listener;
    private final List<CountryItem> countries;
    /**
     * Null until the first tap, so no cell starts selected.
     */
    private CountryItem selectedCountry;

    public SplashCountryChooseGridAdapter(Fragment fragment, OnCountrySelectedListener listener) {
        this.fragment = fragment;
        this.listener = listener;
        this.countries = TextStyleHelper.getInstance().getCountries();
    }

    public CountryItem getSelectedCountry() {
        return selectedCountry;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public CountryItem getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, and so must any recycled view passed in.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(fragment.getActivity())
                    .inflate(R.layout.item_splash_country, parent, false);
        }
        final CountryItem country = getItem(position);
        view.setText(country.getName());
        // Compared by reference against the stored choice, and set on every bind because recycled
        // cells keep their old state.
        view.setSelected(country == selectedCountry);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCountry = country;
                // Redraws all cells so the previously selected one is unmarked.
                notifyDataSetChanged();
                listener.onCountrySelected(country);
            }
        });
        return view;
    }
}
