/*
 * Variant of the add-like result handler that animates "+1" on a view supplied by the caller
 * instead of looking up the like button. Otherwise it shows an error toast on failure, reports a
 * like event with "1", and releases the lock on every path.
 */
package com.valrora.baca.fragment

import android.view.View
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ViewAnimUtil

/**
 * 基于View的添加点赞回调
 */
internal class LikeAddViewCallback(private val fragment: GameArticleDetailFragment, lock: Lock,
                                   private val view: View) :
    (Boolean, Int, String) -> Unit {
    fun onLikeAddViewResult(success: Boolean, code: Int, message: String?) {
        // Releases the lock and skips the event when the fragment is not alive.
        if (!DisplayUtil.isFragmentAlive(fragment)) {
            mLock.release()
            return
        }
        if (success) {
            ViewAnimUtil.showText(view, "+1")
        } else {
            DisplayUtil.showErrorToast()
        }
        fragment.doArticleEvent("like", "1")
        mLock.release()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onLikeAddViewResult(success, code, message)
    }

    private val mLock: Lock = lock
}
