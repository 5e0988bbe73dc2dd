/*
 * Handles the outcome of deleting the post. It clears the fragment's delete-callback flag first.
 * If the fragment is alive, it then finishes the host activity on success or shows a failure toast
 * otherwise.
 */
package com.valrora.baca.fragment

import com.jakarta.baca.R
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.ToastUtil

/**
 * 删除结果回调处理
 */
internal class DeleteResultCallback(private val fragment: GameArticleDetailFragment) :
    (Boolean, Int, String) -> Unit {
    fun onDeleteResult(success: Boolean, code: Int, message: String) {
        // Reset before the alive check, so the flag is cleared even when the fragment is gone.
        fragment.setDeleteCallBack(false)

        if (!DisplayUtil.isFragmentAlive(fragment)) {
            return
        }

        if (success) {
            // 删除成功后关闭Activity
            fragment.hiddenBolckingProgressDialog()
            fragment.activity?.finish()
        } else {
            // 删除失败提示
            fragment.activity?.let { ToastUtil.showToast(it, fragment.getString(R.string.delete_post_failed)) }
        }
        // Runs on both branches, so the blocking dialog is also hidden after a failed delete.
        fragment.hiddenBolckingProgressDialog()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onDeleteResult(success, code, message)
    }
}
