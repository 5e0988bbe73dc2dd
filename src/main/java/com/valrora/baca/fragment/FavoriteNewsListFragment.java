/*
 * Shows the user's favorite news in a pull-to-refresh list backed by the shared NewsListCache
 * singleton, with an action bar that switches the adapter into and out of an edit mode.
 * onCreateView binds the views and builds the adapter. With an empty cache it shows a loading
 * state and registers a data listener; otherwise it asks the cache for more. It may also open a
 * login screen. onStart registers the change listener and fills the adapter from the cache, and
 * onStop unregisters it and resets the adapter, so the list follows cache changes only while the
 * fragment is started.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.BottomLoginActivity;
import com.valrora.baca.adapter.FavoriteNewsListAdapter;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.ChangeListener;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.view.pullListView.BacaPullListView;

import java.util.List;

public class FavoriteNewsListFragment extends BaseFragment {
    @BindView(R.id.no_news_tag)
    protected TextView mNoNewsTag;
    @BindView(R.id.list_view)
    protected BacaPullListView mFavoriteNewsList;

    /**
     * Shared singleton: the same instance supplies the list and receives the change and data
     * listeners registered here.
     */
    NewsListCache favoriteManager = NewsListCache.getInstance();
    /**
     * Created once per fragment, so the very object passed to addChangeListener in onStart is the
     * one removeChangeListener gets in onStop.
     */
    private final ChangeListener listener = new FavoriteNewsRefreshListener(this);
    /**
     * Set in onCreateView; the null checks in the click handlers and onStop cover calls made
     * before a view exists.
     */
    private FavoriteNewsListAdapter adapter;

    @BindView(R.id.action_bar_title)
    protected TextView mTitleView;
    @BindView(R.id.action_bar_edit_text)
    protected TextView mTitleEditText;
    @BindView(R.id.action_bar_edit_icon)
    protected ViewGroup mTitleEditIcon;
    @BindView(R.id.action_bar_back_icon)
    protected ViewGroup mActionbarBack;

    @OnClick
    protected void back() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Entering edit mode hides the edit icon and shows the edit text label, which the user taps to
     * leave it again; actionBarEditText and handleBackPressed do the reverse swap.
     */
    @OnClick
    public void actionBarEdit(){
        if (adapter != null) {
            adapter.setEditMode(true);
        }
        mTitleEditText.setVisibility(View.VISIBLE);
        mTitleEditIcon.setVisibility(View.GONE);
    }

    @OnClick
    public void actionBarEditText(){
        if (adapter != null) {
            adapter.setEditMode(false);
        }

        mTitleEditText.setVisibility(View.GONE);
        mTitleEditIcon.setVisibility(View.VISIBLE);
    }


    public static FavoriteNewsListFragment newInstance(Intent intent) {
        FavoriteNewsListFragment fragment = new FavoriteNewsListFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_news_list, null);
        ButterKnife.bind(this, view);
        mActionbarBack.setVisibility(View.VISIBLE);
        mTitleView.setText(getResString(R.string.favorite));
        mTitleEditIcon.setVisibility(View.VISIBLE);

        adapter = new FavoriteNewsListAdapter(this, mFavoriteNewsList);
        mFavoriteNewsList.setAdapter(adapter);

        // The login screen opens only when the user is not logged in and the cache also reports a
        // new day.
        if(!AccountHelper.getInstance().getUser().isLogin() && favoriteManager.isNewDay()){
            BottomLoginActivity.start(this,null);
        }
        // An empty cache shows a loading state and waits for the data listener instead of
        // rendering an empty list. A filled one shows its rows and fetches the server's next page
        // (the first, if none came yet), so what the list loads near its end is the page after.
        if(favoriteManager.getFavoriteNews().size()<=0){
            mFavoriteNewsList.showLoading();
            favoriteManager.addFavoriteDataListener(new FavoriteNewsDataListener(this));
        } else {
            favoriteManager.loadMore(null);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        favoriteManager.addChangeListener(listener);
        loadFavorites();
    }

    @Override
    public void onStop() {
        super.onStop();
        favoriteManager.removeChangeListener(listener);
        // Release and the position reset run on every stop; the next onStart refills the items
        // through loadFavorites.
        if (adapter != null) {
            adapter.release();
            adapter.setPosition(0);
        }
    }

    /**
     * Returns true to consume the back press when it only leaves edit mode and restores the icon
     * and label; otherwise returns false so back is handled normally.
     */
    @Override
    public boolean handleBackPressed() {
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            mTitleEditText.setVisibility(View.GONE);
            mTitleEditIcon.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Replaces the adapter's items with the cache's current favorites; package-visible so other
     * classes in this package can trigger a refill.
     */
    final void loadFavorites() {
        List<NewsItem> list = favoriteManager.getFavoriteNews();
        adapter.setItems(list);
    }
}
