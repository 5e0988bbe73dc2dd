/*
 * Runs a news search screen: typing shows matching past keywords from the SearchModel while the
 * field has focus, and the search button or the keyboard's search key calls searchNews. searchNews
 * starts the model search, puts a new search ad into a header above the result list and logs the
 * search to two analytics services; searchCallback later fills the list or shows a no-result hint.
 * Together these methods switch between the default hint, history list, progress bar, results and
 * no-result hint, and historyList is shared by the text watcher, focus handler, delete listener
 * and clear-history footer.
 */
package com.valrora.baca.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.R;
import com.valrora.baca.adapter.SearchHistoryListAdapter;
import com.valrora.baca.adapter.SearchNewsListAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.SearchCallback;
import com.valrora.baca.model_helper.SearchModel;
import com.valrora.baca.model_helper.SearchType;
import com.valrora.baca.util.AppEvent;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.util.ScreenUtil;
import com.valrora.baca.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragment extends BaseFragment {

    /**
     * Current history suggestions for the typed text: replaced on each text or focus change and
     * edited in place by the delete listener and the clear footer, so it stays in step with the
     * adapter.
     */
    List<String> historyList = new ArrayList<>();
    /**
     * 索引相关
     */
    @BindView(R.id.history_list)
    protected ListView mHistoryListView;
    @BindView(R.id.history_list_container)
    protected ViewGroup mHistoryListViewContainer;
    @BindView(R.id.default_hint)
    protected ViewGroup mDefaultHint;
    @BindView(R.id.default_hint_image)
    protected ImageView mDefaultHintImage;
    @BindView(R.id.no_result_hint_image)
    protected ImageView mNoresultHintImage;
    @BindView(R.id.news_list)
    protected ListView mNewsListView;
    @BindView(R.id.no_result_hint)
    protected ViewGroup mNoResultHint;
    @BindView(R.id.search_src_text)
    protected EditText mSearchEditText;
    @BindView(R.id.progressbar)
    protected ProgressBar mProgressBar;
    @BindView(R.id.container)
    protected ViewGroup mContainer;
    // 清空关键字
    @BindView(R.id.search_key_word_clear)
    protected ViewGroup mKeyWordClear;
    // 搜索提交
    @BindView(R.id.search_btn)
    protected TextView mSearchBtn;
    SearchNewsListAdapter newsAdapter;
    SearchHistoryListAdapter historyAdapter;
    /**
     * 数据相关
     */
    SearchModel searchModel;
    /**
     * Keyword from the arguments, empty when none was given; an empty keyword makes the screen
     * open with the keyboard instead of a search.
     */
    private String keyword;
    /**
     * Search type id from the arguments, defaulting to SearchType.All; it fixes the SearchModel's
     * type for the fragment's life.
     */
    private int searchTypeId;
    /**
     * List header holding the current ad row and a divider; created once per view and emptied
     * before each new search adds its ad.
     */
    private LinearLayout adContainer;
    /**
     * Every ad view made by searchNews is kept, so onDestroyView can call destroy() on each of them, not
     * only the latest.
     */
    private List<com.google.android.gms.ads.search.SearchAdView> adViews = new ArrayList<>();
    // 点击屏幕隐藏虚拟键盘
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Hides the keyboard on any touch of the hint, list or container views; returning
            // false lets the touch still reach the view for scrolling and item clicks.
            hideKeyboard();
            return false;
        }
    };
    private EventListener historyClickListener = new EventListener() {
        @Override
        public void action(Object... sender) {
            // Events carry the keyword as first argument, and anything else is ignored. Focus is
            // requested before the text is set, so the text watcher, which acts only while the
            // field is focused, reloads suggestions; the cursor is then moved to the end.
            if (sender.length > 0 && sender[0] instanceof String) {
                String keyword = (String) sender[0];
                mSearchEditText.requestFocus();
                mSearchEditText.setText(keyword);
                mSearchEditText.setSelection(keyword.length());
            }
        }
    };
    private EventListener historyDeleteListener = new EventListener() {
        @Override
        public void action(Object... sender) {
            if (sender.length > 0 && sender[0] instanceof String) {
                String keyword = (String) sender[0];
                // The keyword is removed from storage and from the in-memory list, then the
                // adapter is reset; an emptied list hides the container while the default hint
                // stays as it was.
                searchModel.deleteHistory(keyword);
                historyList.remove(keyword);
                historyAdapter.setData(historyList);
                if (historyList.size() == 0) {
                    mHistoryListViewContainer.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * One listener serves both share events and is registered only between onStart and onStop.
     */
    private final EventListener shareListener = new SearchShareListener(this);
    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void onResult(List results) {
            // The ad made by the latest searchNews stays hidden until results arrive.
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
            mProgressBar.setVisibility(View.GONE);
            // A null or empty result counts as no results: the list and history are hidden and the
            // no-result hint is shown. Otherwise the hint is hidden and the adapter gets the new
            // data.
            if (results != null && results.size() > 0) {
                hideNoResultHint();
                mNewsListView.setVisibility(View.VISIBLE);
                newsAdapter.setData(results);
            } else {
                mNewsListView.setVisibility(View.GONE);
                mHistoryListViewContainer.setVisibility(View.GONE);
                showNoResultHint();
            }
        }
    };

    /**
     * Ad view of the most recent search; searchCallback and loadAd act only on this one.
     */
    com.google.android.gms.ads.search.SearchAdView adView;

    public static SearchNewsFragment newInstance(Intent intent) {
        SearchNewsFragment fragment = new SearchNewsFragment();
        Bundle argument = new Bundle();
        // Only these two extras are copied. A missing type id falls back to SearchType.All, and a
        // missing keyword is stored as null, which onCreate's getString default turns into an
        // empty string.
        argument.putString("key_search_keyword", intent.getStringExtra("key_search_keyword"));
        argument.putInt("key_search_type_id", intent.getIntExtra("key_search_type_id", SearchType.All.getId()));
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * Moving focus to the container takes it off the edit text, which fires editTextChange and
     * hides the history list; then the soft keyboard is closed. Any failure, such as having no
     * attached activity, is ignored.
     */
    final void hideKeyboard() {
        try {
            mContainer.setFocusable(true);
            mContainer.setFocusableInTouchMode(true);
            mContainer.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), 0);
        } catch (Throwable ignored) {
        }
    }

    final void showKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks for the keyboard even without a user tap in the field; onCreateView
            // calls this after a delay when there is no initial keyword.
            inputMethodManager.showSoftInput(mSearchEditText, InputMethodManager.SHOW_FORCED);
        } catch (Throwable ignored) {
        }
    }

    @OnClick
    public void keyWordClear() {
        // Focus comes first, so clearing the text lets the text watcher reload suggestions for the
        // empty string.
        mSearchEditText.requestFocus();
        mSearchEditText.setText("");
    }

    @OnClick
    public void exit() {
        hideKeyboard();
        getActivity().finish();
    }

    @OnFocusChange
    public void editTextChange() {
        // Gaining focus hides the progress bar and shows suggestions for the current text if there
        // are any; losing focus always hides the history list.
        if (mSearchEditText.hasFocus()) {
            mProgressBar.setVisibility(View.GONE);
            historyList = searchModel.getHistoryList(mSearchEditText.getText().toString());
            if (historyList.size() > 0) {
                mHistoryListViewContainer.setVisibility(View.VISIBLE);
                hideDefaultHint();
                historyAdapter.setData(historyList);
            } else {
                mHistoryListViewContainer.setVisibility(View.GONE);
            }
        } else {
            mHistoryListViewContainer.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void searchNews() {
        String keyword = mSearchEditText.getText().toString();
        // Only an exactly empty field resets the screen to the default hint, so a keyword of
        // spaces alone still runs a search.
        if (!TextUtils.isEmpty(keyword)) {
            hideKeyboard();
            hideDefaultHint();
            mProgressBar.setVisibility(View.VISIBLE);
            // Old results are cleared at once, so they do not show under the progress bar while
            // the new search runs.
            newsAdapter.setData(new ArrayList());

            searchModel.search(keyword, searchCallback);

            // A new ad view is made for every search and kept hidden until searchCallback reveals
            // it; the previous search's ad leaves the header when the container is emptied below.
            adView = new com.google.android.gms.ads.search.SearchAdView(getActivity());
            adView.setAdSize(com.google.android.gms.ads.AdSize.SEARCH);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adView.setVisibility(View.GONE);

            // The ad sits in a padded row followed by a one-pixel gray divider; the container is
            // emptied first, so only the latest ad is shown.
            LinearLayout linearLayout = new LinearLayout(getActivity());
            ViewGroup.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            linearLayout.setLayoutParams(linearLayoutParams);
            int padding = getAppResources().getDimensionPixelSize(R.dimen.search_ad_view_padding);
            linearLayout.setPadding(padding, 0, padding, 0);
            linearLayout.addView(adView);

            View split = new View(getActivity());
            ViewGroup.LayoutParams splitParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
            );
            split.setLayoutParams(splitParams);
            split.setBackgroundColor(getAppResources().getColor(R.color.gray));

            adContainer.removeAllViews();
            adContainer.addView(linearLayout);
            adContainer.addView(split);
            adViews.add(adView);

            loadAd(keyword);
            try {
                // IsTag is true when the trimmed keyword starts and ends with '#': ' #news# '
                // trims to '#news#' and gives true, 'news' gives false, and a lone '#' also gives
                // true. Each analytics call is wrapped, so a logging failure never stops the
                // search.
                String key = keyword.trim();
                boolean isTag = key.startsWith("#") && key.endsWith("#");
                Answers.getInstance().logCustom(new CustomEvent("SearchNewsByUser")
                                .putCustomAttribute("IsTag", String.valueOf(isTag))
                );
            } catch (Throwable ignored) {
            }
            try {
                String key = keyword.trim();
                boolean isTag = key.startsWith("#") && key.endsWith("#");
                Bundle bundle = new Bundle();
                bundle.putString("IsTag", String.valueOf(isTag));
                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("SearchNewsByUser", bundle);
            } catch (Throwable ignored) {
            }
        } else {
            hideNoResultHint();
            mNewsListView.setVisibility(View.GONE);
            mHistoryListViewContainer.setVisibility(View.GONE);
            showDefaultHint();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        keyword = arguments.getString("key_search_keyword", "");
        searchTypeId = arguments.getInt("key_search_type_id", SearchType.All.getId());
        // The model is created here, before onCreateView, because onCreateView hands it to both
        // adapters.
        searchModel = new SearchModel(SearchType.fromId(searchTypeId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_news, null);
        ButterKnife.bind(this, rootView);
        // The header uses AbsListView.LayoutParams because ListView children need that type, and
        // it is added before setAdapter, which older platform versions require for header views.
        adContainer = new LinearLayout(getActivity());
        adContainer.setLayoutParams(
                new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
        );
        adContainer.setOrientation(LinearLayout.VERTICAL);
        mNewsListView.addHeaderView(adContainer);
        newsAdapter = new SearchNewsListAdapter(SearchNewsFragment.this, mNewsListView, searchModel, true);
        mNewsListView.setAdapter(newsAdapter);
        historyAdapter = new SearchHistoryListAdapter(searchModel);
        mHistoryListView.setAdapter(historyAdapter);
        View historyFooter = inflater.inflate(R.layout.clear_history, null);
        // Clearing history wipes storage, adapter and list together and brings back the default
        // hint.
        historyFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchModel.clearHistory();
                historyAdapter.setData(new ArrayList<String>());
                historyList.clear();
                mHistoryListViewContainer.setVisibility(View.GONE);
                showDefaultHint();
            }
        });
        mHistoryListView.addFooterView(historyFooter);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions update only while the field is focused, so text set while it is
                // unfocused does not open the history list.
                if (mSearchEditText.hasFocus()) {
                    historyList = searchModel.getHistoryList(s.toString());
                    if (historyList.size() > 0) {
                        mHistoryListViewContainer.setVisibility(View.VISIBLE);
                        hideDefaultHint();
                        historyAdapter.setData(historyList);
                    } else {
                        mHistoryListViewContainer.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME search action and an Enter key event; returning true
                // consumes it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent
                        .KEYCODE_ENTER)) {
                    searchNews();
                    return true;
                }
                return false;
            }
        });
        mNoResultHint.setOnTouchListener(touchListener);
        mNewsListView.setOnTouchListener(touchListener);
        mHistoryListView.setOnTouchListener(touchListener);
        mHistoryListViewContainer.setOnTouchListener(touchListener);
        mDefaultHint.setOnTouchListener(touchListener);
        mContainer.setOnTouchListener(touchListener);
        // An incoming keyword is wrapped as '#keyword#' and searched at once. With no keyword the
        // keyboard is shown 200 ms later, and searchNews on the empty text shows the default hint.
        if (!TextUtils.isEmpty(keyword)) {
            mSearchEditText.setText("#" + keyword + "#");
        } else {
            TaskExecutor.postToMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard();
                }
            }, 200L);
        }
        searchNews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Event listeners are registered only while the fragment is started, so events arriving
        // while it is stopped do not touch its views.
        AppEvent.EVENT_SEARCH_HISTORY_ITEM_CLICK.register(historyClickListener);
        AppEvent.EVENT_SEARCH_HISTORY_ITEM_DELETE.register(historyDeleteListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.register(shareListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.register(shareListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppEvent.EVENT_SEARCH_HISTORY_ITEM_CLICK.unregister(historyClickListener);
        AppEvent.EVENT_SEARCH_HISTORY_ITEM_DELETE.unregister(historyDeleteListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP.unregister(shareListener);
        AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.unregister(shareListener);
    }

    @Override
    public void onDestroyView() {
        // destroy() is called on every ad view created, with failures ignored. adView is then nulled, so
        // a late search result skips the ad.
        for (com.google.android.gms.ads.search.SearchAdView adItem : adViews) {
            try {
                adItem.destroy();
            } catch (Throwable ignored) {
            }
        }
        adViews.clear();
        adView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The typed text is saved under its own key, separate from the argument keyword.
        // onViewStateRestored, which runs after onCreateView, puts it back into the field without
        // starting a new search.
        outState.putString("key_search_keyword_saved", mSearchEditText.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mSearchEditText.setText(savedInstanceState.getString("key_search_keyword_saved", ""));
        }
        super.onViewStateRestored(savedInstanceState);
    }

    private void loadAd(String keyword) {
        if (adView != null) {
            // Runs only while there is a live ad view; one ad is requested for the keyword, with
            // fixed title and text styling and location, click-to-call, plus-ones, seller ratings
            // and site links turned off.
            com.google.android.gms.ads.search.DynamicHeightSearchAdRequest.Builder adRequest = new com.google.android.gms.ads.search.DynamicHeightSearchAdRequest.Builder();
            adRequest.setQuery(keyword);
            adRequest.setChannel("YOUR_AD_CHANNEL_ID");
            adRequest.setNumber(1);
            int padding = getAppResources().getDimensionPixelSize(R.dimen.search_ad_view_padding);
            // Width in density-independent units is (screenWidth - 2 * padding) / density, e.g.
            // (1080 - 48) / 3.0 = 344. It is skipped while density is 0, which avoids dividing by
            // zero.
            if (ScreenUtil.density != 0.0F) {
                int cssWidth = (int) ((ScreenUtil.screenWidth - (padding * 2)) / ScreenUtil.density);
                adRequest.setCssWidth(cssWidth);
            }
            adRequest.setFontSizeTitle(16);
            adRequest.setIsTitleBold(true);
            adRequest.setColorTitleLink("#000000");
            adRequest.setColorDomainLink("#08611d");
            adRequest.setFontSizeDomainLink(12);
            adRequest.setColorText("#333333");
            adRequest.setFontSizeDescription(12);
            adRequest.setVerticalSpacing(4);
            adRequest.setIsLocationEnabled(false);
            adRequest.setIsClickToCallEnabled(false);
            adRequest.setIsPlusOnesEnabled(false);
            adRequest.setIsSellerRatingsEnabled(false);
            adRequest.setIsSiteLinksEnabled(false);
            adRequest.setDetailedAttribution(false);
            adRequest.setIsTitleUnderlined(true);
            adView.loadAd(adRequest.build());
        }
    }

    /**
     * The image is set only when the hint is shown and cleared when it is hidden, so the drawable
     * is not held while the hint is invisible; an OutOfMemoryError just leaves the hint without
     * its image.
     */
    private void showDefaultHint() {
        try {
            mDefaultHintImage.setImageResource(R.drawable.ic_search_default);
        } catch (OutOfMemoryError ignored) {
        }
        mDefaultHint.setVisibility(View.VISIBLE);
    }

    final void hideDefaultHint() {
        mDefaultHintImage.setImageDrawable(null);
        mDefaultHint.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the default hint, applied to the no-result image.
     */
    final void showNoResultHint() {
        try {
            mNoresultHintImage.setImageResource(R.drawable.ic_search_no_result);
        } catch (OutOfMemoryError ignored) {
        }
        mNoResultHint.setVisibility(View.VISIBLE);
    }

    final void hideNoResultHint() {
        mNoresultHintImage.setImageDrawable(null);
        mNoResultHint.setVisibility(View.GONE);
    }
}
