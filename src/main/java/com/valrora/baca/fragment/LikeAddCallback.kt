/*
 * Handles the result of adding a like. While the fragment is alive, it animates "+1" over the like
 * button found in the fragment's view, or shows an error toast on failure. It then reports a like
 * event with value "1" and releases the caller's lock.
 */
package com.valrora.baca.fragment

import android.widget.ImageView
import com.jakarta.baca.R
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ViewAnimUtil

/**
 * 添加点赞回调
 */
internal class LikeAddCallback(private val fragment: GameArticleDetailFragment, lock: Lock) :
    (Boolean, Int, String) -> Unit {
    fun onLikeAddResult(success: Boolean, code: Int, message: String?) {
        // The lock is released even when the fragment is gone, and no event is reported.
        if (!DisplayUtil.isFragmentAlive(fragment)) {
            mLock.release()
            return
        }
        if (success) {
            // 添加点赞成功，显示动画
            val greatButton = fragment.view!!.findViewById<ImageView>(R.id._article_detail_great)
            ViewAnimUtil.showText(greatButton, "+1")
        } else {
            DisplayUtil.showErrorToast()
        }
        fragment.doArticleEvent("like", "1")
        mLock.release()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onLikeAddResult(success, code, message)
    }

    private val mLock: Lock = lock
}
