/*
 * Confirm action for unfollowing. It runs the given Runnable first, then dismisses the fragment's
 * unfollow dialog if one is set.
 */
package com.valrora.baca.fragment

/**
 * 取消关注确认操作
 */
internal class UnfollowConfirmAction(runnable: Runnable,
                                     private val fragment: GameArticleDetailFragment) :
    () -> Unit {
    fun runAndDismiss() {
        mRunnable.run()
        fragment.mUnFlowDiaLog?.dismiss()
    }

    override fun invoke() {
        runAndDismiss()
    }

    private val mRunnable: Runnable = runnable
}
