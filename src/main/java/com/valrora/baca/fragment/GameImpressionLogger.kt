/*
 * Function value that logs a game_impression analytics event for one related game each time it is
 * invoked. The bundle uses the same three keys and values as GameClickListener's click event.
 */
package com.valrora.baca.fragment

import android.os.Bundle
import com.valrora.baca.util.Analytics
import model.TinyGameInfo

/**
 * 游戏曝光统计记录函数
 */
class GameImpressionLogger(
    private val tinyGameInfo: TinyGameInfo,
    private val fragment: GameArticleDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // 记录游戏曝光事件到分析系统
        logGameImpression()
    }

    fun logGameImpression() {
        val bundle = Bundle()
        bundle.putString("game_id_0", tinyGameInfo.id().toString())
        bundle.putString("channel", "list_relative")
        bundle.putString("from", fragment.mFromPage)
        Analytics.logEvent("game_impression", bundle)
    }
}
