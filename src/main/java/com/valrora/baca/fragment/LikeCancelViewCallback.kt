/*
 * Result handler for a like cancellation started from LikeToggleViewAction. It behaves like
 * LikeCancelCallback: a success toast or an error toast, then a like event with "-1", and the lock
 * released at the end.
 */
package com.valrora.baca.fragment

import com.jakarta.baca.R
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ToastUtil

/**
 * 基于View的取消点赞回调
 */
internal class LikeCancelViewCallback(private val fragment: GameArticleDetailFragment, lock: Lock) :
    (Boolean, Int, String) -> Unit {
    fun onLikeCancelViewResult(success: Boolean, code: Int, message: String?) {
        // The lock is released here too, so it is not left held when the fragment is gone.
        if (!DisplayUtil.isFragmentAlive(fragment)) {
            mLock.release()
            return
        }
        if (success) {
            // 取消点赞成功提示
            fragment.activity?.let { ToastUtil.showToast(it, fragment.resources.getString(R.string.already_canceled)) }
        } else {
            DisplayUtil.showErrorToast()
        }
        fragment.doArticleEvent("like", "-1")
        mLock.release()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onLikeCancelViewResult(success, code, message)
    }

    private val mLock: Lock = lock
}
