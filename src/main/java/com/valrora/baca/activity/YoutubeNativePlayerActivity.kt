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
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.jakarta.baca.R
import com.valrora.baca.item.ArticleInfo
import com.valrora.baca.item.VideoInfo
import com.valrora.baca.model_helper.AccountModel
import com.valrora.baca.model_helper.AnalyticsTimer
import com.valrora.baca.model_helper.ArticleLikeHelper
import com.valrora.baca.model_helper.ArticleModelHelper
import com.valrora.baca.network.ServiceAccessor
import com.valrora.baca.util.Analytics
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.EventBus
import com.valrora.baca.util.ParamChecks

import java.util.UUID

import kotlinx.android.synthetic.main.activity_youtbe_native_player.*

class YoutubeNativePlayerActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener, ParamChecks.Checkable {
    private var articleId: Long = 0
    private var viewArticle: Boolean = false
    private var startTime: Long = 0
    private var playTimeMs: Long = 0
    private var stopTime: Long = 0
    private var pageIndex: Int = 0
    private var article: ArticleInfo? = null

    private var youtubePlayer: YouTubePlayer? = null
    private var fullscreen = false
    private var webView: WebView? = null
    private var video: VideoInfo? = null
    private var playStartTime: Long = 0
    private var durationStartTime: Long = 0

