/*
 * Chooses which like request to send from the article's current state and hands the lock to the
 * matching result callback. That callback releases the lock when it is invoked with the result.
 */
package com.valrora.baca.fragment

import com.jakarta.baca.R
import com.valrora.baca.model_helper.ArticleLikeHelper
import com.valrora.baca.util.LockHelper.Lock
import com.valrora.baca.util.ToastUtil

/**
 * 切换点赞状态处理函数
 * 根据当前点赞状态，执行取消点赞或添加点赞操作
 */
internal class LikeToggleAction(private val fragment: GameArticleDetailFragment) :
    (Lock) -> Unit {
    fun toggleLike(lock: Lock) {
        // Order matters here. A liked article is un-liked first, and only an article that is
        // neither liked nor disliked gets a new like, so a like is never added while a dislike is
        // set. mInfo and mId must be non-null, or !! throws.
        if (fragment.mInfo!!.isLiked) {
            // 当前已点赞，执行取消点赞操作
            ArticleLikeHelper.setLike(
                fragment.mId!!,
                false,
                LikeCancelCallback(fragment, lock)
            )
        } else if (!fragment.mInfo!!.isDisliked) {
            // 当前未点赞也未点踩，执行添加点赞操作
            ArticleLikeHelper.setLike(
                fragment.mId!!,
                true,
                LikeAddCallback(fragment, lock)
            )
        } else {
            // 当前已点踩，显示已点踩提示并释放锁
            fragment.activity?.let { ToastUtil.showToast(it, fragment.resources.getString(R.string.already_hate)) }
            // No request is sent on this branch, so the lock is released here directly.
            lock.release()
        }
    }

    override fun invoke(lock: Lock) {
        toggleLike(lock)
    }
}
