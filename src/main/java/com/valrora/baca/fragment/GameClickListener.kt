/*
 * Click handler for a related-game entry. It launches the game from its URL, then logs a
 * game_click analytics event tagged with the game id, the channel list_relative and the fragment's
 * source page.
 */
package com.valrora.baca.fragment

import android.os.Bundle
import android.view.View
import com.valrora.baca.util.Analytics
import model.TinyGameInfo

/**
 * 相关游戏点击监听器
 * 处理用户点击游戏的行为
 */
class GameClickListener(
    private val fragment: GameArticleDetailFragment,
    private val tinyGameInfo: TinyGameInfo,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 启动游戏
        fragment.launchGame(tinyGameInfo.gameUrl())

        // 记录游戏点击事件
        val bundle = Bundle()
        // The numeric game id is sent as a string under game_id_0.
        bundle.putString("game_id_0", tinyGameInfo.id().toString())
        bundle.putString("channel", "list_relative")
        bundle.putString("from", fragment.mFromPage)
        Analytics.logEvent("game_click", bundle)
    }
}
