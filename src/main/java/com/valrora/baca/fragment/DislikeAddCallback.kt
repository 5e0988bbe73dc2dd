/*
 * Receives the result of adding a dislike. While the fragment is alive, it plays a "-1" text
 * animation in the article's terrible color on the given view, or shows an error toast on failure.
 * It then reports a dislike event with value "1". The caller's lock is released on every path.
 */
package com.valrora.baca.fragment

import android.view.View
import com.jakarta.baca.R
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ViewAnimUtil

/**
 * 添加点踩回调
 */
internal class DislikeAddCallback(private val fragment: GameArticleDetailFragment, lock: Lock,
                                  private val view: View) :
    (Boolean, Int, String) -> Unit {
    fun onDislikeAddResult(success: Boolean, code: Int, message: String?) {
        // When the fragment is not alive, the lock is still released, and no animation or event
        // follows.
        if (!DisplayUtil.isFragmentAlive(fragment)) {
            mLock.release()
            return
        }
        if (success) {
            // 添加点踩成功，显示动画
            ViewAnimUtil.showTextWithColor(view, "-1", R.color.game_article_terrible_color)
        } else {
            DisplayUtil.showErrorToast()
        }
        // Reported whether or not the request succeeded.
        fragment.doArticleEvent("dislike", "1")
        mLock.release()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onDislikeAddResult(success, code, message)
    }

    private val mLock: Lock = lock
}
