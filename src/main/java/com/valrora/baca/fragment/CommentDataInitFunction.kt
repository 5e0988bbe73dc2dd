/*
 * Wraps the fragment's comment loading as a no-argument function, so each invoke calls
 * initCommentData once.
 */
package com.valrora.baca.fragment

/**
 * 评论初始化加载回调
 */
internal class CommentDataInitFunction(private val fragment: GameArticleDetailFragment) : () -> Unit {
    fun invokeInitCommentData() {
        fragment.initCommentData()
    }

    override fun invoke() {
        invokeInitCommentData()
    }
}
