/*
 * Hosts the home-screen fragment and routes every way the app can be opened: in-app launchers,
 * notification PendingIntents, app links and VIEW intents. The static builders make CLEAR_TOP
 * intents whose extras name one target. onNewIntent checks these in a fixed order: font-size
 * recreate, immediate app link, deferred app link, deep-link news id, banner URL, pushed news,
 * pushed reply, then the VIEW URI. It starts the matching detail screen. Link-based routes end in
 * openNewsById, which tries the news cache before fetching. onCreate may also show feedback and
 * country dialogs, adds a launcher shortcut and may ask for coarse location.
 */
package com.valrora.baca.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakarta.baca.BuildConfig;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.fragment.BaseFragment;
import com.valrora.baca.fragment.MainFragmentForBigIcon;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.model_helper.CountryItem;
import com.valrora.baca.model_helper.FeedbackHelper;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.util.ShortcutHelper;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.view.FeedBackDialog;
import com.valrora.baca.view.wheelView.common.WheelImageItem;
import com.valrora.baca.view.wheelView.dialog.WheelListDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * Holds the same singleton that onCreate also fetches directly; here it supplies the country
     * list that fills the picker.
     */
    TextStyleHelper countryRepository = TextStyleHelper.getInstance();

    /**
     * Every MainActivity launcher sets CLEAR_TOP, so activities stacked above an existing
     * MainActivity are closed. onCreate forwards its intent to onNewIntent, so the extras are
     * routed whether the instance is reused or newly made.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }

    /**
     * The id goes under the deep-link key, which onNewIntent checks before the banner and push
     * extras; it opens NewsDetailActivity with news index -8 and an empty page id.
     */
    public static void startWithNewsId(Fragment fragment, long newsId) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_facebook_deeplink_news_id", newsId);
        fragment.startActivity(intent);
    }

    /**
     * A non-empty URL opens BannerWebViewActivity with indexes -6 and -4, unless a deep-link news
     * id is also present, which takes precedence.
     */
    public static void startWithBannerUrl(Fragment fragment, String bannerUrl) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_banner_push_url", bannerUrl);
        fragment.startActivity(intent);
    }

    /**
     * This flag makes onNewIntent recreate the activity instead of routing anything, so the new
     * font size is applied to a freshly built screen.
     */
    public static void startWithFontSizeChanged(Fragment fragment) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("key_is_font_size_changed", true);
        fragment.startActivity(intent);
    }

    /**
     * The URL is also set as the intent data because the system treats PendingIntents that differ
     * only in extras as the same one. All builders use request code 0 and FLAG_UPDATE_CURRENT, so
     * without distinct data a new banner notification would overwrite the extras of an earlier
     * one.
     */
    public static PendingIntent createBannerPendingIntent(String bannerUrl) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.parse(bannerUrl));
        intent.putExtra("key_banner_push_url", bannerUrl);
        return PendingIntent.getActivity(BacaApp.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createNewsPendingIntent(long newsId, int newsTypeId, String pageId, int pageIndex) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The news id is used as data for the same reason, so pending notifications for different
        // news keep separate PendingIntents.
        intent.setData(Uri.parse(String.valueOf(newsId)));
        intent.putExtra("key_news_push_news_id", newsId);
        intent.putExtra("key_news_push_news_type_id", newsTypeId);
        intent.putExtra("key_news_push_news_page_id", pageId);
        intent.putExtra("key_news_push_news_page_index", pageIndex);
        return PendingIntent.getActivity(BacaApp.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent createReplyPendingIntent(long commentId) {
        Intent intent = new Intent(BacaApp.getApplication(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The comment id is used as data so that separate reply notifications do not share one
        // PendingIntent.
        intent.setData(Uri.parse(String.valueOf(commentId)));
        intent.putExtra("key_reply_push_comment_id", commentId);
        return PendingIntent.getActivity(BacaApp.getApplication(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    //fragment with big icon
    @Override
    protected BaseFragment createFragment(Intent intent) {
        // The intent is ignored here; routing is driven by its extras in onNewIntent, not by the
        // fragment.
        return MainFragmentForBigIcon.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handle the launch intent the same way as a new intent. A recreated activity (saved
        // state present) keeps the launch intent it has already routed, so it is not routed again.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }

        //弹出意见反馈对话框
        if (FeedbackHelper.getInstance().shouldShowFeedback() == true) {
            new FeedBackDialog(this).show();
        }

        //如果未设置对应得国家（地区），则弹出选择页面
        if (BuildConfig.APPLICATION_ID.equals("com.fenreto.mena")) {
            if (TextStyleHelper.getInstance().getSelectedCountry() == null) {
                List<CountryItem> countryItems = countryRepository.getCountryItems();
                List<WheelImageItem> wheelImageItems = new ArrayList<>();
                for (CountryItem countryItem : countryItems) {
                    // The flag drawable is looked up by the name "country_" plus the country code;
                    // getIdentifier returns 0 when no such drawable exists.
                    WheelImageItem wheelImageItem = new WheelImageItem(countryItem.getName(),
                            getResources().getIdentifier("country_" + countryItem.getCode(), "drawable", BuildConfig.APPLICATION_ID), countryItem.getId());
                    wheelImageItems.add(wheelImageItem);
                }
                WheelListDialog<WheelImageItem> countryDialog = new WheelListDialog<>(this);
                // The dialog cannot be cancelled, so the user must confirm a country before using
                // the screen.
                countryDialog.setCancelable(false);
                countryDialog.setListener(new WheelListDialog.OnWheelVIewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // The wheel list is built in the same order as getCountryItems, so
                        // selectedIndex is a position in that list, not a country id.
                        TextStyleHelper.getInstance().persistSelectedCountry(selectedIndex);
                    }
                });
                countryDialog.setTitle(getString(R.string.setting_country))
                        .setItems(wheelImageItems)
                        .setPositiveText(getString(R.string.yes))
                        .setTextColor(getResources().getColor(R.color.blue))
                        .setVisibleItemCount(5)
                        .setLoop(true)
                        .setDefaultIndex(0)
                        .show();
            }
        }
        // Runs on every creation, including recreation after a font-size change.
        ShortcutHelper.addLauncherShortcut();
        requestLocationPermission();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The extra is cleared before recreate, so an intent routed once asks for one recreate.
        // The recreated activity does not route its launch intent again.
        if (intent.getBooleanExtra("key_is_font_size_changed", false)) {
            intent.putExtra("key_is_font_size_changed", false);
            recreate();
        } else {
            AppLinkData appLinkData = null;
            // A missing or malformed app link leaves appLinkData null. Both handlers then fail
            // inside their own try and return false, so routing continues.
            try {
                appLinkData = AppLinkData.createFromAlApplinkData(intent);
            } catch (Exception ex) {
            }
            // An immediate link wins: the advertisement form is tried before the web form, and
            // either match skips all other routing.
            if (handleAdvertisementLink(appLinkData) == true) return;
            if (handleWebLink(appLinkData) == true) return;

            // The deferred lookup is asynchronous, and the routing below goes on without waiting.
            // A deferred link can therefore open a news screen in addition to whatever the extras
            // choose.
            AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                @Override
                public void onDeferredAppLinkDataFetched(AppLinkData deferredLinkData) {
                    if (!handleAdvertisementLink(deferredLinkData)) {
                        handleWebLink(deferredLinkData);
                    }
                }
            });

            // The deep-link id is read with a default of -1 but is not checked, so the extra's
            // presence alone selects this route.
            if (intent.hasExtra("key_facebook_deeplink_news_id")) {
                long newsId = intent.getLongExtra("key_facebook_deeplink_news_id", -1);
                NewsDetailActivity.start(this, newsId, -8, 0, "", 0);
            } else {
                String bannerUrl = intent.getStringExtra("key_banner_push_url");
                if (!TextUtils.isEmpty(bannerUrl)) {
                    BannerWebViewActivity.start(this, bannerUrl, -6, -4);
                } else {
                    // -1 is the value for an absent news id or type; a missing page index becomes
                    // 0 and a missing page id stays null.
                    long newsId = intent.getLongExtra("key_news_push_news_id", -1);
                    int newsTypeId = intent.getIntExtra("key_news_push_news_type_id", -1);
                    String pageId = intent.getStringExtra("key_news_push_news_page_id");
                    int pageIndex = intent.getIntExtra("key_news_push_news_page_index", 0);
                    if (newsId != -1) {
                        //report the number of click from pushed message
                        HashMap<String, String> map = new HashMap<>();
                        map.put("NewsKey", String.valueOf(newsId));
                        // The three analytics services are called separately; the latter two sit
                        // in their own catch-all blocks so a failure in either one cannot stop the
                        // navigation below.
                        MobclickAgent.onEvent(this, "ReadFromPush", map);
                        try {
                            Answers.getInstance().logCustom(new CustomEvent("Notification")
                                    .putCustomAttribute("Type", "News" + newsId));
                        } catch (Throwable ex) {
                        }
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("Type", "News" + newsId);
                            FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Notification", bundle);
                        } catch (Throwable ex) {
                        }
                        //start news detail activity
                        if (newsTypeId != ItemType.ImageGallery.getTypeId()) {
                            NewsDetailActivity.start(this, newsId, -1, 0, pageId, pageIndex);
                        } else {
                            ImageNewsDetailActivity.start(this, newsId, -1, pageId, pageIndex);
                        }
                    } else {
                        // For a reply push the comment id is used only in the analytics labels;
                        // the screen opened is always the user's own comment home.
                        long commentId = intent.getLongExtra("key_reply_push_comment_id", -1);
                        if (commentId != -1) {
                            //start UserCommentHomeActivity
                            UserCommentHomeActivity.start(this);
                            try {
                                Answers.getInstance().logCustom(new CustomEvent("Notification")
                                        .putCustomAttribute("Type", "Reply" + commentId));
                            } catch (Throwable ex) {
                            }
                            try {
                                Bundle bundle = new Bundle();
                                bundle.putString("Type", "Reply" + commentId);
                                FirebaseAnalytics.getInstance(BacaApp.getApplication()).logEvent("Notification", bundle);
                            } catch (Throwable ex) {
                            }
                        } else {
                            // This VIEW-intent route is reached only when none of the push or
                            // deep-link extras are present.
                            String action = intent.getAction();
                            String dataString = intent.getDataString();
                            if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
                                Uri uri = Uri.parse(dataString);
                                String pathSegment = stripLeadingChar(uri.getPath(), '/');
                                // The prefix check ignores case. For ".../ViewNews?ID=42", the
                                // segment "ViewNews" matches, and the query gives the map {"ID":
                                // "42"}, which opens news 42. Because keys are upper-cased,
                                // "id=42" works as well.
                                if (pathSegment.toUpperCase().startsWith("VIEWNEWS")) {
                                    Map<String, String> queryParams = parseQueryParams(uri.getQuery());
                                    if (queryParams.containsKey("ID")) {
                                        Long id = null;
                                        try {
                                            // A non-numeric ID is dropped silently and nothing
                                            // opens.
                                            id = Long.parseLong(queryParams.get("ID"));
                                        } catch (Exception ex) {
                                        }
                                        if (id != null) {
                                            openNewsById(id);
                                        }
                                    }
                                } else {
                                    // Otherwise the whole remaining path must be a number: "12345"
                                    // opens news 12345, while "news/12345" or an empty path fails
                                    // to parse and nothing opens.
                                    Long id = null;
                                    try {
                                        id = Long.parseLong(pathSegment);
                                    } catch (Exception ex) {
                                    }
                                    if (id != null) {
                                        openNewsById(id);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true once the target URI matches the advertisement news form and the id parses. The
     * navigation and the referrer record happen later on the main thread. A null link, scheme or
     * authority, a missing segment or a non-numeric id all throw into the catch and give false.
     */
    private boolean handleAdvertisementLink(AppLinkData appLinkData) {
        boolean result = false;
        try {
            final Uri targetUri = appLinkData.getTargetUri(); //example: baca://advertisement/news/123
            if ("baca".equals(targetUri.getScheme().toLowerCase())) {
                if ("advertisement".equals(targetUri.getAuthority().toLowerCase())) {
                    List<String> pathSegments = targetUri.getPathSegments();
                    final String segment1 = pathSegments.get(0).toLowerCase();
                    if ("news".equals(segment1)) {
                        // The second path segment is the id, trimmed of whitespace before parsing.
                        final long newsId = Long.parseLong(pathSegments.get(1).trim());
                        // This is set before the work is posted, so the caller stops routing even
                        // though the screen opens later.
                        result = true;
                        TaskExecutor.runOnMainThread(false, new Runnable() {
                            @Override
                            public void run() {
                                openNewsById(newsId);

                                // The referrer marks the news as reached through an advertisement
                                // link: trending index -5, title "news" plus the id, path set to
                                // the full target URI, and every other text field empty and every
                                // other number zero.
                                TrendingNewsReferrer referrer = new TrendingNewsReferrer();
                                referrer.trendingId = "";
                                referrer.trendingTitle = "news" + newsId;
                                referrer.trendingIndex = -5;
                                referrer.trendingPath = targetUri.toString();
                                referrer.trendingPageId = "";
                                referrer.trendingPageIndex = 0;
                                referrer.newsId = newsId;
                                referrer.newsTitle = "";
                                referrer.newsIndex = 0;
                                referrer.newsPath = "";
                                referrer.newsPageId = "";
                                referrer.newsPageIndex = 0;
                                TrendingNewsReferrer.persist(referrer);
                            }
                        });
                    }
                }
            }
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }

    private boolean handleWebLink(AppLinkData appLinkData) {
        boolean result = false;
        try {
            final Uri targetUri = appLinkData.getTargetUri();
            if ("http".equals(targetUri.getScheme().toLowerCase())) {
                if ("news.example".equals(targetUri.getAuthority().toLowerCase())) {
                    final long newsId = Long.parseLong(targetUri.getPathSegments().get(0).trim());
                    result = true;
                    TaskExecutor.runOnMainThread(false, new Runnable() {
                        @Override
                        public void run() {
                            openNewsById(newsId);

                            TrendingNewsReferrer referrer = new TrendingNewsReferrer();
                            referrer.trendingId = "";
                            // The title is the first path segment in lower case followed by the
                            // id. The other referrer fields match those of the advertisement
                            // route.
                            referrer.trendingTitle = targetUri.getPathSegments().get(0).toLowerCase() + newsId;
                            referrer.trendingIndex = -5;
                            referrer.trendingPath = targetUri.toString();
                            referrer.trendingPageId = "";
                            referrer.trendingPageIndex = 0;
                            referrer.newsId = newsId;
                            referrer.newsTitle = "";
                            referrer.newsIndex = 0;
                            referrer.newsPath = "";
                            referrer.newsPageId = "";
                            referrer.newsPageIndex = 0;
                            TrendingNewsReferrer.persist(referrer);
                        }
                    });
                }
            }
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }

    /**
     * A cached item opens at once with its own page id and index. On a cache miss the item is
     * fetched and opened in the callback. Both paths use news index -2.
     */
    private void openNewsById(long newsId) {
        NewsListCache newsListCache = NewsListCache.getInstance();
        NewsItem newsItem = newsListCache.getNews(newsId, false);
        if (newsItem != null) {
            if (newsItem.getType().equals(ItemType.ImageGallery)) {
                ImageNewsDetailActivity.start(this, newsId, -2, newsItem.getPageId(), newsItem.getPageIndex());
            } else {
                NewsDetailActivity.start(this, newsId, -2, 0, newsItem.getPageId(), newsItem.getPageIndex());
            }
        } else {
            newsListCache.fetchNews(newsId, -2, "", 0, new SaveTrendingNewsCallback() {
                @Override
                public void onSuccess(NewsItem newsItem, ErrorBundle error) {
                    // A fetch error leaves the user on the current screen without a message; only
                    // a successful fetch that returns no item shows the "not available" toast.
                    if (error == null) {
                        if (newsItem != null) {
                            if (newsItem.getType().equals(ItemType.ImageGallery)) {
                                // The id comes from the fetched item rather than the requested
                                // one.
                                ImageNewsDetailActivity.start(MainActivity.this, newsItem.getId(), -2, newsItem.getPageId(), newsItem.getPageIndex());
                            } else {
                                NewsDetailActivity.start(MainActivity.this, newsItem.getId(), -2, 0, newsItem.getPageId(), newsItem.getPageIndex());
                            }
                        } else {
                            AppSettingsHelper.getInstance().showToast(getString(R.string.content_not_available_now));
                        }
                    }
                }
            });
        }
    }

    /**
     * Both names and values are upper-cased, so callers must look up upper-case keys such as "ID".
     * No query gives no parameters, and a parameter without "=" gets an empty value.
     */
    private Map<String, String> parseQueryParams(String queryString) {
        String[] params = queryString == null ? new String[0] : queryString.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param : params) {
            // The limit of 2 keeps later '=' characters in the value, so "a=b=c" gives the key "A"
            // with the value "B=C".
            String[] pair = param.split("=", 2);
            String name = pair[0];
            String value = pair.length > 1 ? pair[1] : "";
            map.put(name.toUpperCase(), value.toUpperCase());
        }
        // The map is read-only, so callers cannot add to the parsed parameters.
        return Collections.unmodifiableMap(map);
    }

    /**
     * Returns str without its leading run of leadChar: "//42" gives "42". If the string is null,
     * or consists only of leadChar, charAt throws and the result stays "".
     */
    private String stripLeadingChar(String str, char leadChar) {
        String result = "";
        try {
            int pos;
            // The loop has no bound check. Running past the end raises the exception that the
            // catch turns into an empty result.
            for (pos = 0; str.charAt(pos) == leadChar; pos++) {
                //skip leading chars
            }
            result = str.substring(pos);
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Asks for coarse location only when it is not granted, and at most once every three days.
     * Both times are first rounded to the start of their day, so a prompt on day D allows the next
     * one on D+3.
     */
    private void requestLocationPermission() {
        try {
            if (ContextCompat.checkSelfPermission(BacaApp.getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                long now = DateUtil.getStartOfDay(System.currentTimeMillis());
                long lastRunTime = DateUtil.getStartOfDay(AppPreferences.getInstance().getLastShowLocationPermissionTime());
                if (DateUtil.getDaysBetween(now, lastRunTime) >= 3) {
                    // The time is saved before asking, so a denied request still waits three days
                    // before the next prompt.
                    AppPreferences.getInstance().setLastShowLocationPermissionTime(now);
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                }
            }
        } catch (Exception ex) {
        }
    }
}
