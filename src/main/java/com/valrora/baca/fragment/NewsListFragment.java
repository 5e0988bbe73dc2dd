package com.valrora.baca.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.NewsListAdapter;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.model_helper.NewsListListener;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.view.RefreshHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * The news list of one category, a page of the home, video and humor tabs: pull down to refresh,
 * scroll to the end to load more. The tab's refresh and the last-read row refresh it while it is
 * the page shown.
 */
public class NewsListFragment extends BaseFragment implements PtrHandler, NewsListListener {

    protected PtrFrameLayout mRefreshFrame;
    protected ListView mListView;

    final NewsListCache newsListCache = NewsListCache.getInstance();
    NewsListAdapter adapter;
    long categoryId;
    private int categoryType;
    private boolean loading;
    private boolean loadingMore;
    private boolean noMore;
    private final NewsListUpdateListener updateListener = new NewsListUpdateListener(this);

    private final EventListener refreshListener = new EventListener() {
        @Override
        public void onEvent(Object data) {
            if (data == HumorCategoryType.fromValue(categoryType) && getUserVisibleHint() && mRefreshFrame != null) {
                mListView.setSelection(0);
                mRefreshFrame.autoRefresh();
            }
        }
    };

    public static NewsListFragment newInstance(CategoryItem category) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putLong("key_category_id", category.getId());
        args.putInt("key_category_type_id", category.getType().getValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryId = getArguments().getLong("key_category_id");
        categoryType = getArguments().getInt("key_category_type_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        mRefreshFrame = (PtrFrameLayout) view.findViewById(R.id.refresh_ptr_frame_layout);
        mListView = (ListView) view.findViewById(R.id.news_list);

        mRefreshFrame.setResistance(1.7f);
        mRefreshFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mRefreshFrame.setDurationToClose(200);
        mRefreshFrame.setDurationToCloseHeader(1000);
        mRefreshFrame.setPullToRefresh(false);
        mRefreshFrame.setKeepHeaderWhenRefresh(true);
        mRefreshFrame.setPtrHandler(this);
        RefreshHeaderView refreshHeader = new RefreshHeaderView(getActivity());
        mRefreshFrame.setHeaderView(refreshHeader);
        mRefreshFrame.addPtrUIHandler(refreshHeader);

        adapter = new NewsListAdapter(this, mListView, categoryId, categoryType);
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loading more stops once a load brought nothing new, until the next refresh.
                if (!loading && !noMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadingMore = newsListCache.requestCategoryNews(categoryId, false, true);
                    loading = loadingMore;
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        newsListCache.addNewsListListener(this);
        newsListCache.addNewsListener(updateListener);
        AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.register(refreshListener);
        AppEvent.EVENT_NEWS_LIST_REFRESH_LAST_READ.register(refreshListener);
        adapter.setItems(newsListCache.getCategoryNews(categoryId));
        if (adapter.getCount() == 0 && !loading) {
            loading = true;
            newsListCache.requestCategoryNews(categoryId, true, false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        newsListCache.removeNewsListListener(this);
        newsListCache.removeNewsListener(updateListener);
        AppEvent.EVENT_NEWS_LIST_REFRESH_TAB.unregister(refreshListener);
        AppEvent.EVENT_NEWS_LIST_REFRESH_LAST_READ.unregister(refreshListener);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loading = true;
        noMore = false;
        newsListCache.requestCategoryNews(categoryId, true, false);
    }

    @Override
    public void onNewsListLoaded(long loadedCategoryId, boolean success, int count, int code, boolean hotExp) {
        if (loadedCategoryId != categoryId || adapter == null) {
            return;
        }
        if (loadingMore && count == 0) {
            noMore = true;
        }
        loading = false;
        loadingMore = false;
        if (mRefreshFrame.isRefreshing()) {
            mRefreshFrame.refreshComplete();
        }
        adapter.setItems(newsListCache.getCategoryNews(categoryId));
        if (hotExp) {
            adapter.setShowInterest(true);
        }
    }
}
