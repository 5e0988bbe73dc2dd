/*
 * Shows the video of one cached news article in a pager and plays it with the native YouTube
 * player, or in a WebView if that player fails to initialize. onCreate reads the launch extras,
 * looks the article up in NewsListCache, builds one placeholder page per playable video (the
 * VideoInfo is kept as the page's tag) and starts player initialization. Selecting a page sets
 * `video` and calls loadVideo, which drives whichever player exists. Article open and close go to
 * AdTracker, with readyToReport letting the close report go out at most once. Play and duration
 * events go through logActionEvent. onStart and onStop keep stopTime and playTimeMs, and listen
 * for the play-time event only while the screen is started.
 */
package com.valrora.baca.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout

import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakarta.baca.R
import com.valrora.baca.item.ItemType
import com.valrora.baca.item.NewsItem
import com.valrora.baca.item.VideoInfo
import com.valrora.baca.model_helper.AccountHelper
import com.valrora.baca.model_helper.AdTracker
import com.valrora.baca.model_helper.NewsListCache
import com.valrora.baca.network.ApiClient
import com.valrora.baca.util.ActivityUtil
import com.valrora.baca.util.AppEvent
import com.valrora.baca.util.EventListener
import com.valrora.baca.util.ParamChecks
import com.valrora.baca.util.ScreenUtil

import org.json.JSONObject

import java.util.UUID

import kotlinx.android.synthetic.main.activity_youtbe_native_player.*

class YoutubeNativePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener, ParamChecks.Checkable {
    // Set from the "keyArticleId" extra; it is the key for every NewsListCache lookup in this
    // class.
    private var articleId: Long = 0
    private var viewArticle: Boolean = false
    // Open time passed to the close report; set near the end of onCreate.
    private var startTime: Long = 0
    // Sum of the spans from each onStop to the following onStart; it is reported in whole seconds
    // on close and then reset.
    private var playTimeMs: Long = 0
    private var stopTime: Long = 0
    private var pageIndex: Int = 0
    private var article: NewsItem? = null

    private var youtubePlayer: YouTubePlayer? = null
    private var fullscreen = false
    private var webView: WebView? = null
    private var video: VideoInfo? = null
    // Stamped when a load is issued and cleared to 0 by reportPlayEnd, so a value of 0 means there
    // is no pending "play" report.
    private var playStartTime: Long = 0
    // 0 until the first play-time event arrives; after that it marks the start of the next
    // duration interval.
    private var durationStartTime: Long = 0

    // A fallback only; onCreate replaces it with the "key_guid" extra when that extra is present.
    private var guid: String = UUID.randomUUID().toString()
    // Guards reportClose so that only the first close path to run sends a report.
    private var readyToReport: Boolean = true
    private var pageId: String = ""
    // Int.MIN_VALUE marks that the "key_page_index" extra was absent.
    private var pageIndexParam: Int = Int.MIN_VALUE
    private var fetchTag: String = ""
    private var fromPage = ""

