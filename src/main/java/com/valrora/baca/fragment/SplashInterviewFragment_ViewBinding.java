/*
 * Connects SplashInterviewFragment's page, grid, text and tag views to its fields by id, and wires
 * the buttons to the fragment's click methods. Each button with a listener is also kept in a field
 * so unbind can detach it. unbind nulls every field set in the constructor, removes the five
 * listeners and throws if called again. A missing id in the layout fails at bind time with the
 * quoted description in the error.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

public class SplashInterviewFragment_ViewBinding<T extends SplashInterviewFragment>
		implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
	 */
	protected T target;

	/**
	 * Only the views that received a click listener; plain text and layout views are not kept
	 * here.
	 */
	private View genderNextView;
	private View ageNextView;
	private View interestFinishView;
	private View interestFinishBView;
	private View genderSkipView;

	public SplashInterviewFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Views bound only to fields are looked up and cast in one call.
		target.mGenderPage = Utils.findRequiredViewAsType(source, R.id.gender_page, "field 'mGenderPage'",
				ViewGroup.class);
		target.mAgePage = Utils.findRequiredViewAsType(source, R.id.age_page, "field 'mAgePage'",
				ViewGroup.class);
		target.mInterestPage = Utils.findRequiredViewAsType(source, R.id.interest_page, "field 'mInterestPage'",
				ViewGroup.class);
		target.mGenderGridView = Utils.findRequiredViewAsType(source, R.id.gender_grid_view,
				"field 'mGenderGridView'", GridView.class);
		target.mAgeGridView = Utils.findRequiredViewAsType(source, R.id.age_grid_view, "field 'mAgeGridView'",
				GridView.class);
		target.mInterestGridView = Utils.findRequiredViewAsType(source, R.id.interest_grid_view,
				"field 'mInterestGridView'", GridView.class);
		// The next and finish buttons are both fields and click targets, so each is found once,
		// cast into its field and given a listener.
		view = Utils.findRequiredView(source, R.id.gender_next, "field 'mGenderNext' and method 'genderNext'");
		target.mGenderNext = Utils.castView(view, R.id.gender_next, "field 'mGenderNext'",
				TextView.class);
		genderNextView = view;
		view.setOnClickListener(new GenderNextClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.age_next, "field 'mAgeNext' and method 'ageNext'");
		target.mAgeNext = Utils.castView(view, R.id.age_next, "field 'mAgeNext'", TextView.class);
		ageNextView = view;
		view.setOnClickListener(new AgeNextClickListener(this, target));
		// Both finish buttons, on the grid page and on tag page B, are described as calling
		// interestFinish.
		view = Utils.findRequiredView(source, R.id.interest_finish, "field 'mInterestFinish' and method 'interestFinish'");
		target.mInterestFinish = Utils.castView(view, R.id.interest_finish, "field 'mInterestFinish'", TextView.class);
		interestFinishView = view;
		view.setOnClickListener(new InterestFinishClickListener(this, target));
		view = Utils.findRequiredView(source, R.id.interest_finish_B, "field 'mInterestFinishB' and method 'interestFinish'");
		target.mInterestFinishB = Utils.castView(view, R.id.interest_finish_B, "field 'mInterestFinishB'", TextView.class);
		interestFinishBView = view;
		view.setOnClickListener(new InterestFinishBClickListener(this, target));
		target.mGenderDesc = Utils.findRequiredViewAsType(source, R.id.gender_desc, "field 'mGenderDesc'", TextView.class);
		target.mGenderDesc01 = Utils.findRequiredViewAsType(source, R.id.gender_desc_01, "field 'mGenderDesc01'", TextView.class);
		target.mAgeDesc = Utils.findRequiredViewAsType(source, R.id.age_desc, "field 'mAgeDesc'", TextView.class);
		target.mAgeDesc01 = Utils.findRequiredViewAsType(source, R.id.age_desc_01, "field 'mAgeDesc01'", TextView.class);
		target.mInterestDesc = Utils.findRequiredViewAsType(source, R.id.interest_desc, "field 'mInterestDesc'", TextView.class);
		target.mInterestPageB = Utils.findRequiredViewAsType(source, R.id.interest_page_B, "field 'mInterestPageB'", ViewGroup.class);
		target.mInterestTagsViewB = Utils.findRequiredViewAsType(source, R.id.interest_tags_view_B, "field 'mInterestTagsViewB'", TagFlowLayout.class);
		target.mInterestDescB = Utils.findRequiredViewAsType(source, R.id.interest_desc_B, "field 'mInterestDescB'", TextView.class);
		// The skip button has no field; it is found only to attach the listener for skip.
		view = Utils.findRequiredView(source, R.id.gender_skip, "method 'skip'");
		genderSkipView = view;
		view.setOnClickListener(new GenderSkipClickListener(this, target));
	}

	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, which would otherwise throw on the already nulled view
		// references.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mGenderPage = null;
		target.mAgePage = null;
		target.mInterestPage = null;
		target.mGenderGridView = null;
		target.mAgeGridView = null;
		target.mInterestGridView = null;
		target.mGenderNext = null;
		target.mAgeNext = null;
		target.mInterestFinish = null;
		target.mInterestFinishB = null;
		target.mGenderDesc = null;
		target.mGenderDesc01 = null;
		target.mAgeDesc = null;
		target.mAgeDesc01 = null;
		target.mInterestDesc = null;
		target.mInterestPageB = null;
		target.mInterestTagsViewB = null;
		target.mInterestDescB = null;

		// Detaching the listeners drops their references to this binding and the fragment.
		genderNextView.setOnClickListener(null);
		genderNextView = null;
		ageNextView.setOnClickListener(null);
		ageNextView = null;
		interestFinishView.setOnClickListener(null);
		interestFinishView = null;
		interestFinishBView.setOnClickListener(null);
		interestFinishBView = null;
		genderSkipView.setOnClickListener(null);
		genderSkipView = null;

		this.target = null;
	}
}
