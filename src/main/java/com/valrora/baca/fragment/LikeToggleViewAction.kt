/*
 * Performs the same like toggle as LikeToggleAction. The add branch passes the caller's view to
 * LikeAddViewCallback, so the "+1" animation plays on that view, and the cancel branch uses
 * LikeCancelViewCallback.
 */
package com.valrora.baca.fragment

import android.view.View
import com.jakarta.baca.R
import com.valrora.baca.model_helper.ArticleLikeHelper
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ToastUtil

/**
 * 基于View的切换点赞状态处理函数
 */
internal class LikeToggleViewAction(private val fragment: GameArticleDetailFragment,
                                    private val view: View) :
    (Lock) -> Unit {
    fun toggleLikeWithView(lock: Lock) {
        // Example: if isLiked is true, it sends setLike(id, false). If isLiked and isDisliked are
        // both false, it sends setLike(id, true). If only isDisliked is true, it sends nothing. It
        // throws if mInfo or mId is null.
        if (fragment.mInfo!!.isLiked) {
            // 当前已点赞，执行取消点赞操作
            ArticleLikeHelper.setLike(
                fragment.mId!!,
                false,
                LikeCancelViewCallback(fragment, lock)
            )
        } else if (!fragment.mInfo!!.isDisliked) {
            // 当前未点赞也未点踩，执行添加点赞操作
            ArticleLikeHelper.setLike(
                fragment.mId!!,
                true,
                LikeAddViewCallback(fragment, lock, view)
            )
        } else {
            // 当前已点踩，显示已点踩提示并释放锁
            fragment.activity?.let { ToastUtil.showToast(it, fragment.resources.getString(R.string.already_hate)) }
            // Released immediately because no result callback will run on this branch.
            lock.release()
        }
    }

    override fun invoke(lock: Lock) {
        toggleLikeWithView(lock)
    }
}
