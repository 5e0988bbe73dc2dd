/*
 * Shows an interest picker row. Tags from ExperimentManager appear in a flow layout, selections
 * are gathered in the adapter's selectedInterests, and submit sends them to ExperimentManager.
 * This holder keeps its own adapter reference and has no news item.
 */
package com.valrora.baca.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.item.InterestTag;
import com.valrora.baca.model_helper.ExperimentManager;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

import java.util.List;

public class NewsListAdapter$ViewHolderInterViewInterest {

    @BindView(R.id.container)
    protected ViewGroup mAdContainer;

    @BindView(R.id.tags_view)
    protected TagFlowLayout mtagsView;

    @BindView(R.id.submit)
    protected ImageView mSubmit;

    final NewsListAdapter adapter;

    protected NewsListAdapter$ViewHolderInterViewInterest(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @OnClick
    public void submit() {
        // Sends the adapter's current selection to ExperimentManager first, and only then tells
        // the adapter that the interests were submitted.
        ExperimentManager.getInstance().updateInterests(null, null, adapter.selectedInterests, false, true);
        adapter.onInterestSubmitted();
    }

    void bindData() {
        List<InterestTag> tags = ExperimentManager.getInstance().getInterestTags();
        // A new tag adapter and selection listener are built on every bind over the current tag
        // list.
        final InterestTagAdapter tagAdapter = new InterestTagAdapter(this, tags);
        mtagsView.setAdapter(tagAdapter);
        mtagsView.setOnSelectListener(new InterestSelectionListener(this, tags));
        // Submit is enabled only when at least one interest is already selected at bind time.
        if(adapter.selectedInterests.size() > 0) {
            mSubmit.setEnabled(true);
        } else {
            mSubmit.setEnabled(false);
        }
    }
}