    companion object Launcher {
        fun start(
            activity: Activity,
            articleId: Long,
            index: Int,
            viewArticle: Boolean,
            pageId: String,
            pageIndex: Int,
            fetchTag: String,
            fromPage: String,
            guid: String
        ) {
            // Any launch failure is swallowed, so a caller gets no signal that the screen did not
            // open. The extra keys must match the keys read in onCreate and declared in
            // validCheckItemMap.
            try {
                val intent = Intent(activity, YoutubeNativePlayerActivity::class.java)
                intent.putExtra("keyArticleId", articleId)
                intent.putExtra("keyIndex", index)
                intent.putExtra("viewArticle", viewArticle)
                intent.putExtra("key_guid", guid)
                intent.putExtra("key_page_id", pageId)
                intent.putExtra("key_page_index", pageIndex)
                intent.putExtra("key_from_page", fromPage)
                intent.putExtra("key_fetch_Tag", fetchTag)
                activity.startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

    // Declares one check per extra written by Launcher.start; "viewArticle" has no entry.
    // keyArticleId is the only entry whose first flag is true.
    override fun validCheckItemMap(): Map<String, ParamChecks.CheckItem> = mapOf(
        "keyArticleId" to ParamChecks.CheckItem(true, Long::class.javaObjectType, ParamChecks.CheckItem.Mode.DEFAULT),
        "keyIndex" to ParamChecks.CheckItem(false, Int::class.javaObjectType, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_guid" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_page_id" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_page_index" to ParamChecks.CheckItem(false, Int::class.javaObjectType, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_from_page" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_fetch_Tag" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT)
    )

    override fun finish() {
        // Runs before super.finish so the close is reported while the article can still be looked
        // up. A later onBackPressed or close click is absorbed by readyToReport.
        reportClose(AdTracker.CloseType.finish)
        super.finish()
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_zoom_out)
    }

    override fun onBackPressed() {
        // While the player is fullscreen, Back only leaves fullscreen; the screen stays open and
        // nothing is reported.
        if (fullscreen) {
            youtubePlayer?.setFullscreen(false)
        } else {
            reportClose(AdTracker.CloseType.back)
            // super.onBackPressed normally ends in finish(), whose own reportClose call returns at
            // once because readyToReport is already false.
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_stay)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_youtbe_native_player)

        // getLong returns 0 when the key is missing, so a launch without an id falls through to
        // the type check below and finishes.
        articleId = intent?.extras?.getLong("keyArticleId") ?: 0
        // The -1 fallback applies only when extras is null; a bundle without "keyIndex" gives 0.
        pageIndex = intent?.extras?.getInt("keyIndex") ?: -1
        viewArticle = intent?.extras?.getBoolean("viewArticle") ?: false

        article = NewsListCache.getInstance().getNews(articleId, false)
        // A null article also takes this branch, because a null type never equals ItemType.Video.
        if (article?.getType() != ItemType.Video) {
            finish()
            return
        }
        val mediaViews = mutableListOf<View>()
        // listOfNotNull wraps the single getVideo() result, so the pager has at most one page. It
        // has none when the video is null or its id is blank.
        listOfNotNull(article?.getVideo()).forEach { video ->
            if (!video.getVideoId().isBlank()) {
                val view = View(this)
                view.tag = video
                mediaViews.add(view)
            }
        }
        if (mediaViews.isEmpty()) {
            finish()
            return
        }
        val previewPageAdapter = PreviewPagerAdapter(mediaViews)
        // A page change is the only way `video` gets set, so no playback happens until
        // onPageSelected runs.
        _vp_game_preview.adapter = previewPageAdapter
        _vp_game_preview.setCanNotScroll(false)
        // Selecting a page switches the player to that page's video
        val onPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                video = previewPageAdapter.getVideo(position)
                _tv_page_count.text = "${position + 1}/${previewPageAdapter.count}"
                loadVideo()
            }
        }
        _vp_game_preview.addOnPageChangeListener(onPageChangeListener)
        _iv_close.setOnClickListener { onCloseClick(it) }

        // 初始化滑动到选中的图片
        val itemCount = previewPageAdapter.count
        // Example: with one page and pageIndex 0, the pager opens on page 0 and the counter reads
        // "1/1".
        if (pageIndex >= 0 && pageIndex <= itemCount) {
            _vp_game_preview.setCurrentItem(pageIndex)
            if (pageIndex == 0) {
                // setCurrentItem does not fire onPageSelected when the pager is already on page 0,
                // so the listener is called by hand. Without this call `video` stays null and
                // nothing loads.
                onPageChangeListener.onPageSelected(0)
            }

            val pageStr = "${(pageIndex + 1)}/${previewPageAdapter.count}"
            _tv_page_count.text = pageStr
        }

        if (viewArticle) {
            AppEvent.EVENT_NEWS_OPERATION_READ.post(articleId)
        }

        pageId = intent.getStringExtra("key_page_id") ?: ""
        pageIndexParam = intent.getIntExtra("key_page_index", Int.MIN_VALUE)
        fromPage = intent?.getStringExtra("key_from_page") ?: ""
        fetchTag = intent?.getStringExtra("key_fetch_Tag") ?: ""
        // Extras are read here, after the early finish() checks. A close report sent from those
        // checks therefore carries the default page fields and guid.
        guid = intent.getStringExtra("key_guid") ?: UUID.randomUUID().toString()
        startTime = System.currentTimeMillis()

        readyToReport = true
        val openedArticle = NewsListCache.getInstance().getNews(articleId, false)
        if (openedArticle != null) {
            // This open report pairs with the close report in reportClose, and both use the same
            // guid.
            AdTracker.reportArticleOpen(
                openedArticle,
                pageId,
                pageIndexParam,
                fetchTag,
                fromPage,
                guid
            )
            val bundle = Bundle()
            bundle.putString("from", fromPage)
            FirebaseAnalytics.getInstance(this).logEvent("skuy_image_preview_show", bundle)
        }

        // The result arrives in onInitializationSuccess or onInitializationFailure; the failure
        // path switches to the WebView player.
        _youtube_player_view.initialize(getString(R.string.youtube_api_key), this)
    }

