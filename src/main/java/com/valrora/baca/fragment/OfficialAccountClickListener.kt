/*
 * Item click handler for the article's official-account list. It logs a game_official_account
 * click event from the article detail page, then opens the author detail page for the clicked
 * account.
 */
package com.valrora.baca.fragment

import android.os.Bundle
import android.view.View
import com.valrora.baca.activity.AuthorDetailActivity
import com.valrora.baca.item.ArticleInfo
import com.valrora.baca.util.Analytics
import listener.OnItemClickListener

/**
 * 官方账号点击监听器
 * 处理用户点击官方账号的行为
 */
class OfficialAccountClickListener(
    private val info: ArticleInfo,
) : OnItemClickListener<String> {
    override fun onItemClick(view: View, position: Int, t: String) {
        // 记录官方账号点击事件
        val bundle1 = Bundle()
        // position must be a valid index into officialAccounts(), which is read again below to get
        // the author id.
        bundle1.putString("official_id", info.officialAccounts()[position].id())
        bundle1.putString("action", "click")
        bundle1.putString("from", "article_detail")
        Analytics.logEvent("game_official_account", bundle1)

        // 打开官方账号详情页
        Analytics.openAuthorDetail(
            info.officialAccounts()[position].authorId(),
            false,
            AuthorDetailActivity.AuthorDetailSource.article_detail.name
        )
    }
}
