package com.valrora.baca.fragment;

import com.valrora.baca.item.InterestTag;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * Keeps the ids of the interest tags selected in the tag layout.
 */
class InterestTagSelectListener implements TagFlowLayout.OnSelectListener {
    final SplashInterviewFragment fragment;
    final List<? extends InterestTag> items;

    InterestTagSelectListener(SplashInterviewFragment fragment, List<? extends InterestTag> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        fragment.selectedInterests.clear();
        for (Integer position : selectPosSet) {
            fragment.selectedInterests.add(items.get(position).getId());
        }
    }
}