    override fun onDestroy() {
        super.onDestroy()

        AdTracker.markVideoPlayStop()
        try {
            // release() is wrapped so that a failure here cannot stop the WebView cleanup below.
            youtubePlayer?.release()
        } catch (e: Throwable) {
        }
        youtubePlayer = null

        webView?.let {
            (it.parent as? ViewGroup)?.removeView(webView)
            webView?.destroy()
            webView = null
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
    ) {
        // Init callbacks can arrive after the activity has died; in that case no WebView is built.
        if (!ActivityUtil.isAlive(this)) return

        initWebPlayer()
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        restored: Boolean
    ) {
        if (!ActivityUtil.isAlive(this)) return

        // A restored player already has its listeners, so setup and the first load run only for a
        // new player.
        if (!restored) {
            youtubePlayer = player
            player?.setShowFullscreenButton(true)
            youtubePlayer?.setFullscreenControlFlags(8)
            // Fullscreen changes drive the layout and orientation switch, and the flag that
            // onBackPressed checks.
            youtubePlayer?.setOnFullscreenListener { fullScreen ->
                onFullscreenChanged(fullScreen)
            }
            youtubePlayer?.setPlayerStateChangeListener(object :
                YouTubePlayer.PlayerStateChangeListener {
                override fun onVideoStarted() {
                    val playerType = PlayerType.Youtube
                    // The "start" event goes out first. reportPlayEnd then logs the whole seconds
                    // since loadVideo stamped playStartTime; for example, 3500 ms later the logged
                    // time is "3".
                    reportPlayStart(playerType)
                    AdTracker.markVideoPlayStart()
                    reportPlayEnd(playerType)
                }

                override fun onVideoEnded() {
                    AdTracker.markVideoPlayStop()
                }

                override fun onLoading() {
                }

                override fun onError(errorReason: YouTubePlayer.ErrorReason) {
                }

                override fun onLoaded(s: String) {
                }

                override fun onAdStarted() {
                }
            })
            // Loads `video` if onPageSelected has already set it; otherwise a later page selection
            // loads it.
            loadVideo()
        }
    }

    private fun onFullscreenChanged(fullScreen: Boolean) {
        fullscreen = fullScreen
        if (fullscreen) {
            // Entering fullscreen stretches the player to the whole frame, turns the screen to
            // landscape and hides the close button and page counter.
            _youtube_player_view.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            _iv_close.visibility = View.GONE
            _tv_page_count.visibility = View.GONE
        } else {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            _youtube_player_view.layoutParams = params
            val attrs = window.attributes
            // This clears FLAG_FULLSCREEN, including the flag onCreate set. After the first return
            // from fullscreen the window keeps its status bar.
            attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
            window.attributes = attrs
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            _iv_close.visibility = View.VISIBLE
            _tv_page_count.visibility = View.VISIBLE
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun loadVideo() {
        // Returns early when the activity is no longer alive.
        if (!ActivityUtil.isAlive(this)) return

        video?.let { info ->
            youtubePlayer?.let {
                it.loadVideo(info.getVideoId())
                playStartTime = System.currentTimeMillis()
            }
            webView?.let {
                AdTracker.markVideoPlayStop()
                val playerType = PlayerType.YoutubeIFrame
                // The events fire when the page load is issued, not when playback starts.
                // reportPlayEnd therefore covers the time since any earlier load, and
                // playStartTime is reset below for this one.
                reportPlayStart(playerType)
                AdTracker.markVideoPlayStart()
                reportPlayEnd(playerType)
                // The headers built from the current account are sent as extra HTTP headers with
                // the page request.
                it.loadUrl(
                    info.getUrl(),
                    ApiClient.buildHeaders(AccountHelper.getInstance().getAccount())
                )
                playStartTime = System.currentTimeMillis()
            }

        }
    }

    private fun initWebPlayer() {
        try {
            val webChromeClient = object : WebChromeClient() {
                private var customView: View? = null
                private var customViewCallback: WebChromeClient.CustomViewCallback? = null
                // Fixed at portrait and passed to the three-argument overload by the two-argument
                // one.
                private val customViewOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                @SuppressLint("SourceLockedOrientationActivity")
                override fun onHideCustomView() {
                    _video_view_container.visibility = View.VISIBLE
                    // The video container is shown again even when no custom view is active.
                    if (customView == null) {
                        return
                    }
                    customView!!.visibility = View.GONE
                    _fullscreen_custom_content.removeView(customView)
                    customView = null
                    _fullscreen_custom_content.visibility = View.GONE
                    try {
                        // The callback tells the WebView that its fullscreen view has been taken
                        // down; any error from it is ignored.
                        customViewCallback!!.onCustomViewHidden()
                    } catch (e: Exception) {
                    }

                    val attrs = window.attributes
                    attrs.flags = attrs.flags and (WindowManager.LayoutParams.FLAG_FULLSCREEN.inv())
                    window.attributes = attrs
                    window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                    // Routes into the overload below, which swaps the WebView's fullscreen view
                    // into _fullscreen_custom_content.
                    onShowCustomView(view, customViewOrientation, callback)
                    super.onShowCustomView(view, callback)
                }

                @SuppressLint("SourceLockedOrientationActivity")
                override fun onShowCustomView(
                    view: View,
                    requestedOrientation: Int,
                    callback: WebChromeClient.CustomViewCallback
                ) {
                    // A second fullscreen request while one is already shown is refused by calling
                    // the new callback's hidden notice right away.
                    if (customView != null) {
                        callback.onCustomViewHidden()
                        return
                    }
                    customView = view
                    customView!!.isClickable = true
                    customViewCallback = callback
                    _video_view_container.visibility = View.GONE
                    _fullscreen_custom_content.addView(view)
                    _fullscreen_custom_content.visibility = View.VISIBLE
                    _fullscreen_custom_content.bringToFront()
                    // Set after addView so the custom view fills the overlay container.
                    customView!!.layoutParams =
                        RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                }
            }
            webView = WebView(this)
            webView?.settings?.javaScriptEnabled = true
            webView?.webViewClient = WebViewClient()
            webView?.webChromeClient = webChromeClient

            // Keeps the player at 16:9 from the screen width using integer division; for example,
            // a width of 1080 gives 1080 * 9 / 16 = 607.
            webView?.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.screenWidth * 9 / 16
            )

            _video_view_container.removeAllViews()
            _video_view_container.addView(webView)
            _video_view_container.visibility = View.VISIBLE
            // The WebView now exists, so loadVideo takes its branch for the current `video`.
            loadVideo()
        } catch (t: Throwable) {
        }
    }

    private fun reportPlayStart(playerType: PlayerType) {
        try {
            val bundle = Bundle()
            // If the article is null this writes the string "null"; a null URL leaves the key out
            // of the JSON.
            bundle.putString("article_id", "${article?.getId()}")
            bundle.putString("web_url", video?.getUrl())
            bundle.putString("player", playerType.name)
            bundle.putString("from", "game_article")
            logActionEvent(
                "video_play",
                "start",
                bundle
            )
        } catch (t: Throwable) {
        }
    }

    private fun reportPlayEnd(playerType: PlayerType) {
        // Without a pending playStartTime nothing is logged, so repeated calls log at most once
        // per load.
        if (playStartTime > 0) {
            try {
                val bundle = Bundle()
                bundle.putString("article_id", "${article!!.getId()}")
                bundle.putString("player", playerType.name)
                bundle.putString("from", "game_article")
                bundle.putString("time", "${(System.currentTimeMillis() - playStartTime) / 1000}")
                logActionEvent(
                    "video_play",
                    "play",
                    bundle
                )
            } catch (t: Throwable) {
            }
            playStartTime = 0
        }
    }

    private fun reportClose(code: AdTracker.CloseType) {
        if (!readyToReport) return
        readyToReport = false
        // If the article has left the cache, no report is sent, but readyToReport is already
        // false, so no later call tries again.
        NewsListCache.getInstance().getNews(articleId, false)?.let {
            AdTracker.reportArticleClose(
                it,
                pageId,
                pageIndexParam,
                fetchTag,
                fromPage,
                guid,
                startTime,
                System.currentTimeMillis(),
                playTimeMs / 1000,
                code
            )
            playTimeMs = 0
            stopTime = 0
        }
    }

    private val playTimeListener = object : EventListener {
        override fun onEvent(data: Any?) {
            // Every play-time event runs reportDuration, but only while the listener is registered
            // between onStart and onStop.
            reportDuration()
        }
    }

    override fun onStart() {
        super.onStart()
        if (stopTime > 0) {
            // stopTime is 0 before the first stop and after a close report, so those starts add
            // nothing.
            playTimeMs += System.currentTimeMillis() - stopTime
        }
        AppEvent.EVENT_SEND_VIDEO_PLAY_TIME.register(playTimeListener)

    }

    override fun onStop() {
        super.onStop()
        stopTime = System.currentTimeMillis()
        // Unregistering here stops duration events while the screen is not visible.
        AppEvent.EVENT_SEND_VIDEO_PLAY_TIME.unregister(playTimeListener)
    }

    fun reportDuration() {
        // Does nothing until a video is selected. The first event only stamps the start; each
        // later event logs the time since the last stamp and stamps again. Example: events at
        // 10000 and 25000 ms log time_ms "15000".
        video?.let { info ->
            if (durationStartTime == 0L) {
                durationStartTime = System.currentTimeMillis()
                return
            }
            try {
                val bundle = Bundle()
                bundle.putString("article_id", "${article!!.getId()}")
                bundle.putString("web_url", info.getUrl())
                bundle.putString("player", PlayerType.Youtube.name)
                bundle.putString("time_ms", "${(System.currentTimeMillis() - durationStartTime)}")
                bundle.putString("from", "game_article")
                logActionEvent(
                    "video_play",
                    "duration",
                    bundle
                )
            } catch (t: Throwable) {
            }
            durationStartTime = System.currentTimeMillis()
        }
    }

    // Always true, so the login check never blocks this screen.
    override fun checkLoginStatusIsOk() = true

    private enum class PlayerType { Youtube, YoutubeIFrame }

    // Action events go to AdTracker's event log, the bundle's values as its JSON.
    private fun logActionEvent(name: String, action: String, bundle: Bundle) {
        val json = JSONObject()
        for (key in bundle.keySet()) {
            // JSONObject drops a key whose value is null, so a missing URL leaves "web_url" out
            // instead of writing it.
            json.put(key, bundle.getString(key))
        }
        AdTracker.logEvent(name, action, System.currentTimeMillis(), json.toString())
    }

    // Holds a fixed list of views and hands out the same View objects each time, so
    // isViewFromObject compares them by identity.
    private class PreviewPagerAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount() = views.size

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        fun getVideo(position: Int): VideoInfo {
            // Depends on onCreate tagging every page view with its VideoInfo; any other tag would
            // make this cast throw.
            return views[position].tag as VideoInfo
        }
    }
}
