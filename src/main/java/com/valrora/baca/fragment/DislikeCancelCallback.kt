/*
 * Handles the result of cancelling a dislike. On success it toasts the already-canceled text, and
 * on failure it shows a generic error toast. In both cases it then reports a dislike event with
 * value "-1" and releases the caller's lock.
 */
package com.valrora.baca.fragment

import com.jakarta.baca.R
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ToastUtil

/**
 * 取消点踩回调
 */
internal class DislikeCancelCallback(private val fragment: GameArticleDetailFragment, lock: Lock) :
    (Boolean, Int, String) -> Unit {
    fun onDislikeCancelResult(success: Boolean, code: Int, message: String?) {
        // A dead fragment gets no toast and no event, but the lock is still released.
        if (!DisplayUtil.isFragmentAlive(fragment)) {
            mLock.release()
            return
        }
        if (success) {
            // 取消点踩成功提示
            fragment.activity?.let { ToastUtil.showToast(it, fragment.resources.getString(R.string.already_canceled)) }
        } else {
            DisplayUtil.showErrorToast()
        }
        fragment.doArticleEvent("dislike", "-1")
        mLock.release()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onDislikeCancelResult(success, code, message)
    }

    private val mLock: Lock = lock
}
