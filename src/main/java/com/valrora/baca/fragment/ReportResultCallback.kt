/*
 * Handles the outcome of a report request. On success it shows a success toast. On failure it
 * shows the returned message, or a generic error toast when that message is empty. Every path
 * dismisses the progress dialog and the report popup.
 */
package com.valrora.baca.fragment

import android.text.TextUtils
import com.jakarta.baca.R
import com.valrora.baca.util.DisplayUtil
import com.valrora.baca.util.ToastUtil

/**
 * 举报结果回调处理
 */
internal class ReportResultCallback(private val fragment: GameArticleDetailFragment) :
    (Boolean, Int, String) -> Unit {
    fun onReportResult(success: Boolean, code: Int, message: String) {
        // Even a dead fragment gets its dialog and popup dismissed, but no toast is shown.
        if (!DisplayUtil.isFragmentAlive(fragment)) {
            fragment.dismissProgressDialog()
            fragment.mReportPopupWindow?.dismiss()
            return
        }

        if (success) {
            // 举报成功提示
            fragment.activity?.let { ToastUtil.showToast(it, fragment.resources.getString(R.string.report_success)) }
            fragment.mReportPopupWindow?.dismiss()
        } else {
            // The returned message is preferred, and an empty message falls back to the generic
            // error toast.
            if (TextUtils.isEmpty(message)) {
                DisplayUtil.showErrorToast()
            } else {
                fragment.activity?.let { ToastUtil.showToast(it, message) }
            }
        }
        fragment.dismissProgressDialog()
        fragment.mReportPopupWindow?.dismiss()
    }

    override fun invoke(success: Boolean, code: Int, message: String) {
        onReportResult(success, code, message)
    }
}
