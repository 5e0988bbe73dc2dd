/*
 * Runs a three-step onboarding questionnaire, asking for gender, then age, then interests.
 * ExperimentManager supplies each page's texts and options and receives the final answers. Each
 * step hides the other pages and gives its page a new SplashInterviewGridAdapter wired to the
 * shared itemSelectHandler. Depending on isInterestGridMode, the interest step uses either a grid
 * page or a tag flow page, recorded in useInterestGridPage. Finishing or skipping submits the
 * answers, starts MainActivity and finishes the host activity.
 */
package com.valrora.baca.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.MainActivity;
import com.valrora.baca.adapter.InterestTagAdapter;
import com.valrora.baca.adapter.InterviewItemListener;
import com.valrora.baca.adapter.SplashInterviewGridAdapter;
import com.valrora.baca.item.InterviewOption;
import com.valrora.baca.model_helper.ExperimentManager;
import com.valrora.baca.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplashInterviewFragment extends BaseFragment {

	@BindView(R.id.gender_page)
	protected ViewGroup mGenderPage;
	@BindView(R.id.age_page)
	protected ViewGroup mAgePage;
	@BindView(R.id.interest_page)
	protected ViewGroup mInterestPage;

	@BindView(R.id.gender_grid_view)
	protected GridView mGenderGridView;
	@BindView(R.id.age_grid_view)
	protected GridView mAgeGridView;
	@BindView(R.id.interest_grid_view)
	protected GridView mInterestGridView;

	@BindView(R.id.gender_next)
	protected TextView mGenderNext;
	@BindView(R.id.age_next)
	protected TextView mAgeNext;
	@BindView(R.id.interest_finish)
	protected TextView mInterestFinish;
	@BindView(R.id.interest_finish_B)
	protected TextView mInterestFinishB;

	@BindView(R.id.gender_desc)
	protected TextView mGenderDesc;
	@BindView(R.id.gender_desc_01)
	protected TextView mGenderDesc01;
	@BindView(R.id.age_desc)
	protected TextView mAgeDesc;
	@BindView(R.id.age_desc_01)
	protected TextView mAgeDesc01;
	@BindView(R.id.interest_desc)
	protected TextView mInterestDesc;
	@BindView(R.id.interest_desc_B)
	protected TextView mInterestDescB;

	@BindView(R.id.interest_page_B)
	protected ViewGroup mInterestPageB;
	@BindView(R.id.interest_tags_view_B)
	protected TagFlowLayout mInterestTagsViewB;

	private ExperimentManager interviewManager = ExperimentManager.getInstance();

	/**
	 * Answers read by genderNext and interestFinish; an empty string means nothing has been chosen
	 * yet.
	 */
	String selectedGender = "";
	String selectedAge = "";
	Set<String> selectedInterests = new HashSet<>();

	@OnClick
	public void skip() {
		// Skipping submits null for every answer but still reports the current interest mode.
		interviewManager.submitInterview(null, null, null,
				interviewManager.isInterestGridMode(), false);
		MainActivity.start(this);
		// Assumes the fragment is still attached; getActivity() returning null here would throw.
		getActivity().finish();
	}

	@OnClick
	public void genderNext() {
		// With no gender chosen the button is disabled instead of moving on to the age page.
		if (TextUtils.isEmpty(selectedGender)) {
			mGenderNext.setEnabled(false);
		} else {
			mGenderPage.setVisibility(View.GONE);
			mAgePage.setVisibility(View.VISIBLE);
			mInterestPage.setVisibility(View.GONE);

			// The age texts and options depend on the chosen gender, so they are built only here
			// rather than in onCreateView.
			mAgeDesc01.setText(interviewManager.getAgeSubDescription(selectedGender));
			mAgeDesc.setText(interviewManager.getAgeDescription(selectedGender));

			List<InterviewOption> items = interviewManager
					.getAgeItems(selectedGender);

			items = limitItems(items);
			// Replaces the gender page's adapter in the shared field; from here on gridAdapter
			// refers to the age grid.
			gridAdapter = new SplashInterviewGridAdapter(this, 1, false, items,
					itemSelectHandler);
			mAgeGridView.setAdapter(gridAdapter);
		}
	}

	@OnClick
	public void ageNext() {
		mGenderPage.setVisibility(View.GONE);
		mAgePage.setVisibility(View.GONE);

		// The manager picks the grid or tag layout at this point, and useInterestGridPage
		// remembers which one so interestFinish reports it.
		if (interviewManager.isInterestGridMode()) {
			useInterestGridPage = true;
			mInterestPage.setVisibility(View.VISIBLE);
			mInterestPageB.setVisibility(View.GONE);

			mInterestDesc.setText(interviewManager.getInterestDescription());
			List<InterviewOption> items = interviewManager.getInterestItems();

			// Unlike the gender and age options, the interest options are not passed through
			// limitItems.
			gridAdapter = new SplashInterviewGridAdapter(this, 3, true, items,
					itemSelectHandler);
			mInterestGridView.setAdapter(gridAdapter);
		} else {
			useInterestGridPage = false;
			mInterestPage.setVisibility(View.GONE);
			mInterestPageB.setVisibility(View.VISIBLE);

			mInterestDescB.setText(interviewManager.getInterestDescription());
			List<InterviewOption> items = interviewManager.getInterestItems();
			mInterestTagsViewB.setAdapter(new InterestTagAdapter(this, items));
			// The tag listener gets the same list the adapter shows, so selections can be mapped
			// back to options.
			mInterestTagsViewB.setOnSelectListener(new InterestTagSelectListener(this, items));
		}
	}

	@OnClick
	public void interestFinish() {
		// Submits whatever was collected; selectedInterests may still be empty.
		interviewManager.submitInterview(selectedGender, selectedAge,
				selectedInterests, useInterestGridPage, false);
		MainActivity.start(this);
		getActivity().finish();
	}

	LayoutInflater layoutInflater;

	public static SplashInterviewFragment newInstance(Intent intent) {
		SplashInterviewFragment fragment = new SplashInterviewFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutInflater = inflater;
		View fragmentView = inflater.inflate(
				R.layout.fragment_splash_interview, null);
		ButterKnife.bind(this, fragmentView);

		// The questionnaire always starts on the gender page; the tag page B keeps its visibility
		// from the layout.
		mGenderPage.setVisibility(View.VISIBLE);
		mAgePage.setVisibility(View.GONE);
		mInterestPage.setVisibility(View.GONE);

		mGenderDesc01.setText(interviewManager.getGenderSubDescription());
		mGenderDesc.setText(interviewManager.getGenderDescription());

		List<InterviewOption> items = interviewManager.getGenderItems();

		items = limitItems(items);
		gridAdapter = new SplashInterviewGridAdapter(this, 2, false, items,
				itemSelectHandler);

		mGenderGridView.setAdapter(gridAdapter);
		return fragmentView;
	}

	// Copies at most the first four items
	private List<InterviewOption> limitItems(List<InterviewOption> items) {
		// For example, six items give a new list of the first four and three items give all three;
		// either way the caller gets a new list, not the one passed in.
		int max = 4;
		List<InterviewOption> result = new ArrayList<>();
		if (items.size() > max) {
			int size = items.size();
			for (int i = 0; i < size && i < max; i++) {
				result.add(items.get(i));
			}
		} else {
			result.addAll(items);
		}
		return result;
	}

	/**
	 * Starts true and is set by ageNext to the mode actually shown.
	 */
	private boolean useInterestGridPage = true;

	private SplashInterviewGridAdapter gridAdapter;

	/**
	 * Created at construction with a reference to this fragment and shared by every grid adapter
	 * built here.
	 */
	private final InterviewItemListener itemSelectHandler = new InterviewItemSelectHandler(this);

	@Override
	public boolean onBackPressed() {

		// Back on the gender page acts like skip; on later pages back is consumed without going
		// back a page, because true is always returned.
		if (mGenderPage.getVisibility() == View.VISIBLE) {
			skip();
		}
		return true;
	}
}
