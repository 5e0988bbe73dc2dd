/*
 * Mirrors the tag cloud's selected positions into the news list adapter's selectedInterests ids.
 * The row's submit button is switched on or off with that selection.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.InterestTag;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * Keeps the ids of the interest tags selected in the list's interest row; submit is enabled once
 * one is selected.
 */
class InterestSelectionListener implements TagFlowLayout.OnSelectListener {
    final NewsListAdapter$ViewHolderInterViewInterest holder;
    final List<InterestTag> tags;

    InterestSelectionListener(NewsListAdapter$ViewHolderInterViewInterest holder, List<InterestTag> tags) {
        this.holder = holder;
        this.tags = tags;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Cleared first so the ids match the current selection instead of piling up. For example,
        // positions {0, 2} leave exactly the ids of tags 0 and 2, and an empty set disables
        // submit.
        holder.adapter.selectedInterests.clear();
        for (Integer position : selectPosSet) {
            holder.adapter.selectedInterests.add(tags.get(position).getId());
        }
        holder.mSubmit.setEnabled(!holder.adapter.selectedInterests.isEmpty());
    }
}
