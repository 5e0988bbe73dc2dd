/*
 * No-argument function that forwards each invocation to the fragment's identity-label change
 * handler.
 */
package com.valrora.baca.fragment

/**
 * 身份标签变化回调
 */
internal class IdentifyChangeFunction(private val fragment: GameArticleDetailFragment) : () -> Unit {
    fun invokeIdentifyChange() {
        fragment.onIdentifyChange()
    }

    override fun invoke() {
        invokeIdentifyChange()
    }
}