    // Replaced in onCreate by the passed guid or a new random one.
    private var guid: String = UUID.randomUUID().toString()
    private var readyToReport: Boolean = true
    private var pageId: String = ""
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
            // Any failure to start the screen is dropped silently.
            try {
                val intent = Intent(activity, YoutubeNativePlayerActivity::class.java)
                // These keys must match the ones read in onCreate and listed in validCheckItemMap,
                // including the exact case of "key_fetch_Tag".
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

    override fun validCheckItemMap(): Map<String, ParamChecks.CheckItem> = mapOf(
        "keyArticleId" to ParamChecks.CheckItem(true, Long::class.javaObjectType, ParamChecks.CheckItem.Mode.DEFAULT),
        "keyIndex" to ParamChecks.CheckItem(false, Int::class.javaObjectType, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_guid" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_page_id" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_page_index" to ParamChecks.CheckItem(false, Int::class.javaObjectType, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_from_page" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT),
        "key_fetch_Tag" to ParamChecks.CheckItem(false, String::class.java, ParamChecks.CheckItem.Mode.DEFAULT)
    )

    // reportClose runs at most once per open because of readyToReport, so the finish that follows
    // a back press or close click does not report a second time.
    override fun finish() {
        reportClose(Analytics.CloseType.finish)
        super.finish()
        overridePendingTransition(R.anim.anim_stay, R.anim.anim_zoom_out)
    }

    override fun onBackPressed() {
        // While fullscreen, back goes to the player and the screen neither closes nor reports a
        // close.
        if (fullscreen) {
            youtubePlayer?.g(false)
        } else {
            // super.onBackPressed calls finish, whose own reportClose is then skipped, so this
            // close is reported as back.
            reportClose(Analytics.CloseType.back)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_stay)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_youtbe_native_player)

        // getLong and getInt return 0 for a missing key; the fallbacks apply only when there are
        // no extras at all.
        articleId = intent?.extras?.getLong("keyArticleId") ?: 0
        pageIndex = intent?.extras?.getInt("keyIndex") ?: -1
        viewArticle = intent?.extras?.getBoolean("viewArticle") ?: false

        article = ArticleModelHelper.getInstance().getArticle(articleId)
        // A missing article also ends here, since its type is null.
        if (article?.getType() != ArticleInfo.ArticleType.Video) {
            finish()
            return
        }
        val mediaViews = mutableListOf<View>()
        // Videos with a blank id get no page; each page view carries its VideoInfo in its tag for
        // getVideo.
        article?.getVideos()?.forEach { video ->
            if (!video.getVideoId().isBlank()) {
                val view = View(this)
                view.tag = video
                mediaViews.add(view)
            }
        }
        // No playable video leaves nothing to show, so the screen closes.
        if (mediaViews.isEmpty()) {
            finish()
            return
        }
        val previewPageAdapter = PreviewPagerAdapter(mediaViews)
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
                loadVideo()
            }
        }
        _vp_game_preview.addOnPageChangeListener(onPageChangeListener)
        _iv_close.setOnClickListener { onCloseClick(it) }

        // 初始化滑动到选中的图片
        val itemCount = previewPageAdapter.count
        if (pageIndex >= 0 && pageIndex <= itemCount) {
            _vp_game_preview.setCurrentItem(pageIndex)
            // setCurrentItem to the page that is already current fires no onPageSelected, so page
            // 0 is selected by hand here; other pages get their callback from the ViewPager.
            if (pageIndex == 0) {
                onPageChangeListener.onPageSelected(0)
            }

            // The label is 1-based, e.g. pageIndex 2 of 5 pages shows "3/5".
            val pageStr = "${(pageIndex + 1)}/${previewPageAdapter.count}"
            _tv_page_count.text = pageStr
        }

        if (viewArticle) {
            ArticleLikeHelper.reportArticleView(articleId, "", 0, pageIndex, "")
        }

        pageId = intent.getStringExtra("key_page_id") ?: ""
        // Int.MIN_VALUE marks an absent page index, the same as the field default.
        pageIndexParam = intent.getIntExtra("key_page_index", Int.MIN_VALUE)
        fromPage = intent?.getStringExtra("key_from_page") ?: ""
        fetchTag = intent?.getStringExtra("key_fetch_Tag") ?: ""
        // Without a passed guid, this open and its close share a fresh random id.
        guid = intent.getStringExtra("key_guid") ?: UUID.randomUUID().toString()
        startTime = System.currentTimeMillis()

        // Arms reportClose for exactly one close report for this open.
        readyToReport = true
        val a = ArticleModelHelper.getInstance().getArticle(articleId)
        if (a != null) {
            Analytics.reportArticleOpen(
                a,
                pageId,
                pageIndexParam,
                fetchTag,
                fromPage,
                guid
            )
            val bundle = Bundle()
            bundle.putString("from", fromPage)
            Analytics.logEvent("skuy_image_preview_show", bundle)
        }

        // A failed initialization falls back to the WebView player in onInitializationFailure.
        _youtube_player_view.initialize(AnalyticsTimer.getYoutubeApiKey(), this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Errors from release are ignored so the WebView below is still detached and destroyed.
        Analytics.markVideoPlayStop()
        try {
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
        p0: YouTubePlayer.Provider?,
        p1: YouTubeInitializationResult?
    ) {
        // Player callbacks can arrive after the activity is finishing or destroyed; nothing is set
        // up then.
        if (!DisplayUtil.checkActivityAlive(this)) return

        initWebPlayer()
    }

    override fun onInitializationSuccess(
        p0: YouTubePlayer.Provider?,
        player: YouTubePlayer?,
        restored: Boolean
    ) {
        if (!DisplayUtil.checkActivityAlive(this)) return

        // A restored player is not stored and no video is loaded for it.
        if (!restored) {
            youtubePlayer = player
            player?.c(true)
            youtubePlayer?.d(8)
            youtubePlayer?.h { fullScreen ->
                onFullscreenChanged(fullScreen)
            }
            youtubePlayer?.setPlayerStateChangeListener(object :
                YouTubePlayer.PlayerStateChangeListener {
                // The end report measures from the playStartTime set by the last loadVideo.
                override fun a() {
                    val playerType = Analytics.PlayerType.Youtube
                    reportPlayStart(playerType)
                    Analytics.markVideoPlayStart()
                    reportPlayEnd(playerType)
                }

                override fun b() {
                    Analytics.markVideoPlayStop()
                }

                override fun c() {
                }

                override fun onError(errorReason: YouTubePlayer.ErrorReason) {
                }

                override fun onLoaded(s: String) {
                }

                override fun f() {
                }
            })
            loadVideo()
        }
    }

    // Entering fullscreen fills the parent in landscape and hides the close button and page count;
    // leaving restores them in portrait.
    private fun onFullscreenChanged(fullScreen: Boolean) {
        fullscreen = fullScreen
        if (fullscreen) {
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
            // Clears only the FLAG_FULLSCREEN bit, including the one set in onCreate, and keeps
            // all other window flags.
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

    // Nothing loads until a page is selected and a player exists; only the player that was created
    // receives the video.
    private fun loadVideo() {
        if (!DisplayUtil.checkActivityAlive(this)) return

        video?.let { info ->
            youtubePlayer?.let {
                it.f(info.getVideoId())
                playStartTime = System.currentTimeMillis()
            }
            webView?.let {
                Analytics.markVideoPlayStop()
                val playerType = Analytics.PlayerType.YoutubeIFrame
                reportPlayStart(playerType)
                Analytics.markVideoPlayStart()
                reportPlayEnd(playerType)
                // The page is requested with the current account's headers.
                it.loadUrl(
                    info.getUrl(),
                    ServiceAccessor.buildHeaders(AccountModel.getInstance().getAccount())
                )
                playStartTime = System.currentTimeMillis()
            }

        }
    }

    // Any failure while building the WebView is dropped, leaving the screen with no player.
    private fun initWebPlayer() {
        try {
            val webChromeClient = object : WebChromeClient() {
                private var customView: View? = null
                private var customViewCallback: WebChromeClient.CustomViewCallback? = null
                private val customViewOrientation: Int = 1

                @SuppressLint("SourceLockedOrientationActivity")
                override fun onHideCustomView() {
                    // The inline container is shown again even when no custom view was showing.
                    _video_view_container.visibility = View.VISIBLE
                    if (customView == null) {
                        return
                    }
                    customView!!.visibility = View.GONE
                    _fullscreen_custom_content.removeView(customView)
                    customView = null
                    _fullscreen_custom_content.visibility = View.GONE
                    try {
                        // Errors from the WebView callback are ignored so the window and
                        // orientation are still restored below.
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
                    onShowCustomView(view, customViewOrientation, callback)
                    super.onShowCustomView(view, callback)
                }

                @SuppressLint("SourceLockedOrientationActivity")
                override fun onShowCustomView(
                    view: View,
                    requestedOrientation: Int,
                    callback: WebChromeClient.CustomViewCallback
                ) {
                    // While a custom view is already showing, a new one is refused at once through
                    // its own callback.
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
            webView = Analytics.createWebView(PlayerWebViewClient(), webChromeClient)

            webView?.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtil.getVideoHeight()
            )

            // Keeps a single WebView in the container.
            _video_view_container.removeAllViews()
            _video_view_container.addView(webView)
            _video_view_container.visibility = View.VISIBLE
            loadVideo()
        } catch (t: Throwable) {
        }
    }

    private fun reportPlayStart(playerType: Analytics.PlayerType) {
        try {
            val bundle = Bundle()
            bundle.putString("article_id", "${article?.getId()}")
            bundle.putString("web_url", video?.getUrl())
            bundle.putString("player", playerType.name)
            bundle.putString("from", Analytics.EventSource.game_article.name)
            Analytics.logActionEvent(
                "video_play",
                "start",
                bundle
            )
        } catch (t: Throwable) {
        }
    }

    private fun reportPlayEnd(playerType: Analytics.PlayerType) {
        // playStartTime is set by loadVideo and reset here, so each load reports its play time
        // once, in whole seconds: 4500 ms sends "4".
        if (playStartTime > 0) {
            try {
                val bundle = Bundle()
                bundle.putString("article_id", "${article!!.getId()}")
                bundle.putString("player", playerType.name)
                bundle.putString("from", Analytics.EventSource.game_article.name)
                bundle.putString("time", "${(System.currentTimeMillis() - playStartTime) / 1000}")
                Analytics.logActionEvent(
                    "video_play",
                    "play",
                    bundle
                )
            } catch (t: Throwable) {
            }
            playStartTime = 0
        }
    }

    // Reports the close with the time from startTime to now and the stopped time in seconds, then
    // clears that time.
    private fun reportClose(code: Analytics.CloseType) {
        if (!readyToReport) return
        readyToReport = false
        ArticleModelHelper.getInstance().getArticle(articleId)?.let {
            Analytics.reportArticleClose(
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

    private val playTimeListener = EventBus.EventListener {
        reportDuration()
    }

    override fun onStart() {
        super.onStart()
        // This adds the time spent between onStop and onStart, e.g. stopped at 10000 ms and
        // started at 13000 ms adds 3000 ms; reportClose sends it in whole seconds.
        if (stopTime > 0) {
            playTimeMs += System.currentTimeMillis() - stopTime
        }
        // The listener is registered only between onStart and onStop, so duration events arrive
        // only while the screen is visible.
        EventBus.EVENT_SEND_VIDEO_PLAY_TIME.register(playTimeListener)

    }

    override fun onStop() {
        super.onStop()
        stopTime = System.currentTimeMillis()
        EventBus.EVENT_SEND_VIDEO_PLAY_TIME.unregister(playTimeListener)
    }

    // The first event only sets the baseline; each later event reports milliseconds since the
    // previous one, e.g. events at 5000 and 8000 ms send "3000".
    fun reportDuration() {
        video?.let { info ->
            if (durationStartTime == 0L) {
                durationStartTime = System.currentTimeMillis()
                return
            }
            try {
                val bundle = Bundle()
                bundle.putString("article_id", "${article!!.getId()}")
                bundle.putString("web_url", info.getUrl())
                bundle.putString("player", Analytics.PlayerType.Youtube.name)
                bundle.putString("time_ms", "${(System.currentTimeMillis() - durationStartTime)}")
                bundle.putString("from", Analytics.EventSource.game_article.name)
                Analytics.logActionEvent(
                    "video_play",
                    "duration",
                    bundle
                )
            } catch (t: Throwable) {
            }
            durationStartTime = System.currentTimeMillis()
        }
    }

    override fun checkLoginStatusIsOk() = true

    private class PreviewPagerAdapter(private val views: List<View>) : PagerAdapter() {
        override fun getCount() = views.size

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container as ViewPager
            container.addView(views[position])
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container as ViewPager
            container.removeView(views[position])
        }

        fun getVideo(position: Int): VideoInfo {
            // Every view is tagged with its VideoInfo when the page list is built.
            return views[position].tag as VideoInfo
        }
    }
}
