// Stand-in for the Kotlin Android Extensions plugin (kotlinx.android.synthetic), which is Gradle-only
// and ships in no artifact: the view properties it generated from res/layout/activity_youtbe_native_player.xml,
// written by hand as plain extension properties that look each view up by its id, as the plugin's code did
// (a missing view throws, as the plugin's cast did).
// It stands in stubs/sdk because it replaces generated plugin output, not a class of the app.
package kotlinx.android.synthetic.main.activity_youtbe_native_player

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.youtube.player.YouTubePlayerView
import com.jakarta.baca.R
import com.valrora.baca.view.LockableViewPager

/**
 * Each read calls findViewById anew; the plugin's properties cached found views per activity, so
 * repeated reads here repeat the lookup.
 */
val Activity._vp_game_preview: LockableViewPager
    get() = findViewById<LockableViewPager>(R.id._vp_game_preview)!!

val Activity._iv_close: ImageView
    get() = findViewById<ImageView>(R.id._iv_close)!!

val Activity._tv_page_count: TextView
    get() = findViewById<TextView>(R.id._tv_page_count)!!

val Activity._youtube_player_view: YouTubePlayerView
    get() = findViewById<YouTubePlayerView>(R.id._youtube_player_view)!!

val Activity._video_view_container: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id._video_view_container)!!

val Activity._fullscreen_custom_content: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id._fullscreen_custom_content)!!
