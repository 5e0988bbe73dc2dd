/*
 * Reports the result of posting a comment from the bottom comment box. On success it shows a toast
 * and, if needJumpToCommentList is set, opens the comment list for newsId. On failure it shows the
 * server message, or the network error notice when there is none. It then dismisses the fragment's
 * progress dialog and presses back on its activity.
 */
package com.valrora.baca.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import com.jakarta.baca.R;
import com.valrora.baca.activity.NewsCommentListActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.model_helper.CommentLikeCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * 提交评论的回调
 */
class BottomWriteCommentResultListener implements CommentLikeCallback {

    final BottomWriteCommentFragment fragment;

    BottomWriteCommentResultListener(BottomWriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isSuccess, int likeFlag, String message) {

        // Nothing runs, not even closing the dialog, unless ActivityUtil.isFragmentAlive reports
        // the fragment alive.
        if(!ActivityUtil.isFragmentAlive(fragment))return;

        /**
         * 请求完毕后，提示用户提交成功或失败的原因
         */
        if (isSuccess) {
            // The application context is used, so the toast does not depend on the fragment's
            // activity.
            Toast.makeText(BacaApp.getApplication(),
                    fragment.getResourceString(R.string.comment_post_successfully_hint),
                    Toast.LENGTH_LONG).show();

            // The flag is read when the result arrives, not when the request was sent.
            if(fragment.needJumpToCommentList){
                NewsCommentListActivity.start(fragment,fragment.newsId);
            }
        } else {

            //同时也需要判断当前的提示
            if (TextUtils.isEmpty(message)){
                ActivityUtil.showNetworkError();
            } else {
                Toast.makeText(BacaApp.getApplication(),
                        message, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * 无论是否成功，都关闭对话框并返回
         */

        if (fragment.getActivity() != null) {
            // Dismissing the dialog and going back both need an attached activity; without one,
            // neither runs.
            fragment.progressDialog.dismiss();
            fragment.getActivity().onBackPressed();
        }
    }
}
