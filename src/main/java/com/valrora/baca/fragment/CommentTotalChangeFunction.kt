/*
 * Turns the fragment's comment-total handler into a (Long) -> Unit value, so each invoke passes
 * the new count through unchanged.
 */
package com.valrora.baca.fragment

/**
 * 评论数变化回调
 */
internal class CommentTotalChangeFunction(private val fragment: GameArticleDetailFragment) :
    (Long) -> Unit {
    fun invokeArticleCommentTotalChange(count: Long) {
        fragment.onArticleCommentTotalChange(count)
    }

    override fun invoke(count: Long) {
        invokeArticleCommentTotalChange(count)
    }
}
