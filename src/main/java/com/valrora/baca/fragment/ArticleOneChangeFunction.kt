/*
 * Adapts the fragment's single-article change handler into a (Long) -> Unit function value, and
 * each invoke passes the article id straight through.
 */
package com.valrora.baca.fragment

/**
 * 单篇文章变化回调
 */
internal class ArticleOneChangeFunction(private val fragment: GameArticleDetailFragment) :
    (Long) -> Unit {
    fun invokeArticleOneChanged(articleId: Long) {
        fragment.onArticleOneChangedListener(articleId)
    }

    override fun invoke(articleId: Long) {
        invokeArticleOneChanged(articleId)
    }
}
