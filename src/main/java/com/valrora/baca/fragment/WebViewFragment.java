/*
 * Shows a single URL from the launching intent in a WebView, with back, close and refresh controls
 * and a text zoom taken from the app's text-size setting. newInstance copies the URL into the
 * arguments, onCreate reads it, and onCreateView binds the views, installs the request and
 * progress clients, configures the settings and starts the load. openLink turns links it
 * recognises into news detail or trending screens. onDestroy detaches and destroys the WebView and
 * nulls the field.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.PageIdLink;
import com.valrora.baca.util.PageLink;
import com.valrora.baca.util.TrendingLink;

public class WebViewFragment extends BaseFragment {
    @BindView(R.id.web_view)
    protected WebView mWebView;

    @BindView(R.id.link_text)
    protected EditText mLinkText;

    @BindView(R.id.progress_bar)
    protected ProgressBar mProgressBar;

    private String linkUrl;

    /**
     * Cleared after the first finish, so openLink finishes the activity at most once while later
     * links still open their screens.
     */
    boolean shouldFinishOnOpen = true;

    @OnClick(R.id.back_icon)
    public void back() {
        // The back icon first walks the WebView's history and closes the screen only when there is
        // none left.
        if (!goBackInWebView()) {
            close();
        } else if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.close_icon)
    public void close() {
        Activity activity = getActivity();

        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick(R.id.refresh_icon)
    public void refresh() {
        if (mWebView.getVisibility() == View.GONE) {
            mWebView.setVisibility(View.VISIBLE);
        }

        mWebView.reload();
    }

    public static WebViewFragment newInstance(Intent intent) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        // A missing extra stores null, which the getString default in onCreate then replaces.
        args.putString("key_link_url", intent.getStringExtra("key_link_url"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        linkUrl = args.getString("key_link_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_webview, null);
        ButterKnife.bind(this, root);
        mWebView.setWebViewClient(new WebViewRequestClient(this));
        mWebView.setWebChromeClient(new WebProgressListener(this));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // Maps the app text size to a zoom percent: size 10 gives ratio 1.0 and zoom 100, size 16
        // gives (16 - 10) / 20 + 1 = 1.3 and zoom 130. The cast truncates, so size 13.5 gives 117.
        float ratio = (TextStyleHelper.getInstance().getTextSize() - 10.0F)
                / 20.0F + 1.0F;
        int scale = (int) (100 * ratio);

        if (scale != webSettings.getTextZoom()) {
            webSettings.setTextZoom((int) (100 * ratio));
        }

        mLinkText.setVisibility(View.GONE);
        mWebView.loadUrl(linkUrl);

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            // The WebView is removed from its parent before destroy so no view still holds it, and
            // the nulled field is what the checks here and in onPause look for.
            ViewGroup viewGroup = (ViewGroup) (mWebView.getParent());

            if (viewGroup != null) {
                viewGroup.removeView(mWebView);
            }

            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public boolean goBackInWebView() {
        // Returns true when there was history to go back into, and false when the WebView was
        // already at its first page.
        boolean consumed = true;

        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            consumed = false;
        }

        return consumed;
    }

    boolean openLink(String linkUrl) {
        boolean confirmed = false;

        // Once the fragment is no longer alive nothing opens and false is returned.
        if (ActivityUtil.isFragmentAlive(this)) {
            PageLink pageLink = CommonUtils.parseContentLink(linkUrl);

            if (pageLink != null) {
                // Only PageIdLink and TrendingLink open a screen; any other parsed link returns
                // false without finishing the activity.
                if (pageLink instanceof PageIdLink) {
                    PageIdLink newsLink = (PageIdLink) pageLink;

                    NewsDetailActivity.start(this, newsLink.newsId, -11, 0, newsLink.pageId, newsLink.pageIndex);
                } else if (pageLink instanceof TrendingLink) {
                    TrendingLink trendingLink = (TrendingLink) pageLink;

                    TrendingNewsListActivity.start(this, trendingLink.trendingId,
                            trendingLink.title, -3, trendingLink.pageId, trendingLink.pageIndex);
                } else {
                    return confirmed;
                }

                if (shouldFinishOnOpen && getActivity() != null) {
                    getActivity().finish();

                    shouldFinishOnOpen = false;
                }

                confirmed = true;
            }
        }

        return confirmed;
    }
}
