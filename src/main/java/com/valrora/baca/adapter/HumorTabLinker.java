/*
 * Feeds a horizontal tab strip from a ViewPager's adapter, taking the tab count and titles from
 * it. currentPosition is the one piece of state shared by the page listener and tab binding. A tab
 * tap calls setCurrentItem, and the pager then reports onPageSelected, which stores the position,
 * rebinds every tab and scrolls the strip. For example, at page 2 a tap on tab 4 sets
 * currentPosition to 4, makes tab 4 blue and selected, and turns tab 2 back to black60p.
 */
package com.valrora.baca.adapter;

import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakarta.baca.R;
import com.valrora.baca.view.tabLayout.BacaRecyclerTabLayout;

/**
 * Links a tab row to a ViewPager: one tab per page title, a tap on a tab shows its page, and a page
 * change marks its tab and scrolls it into view.
 */
public class HumorTabLinker extends RecyclerView.Adapter<HumorTabLinker.TabHolder> {
    private final ViewPager viewPager;
    private final BacaRecyclerTabLayout tabLayout;
    private int currentPosition;

    public HumorTabLinker(ViewPager viewPager, BacaRecyclerTabLayout tabLayout) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.currentPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no adapter the strip has no tabs, so nothing is updated.
                if (HumorTabLinker.this.viewPager.getAdapter() != null) {
                    // Stored before the rebind so onBindViewHolder colours the tabs against the
                    // new page.
                    setCurrentPosition(position);
                    // A full rebind is needed because both the old tab and the new tab change
                    // colour.
                    notifyTabsChanged();
                    HumorTabLinker.this.tabLayout.scrollToPosition(position);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public void notifyTabsChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returning 0 without an adapter means onBindViewHolder, which reads the adapter directly,
        // is only reached once one exists.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.tab_padding);
        tab.setPadding(padding, padding, padding, padding);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // WRAP_CONTENT width lets each tab be as wide as its title, and MATCH_PARENT height fills
        // the strip.
        tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new TabHolder(tab);
    }

    @Override
    public void onBindViewHolder(TabHolder holder, final int position) {
        holder.text.setText(viewPager.getAdapter().getPageTitle(position));
        holder.text.setSelected(position == currentPosition);
        holder.text.setTextColor(holder.text.getResources().getColor(position == currentPosition ? R.color.blue : R.color.black60p));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. The resulting onPageSelected then
                // refreshes every tab.
                viewPager.setCurrentItem(position);
            }
        });
    }

    static class TabHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TabHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
