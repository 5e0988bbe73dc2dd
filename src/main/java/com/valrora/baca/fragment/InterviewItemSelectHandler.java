package com.valrora.baca.fragment;

import com.valrora.baca.adapter.InterviewItemListener;
import com.valrora.baca.item.InterestTag;

/**
 * Keeps the interview answers: the gender grid has 2 columns, the age grid 1, the interest grid 3.
 * A gender pick enables its Next button; the interests collect the ids ticked; the answers are the options' ids.
 */
class InterviewItemSelectHandler implements InterviewItemListener {
    final SplashInterviewFragment fragment;

    InterviewItemSelectHandler(SplashInterviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int columnCount, InterestTag item, boolean isSelected) {
        if (columnCount == 2) {
            fragment.selectedGender = item.getId();
            fragment.mGenderNext.setEnabled(true);
        } else if (columnCount == 1) {
            fragment.selectedAge = item.getId();
        } else if (isSelected) {
            fragment.selectedInterests.add(item.getId());
        } else {
            fragment.selectedInterests.remove(item.getId());
        }
    }
}
