/*
 * Shows the trending items of one category in a grid inside a pull-to-refresh frame. newInstance
 * stores the category id and type in the arguments bundle; onCreate reads them back, and
 * onCreateView passes them to the TrendingGridAdapter. Items come from the TrendingDataManager
 * singleton. Between onStart and onStop the fragment listens for data changes and tab refresh
 * events, and refreshList copies the manager's current items into the adapter. When the tab
 * becomes visible, setUserVisibleHint scrolls to the top and starts a refresh, or posts a delayed
 * retry if the fragment has not started yet.
 */
package com.valrora.baca.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.TrendingGridAdapter;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.TrendingItem;
import com.valrora.baca.model_helper.TrendingDataListener;
import com.valrora.baca.model_helper.TrendingDataManager;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.view.RefreshHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class TrendingGridFragment extends BaseFragment implements
		PtrHandler {

	@BindView(R.id.refresh_ptr_frame_layout)
	protected PtrFrameLayout mRefreshFrame;
	@BindView(R.id.trending_grid)
	protected GridView mTrendingGridView;
	@BindView(R.id.hint_popup_text)
	protected TextView mHintPopupText;

	private TrendingGridAdapter gridAdapter;

	/**
	 * Set when a pull refresh begins, so a second onRefreshBegin while it is set posts nothing.
	 */
	boolean isRefreshing = false;
	private long categoryId;
	int categoryType;
	/**
	 * isStarted is true only between onStart and onStop, and setUserVisibleHint uses it to decide
	 * whether the views can be driven right away.
	 */
	boolean isUserVisible;
	boolean isStarted;

	public static TrendingGridFragment newInstance(CategoryItem cat) {
		TrendingGridFragment fragment = new TrendingGridFragment();
		Bundle args = new Bundle();
		// The category is passed through arguments rather than fields, so these keys must match
		// the ones onCreate reads.
		args.putLong("key_category_id", cat.getId());
		args.putInt("key_category_type_id", cat.getType().getId());
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void setUserVisibleHint(boolean isUserVisible) {
		this.isUserVisible = isUserVisible;

		if (isUserVisible) {
			// The visibility hint can arrive before the view exists or is started, so refreshing
			// at once only happens when started; otherwise a runnable is posted to the main thread
			// 200 ms later.
			if (isStarted) {
				mTrendingGridView.setSelection(0);
				mRefreshFrame.autoRefresh();
			} else {
				final long delayTime = 200L;
				TaskExecutor.postToMainThreadDelayed(
						new DelayedRefreshRunnable(this), delayTime);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Relies on the arguments that newInstance always sets; creating the fragment another way
		// leaves getArguments() null.
		categoryId = args.getLong("key_category_id");
		categoryType = args.getInt("key_category_type_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_trending_grid, null);
		ButterKnife.bind(this, view);

		// The refresh frame is configured before the adapter is attached, so the frame's handler
		// and header are in place when the grid fills.
		setupRefreshFrame();
		gridAdapter = new TrendingGridAdapter(categoryId, categoryType, this,
				mTrendingGridView);

		mTrendingGridView.setAdapter(gridAdapter);

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		isStarted = true;
		// Both registrations are undone in onStop, so callbacks only reach the fragment while it
		// is started.
		trendingManager.addListener(trendingDataListener);
		AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.register(refreshEventCallback);
		// Shows the manager's current items at once, before any refresh completes.
		refreshList();
	}

	@Override
	public void onStop() {
		super.onStop();
		isStarted = false;
		trendingManager.removeListener(trendingDataListener);
		AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.unregister(refreshEventCallback);
	}

	TrendingDataManager trendingManager = TrendingDataManager.getInstance();
	private final TrendingDataListener trendingDataListener = new TrendingDataChangeHandler(this);

	private final EventListener refreshEventCallback = new NewsRefreshEventHandler(this);

	private void setupRefreshFrame() {
		PtrFrameLayout refreshFrame = mRefreshFrame;
		// Tunes the pull: resistance sets how hard the header is to drag, and the ratio sets how
		// far past its height it must be pulled to trigger a refresh.
		refreshFrame.setResistance(1.7f);
		refreshFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		refreshFrame.setDurationToClose(200);
		refreshFrame.setDurationToCloseHeader(1000);
		// With pull-to-refresh off, a refresh starts on release rather than as soon as the
		// threshold is crossed; keeping the header keeps it visible while refreshing.
		refreshFrame.setPullToRefresh(false);
		refreshFrame.setKeepHeaderWhenRefresh(true);
		// The frame calls back into checkCanDoRefresh and onRefreshBegin below.
		refreshFrame.setPtrHandler(this);
		RefreshHeaderView refreshHeader = new RefreshHeaderView(getActivity());
		refreshFrame.setHeaderView(refreshHeader);
		// The header is also a UI handler, so it receives the pull and refresh state changes and
		// can draw them.
		refreshFrame.addPtrUIHandler(refreshHeader);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// A pull only starts a refresh when the grid is scrolled to its top.
		return PtrDefaultHandler
				.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		if (!isRefreshing) {
			isRefreshing = true;
			// The refresh work is posted to the frame's message queue instead of running inside
			// the callback.
			frame.post(new RefreshPostRunnable(this, frame));
		}
	}

	final void refreshList() {
		List<TrendingItem> items = trendingManager.getItems();
		gridAdapter.setItems(items);
		// An empty list leaves the frame background transparent; any items switch it to white.
		if (items.size() == 0) {
			mRefreshFrame.setBackgroundColor(getAppResources().getColor(
					android.R.color.transparent));
		} else {
			mRefreshFrame.setBackgroundColor(getAppResources().getColor(R.color.white));
		}
	}
}
