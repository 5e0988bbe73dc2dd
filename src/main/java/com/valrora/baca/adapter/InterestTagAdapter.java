/*
 * Turns each interest into a text chip for a FlowLayout, shared by the news list's interest row
 * and a fragment. Only the tag list is handed to TagAdapter.
 */
package com.valrora.baca.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.item.InterestTag;
import com.valrora.baca.view.flowlayout.FlowLayout;
import com.valrora.baca.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * One selectable tag view per interest, for the splash interview and the news list's interest row.
 */
public class InterestTagAdapter extends TagAdapter<InterestTag> {

    public InterestTagAdapter(NewsListAdapter$ViewHolderInterViewInterest holder, List<? extends InterestTag> tags) {
        super(tags);
    }

    public InterestTagAdapter(Fragment fragment, List<? extends InterestTag> tags) {
        super(tags);
    }

    @Override
    public View getView(FlowLayout parent, int position, InterestTag tag) {
        // Inflated with the parent so it gets the right layout params, but not attached, leaving
        // the flow layout to add it. The layout's root must be a TextView for this cast to hold.
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_tag, parent, false);
        view.setText(tag.getName());
        return view;
    }
}
