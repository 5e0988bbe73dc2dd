/*
 * Shows one web page, the URL from the "key_url" argument, in a WebView with back, close and
 * refresh actions. onCreateView configures the WebView, adds a JavaScript bridge named "Android"
 * and loads the page with headers for the current account. Back steps through WebView history and
 * finishes the activity only when no history is left. openLink opens recognised content links as
 * native screens and finishes the activity at most once.
 */
package com.valrora.baca.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsDetailActivity;
import com.valrora.baca.activity.TrendingNewsListActivity;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.PageIdLink;
import com.valrora.baca.util.PageLink;
import com.valrora.baca.util.TrendingLink;

public class BannerWebViewFragment extends BaseFragment {
	@BindView(R.id.web_view)
	protected WebView mWebView;
	@BindView(R.id.link_text)
	protected EditText mLinkText;
	@BindView(R.id.progress_bar)
	protected ProgressBar mProgressBar;

	/**
	 * Set from the arguments in onCreate; it is null when the starting intent had no "key_url"
	 * extra.
	 */
	String url;
	/**
	 * Makes openLink finish the hosting activity only for the first link it opens.
	 */
	boolean canFinish = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getArguments().getString("key_url");
	}

	@OnClick
	public void close() {
		Activity activity = getActivity();

		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * When there is no history this closes the screen. Otherwise handleBackPressed has already
	 * called goBack, so the progress bar is shown for that navigation.
	 */
	@OnClick
	public void back() {
		if (!handleBackPressed()) {
			close();
		} else {
			if (mProgressBar.getVisibility() == View.GONE) {
				mProgressBar.setVisibility(View.VISIBLE);
			}
		}
	}

	@OnClick
	public void refresh() {
		if (mWebView.getVisibility() == View.GONE) {
			mWebView.setVisibility(View.VISIBLE);
		}
		mWebView.reload();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The WebView is removed from its parent before destroy, and the field is nulled so this
		// block runs only once.
		if (mWebView != null) {
			ViewGroup parent = (ViewGroup) mWebView.getParent();
			if (parent != null) {
				parent.removeView(mWebView);
			}
			mWebView.destroy();
			mWebView = null;
		}
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_banner_webview, container, false);
		ButterKnife.bind(this, view);

		mWebView.setWebViewClient(new BannerWebViewClient(BannerWebViewFragment.this));
		mWebView.setWebChromeClient(new BannerWebChromeClient(BannerWebViewFragment.this));
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setSaveFormData(true);
		// support zoom
		settings.setSupportZoom(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setBuiltInZoomControls(false);
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		// Each 20 units of text size above 10 add 100 percent of zoom. For example, size 10 gives
		// 100 and size 16 gives (6 / 20 + 1) * 100 = 130.
		float scale = (TextStyleHelper.getInstance().getTextSize() - 10.0F) / 20.0F + 1.0F;
		int textZoom = (int) (100.0F * scale);
		if (textZoom != settings.getTextZoom()) {
			settings.setTextZoom((int) (scale * 100.0F));
		}
		mWebView.addJavascriptInterface(new BannerJsInterface(BannerWebViewFragment.this, getActivity()), "Android");
		// set cookies
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Session cookies are cleared before each load of this screen, and persistent cookies are
		// kept.
		cookieManager.removeSessionCookie();

		mLinkText.setVisibility(View.GONE);
		// The account headers go only with this first request. Later navigations inside the
		// WebView do not send them.
		mWebView.loadUrl(url, ApiClient.buildHeaders(AccountHelper.getInstance().getAccount()));

		return view;
	}

	public static BannerWebViewFragment newInstance(Intent intent) {
		BannerWebViewFragment fragment = new BannerWebViewFragment();
		Bundle args = new Bundle();
		args.putString("key_url", intent.getStringExtra("key_url"));
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public boolean handleBackPressed() {
		// Returns true after it starts a step back in history, and false when there is none so the
		// caller can close the screen.
		boolean handled = false;

		if (mWebView.canGoBack()) {
			mWebView.goBack();
			handled = true;
		}
		return handled;
	}

	/**
	 * Returns true only when the fragment is alive and the URL parses to a PageIdLink or a
	 * TrendingLink. These start NewsDetailActivity with -11 or TrendingNewsListActivity with -3.
	 * An unparseable URL, any other link type or a dead fragment gives false.
	 */
	boolean openLink(String linkUrl) {
		if (ActivityUtil.isFragmentAlive(BannerWebViewFragment.this)) {
			PageLink parsedLink = CommonUtils.parseContentLink(linkUrl);
			if (parsedLink != null) {
				if (parsedLink instanceof PageIdLink) {
					PageIdLink linkInfo = (PageIdLink) parsedLink;
					NewsDetailActivity.start(BannerWebViewFragment.this,
							linkInfo.newsId,
							-11,
							0,
							linkInfo.pageId,
							linkInfo.pageIndex
					);
				} else if (parsedLink instanceof TrendingLink) {
					TrendingLink linkInfo = (TrendingLink) parsedLink;
					TrendingNewsListActivity.start(BannerWebViewFragment.this,
							linkInfo.trendingId,
							linkInfo.title,
							-3,
							linkInfo.pageId,
							linkInfo.pageIndex
					);
				} else {
					return false;
				}
				if (canFinish && getActivity() != null) {
					getActivity().finish();
					canFinish = false;
				}
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
