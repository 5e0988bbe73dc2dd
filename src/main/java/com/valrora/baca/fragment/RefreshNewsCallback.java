/*
 * Completes a news refresh started by RefreshNewsRunnable. It ends the pull layout's refresh and
 * clears the fragment's loading flag. On success it shows a hint with the count of loaded news or
 * the no-news text; on failure it shows the network error notice.
 */
package com.valrora.baca.fragment;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.KeywordListCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * 刷新新闻的回调
 */
class RefreshNewsCallback implements KeywordListCallback {

    final RefreshNewsRunnable task;

    RefreshNewsCallback(RefreshNewsRunnable task) {
        this.task = task;
    }

    /**
     * 加载完毕回调出这个方法:
     * @param isSuccess 这个加载是否成功
     * @param totalSize 总共获取到的新闻数量
     */
    @Override
    public void onLoadComplete(String keyword, boolean isSuccess, int totalSize, int loadFinishHint) {

        // Runs first on both outcomes, so the pull layout and the loading flag are reset whether
        // the load succeeded or failed.
        finishRefresh();

        /**
         * 只有加载成功了, 才在提示框里显示结果.
         * 失败的话, 提示网络错误
         */
        if (isSuccess) {

            String displayHint;

            /**
             * 总数是 0 的时候, 显示暂无新闻
             */
            if (totalSize == 0) {
                // A successful load with zero items shows the no-news text instead of a count.
                displayHint = task.fragment.getResourceString(R.string.no_news_hint);
            } else {
                // For example, totalSize 12 yields "12 " followed by the refresh success hint
                // string.
                StringBuilder hintBuilder = new StringBuilder();
                hintBuilder.append(totalSize);
                hintBuilder.append(" ");
                hintBuilder.append(task.fragment.getResourceString(R.string.artical_news_list_refresh_success_hint));
                displayHint = hintBuilder.toString();
            }

            task.fragment.showHintPopup(displayHint, 3000);
        } else {
            ActivityUtil.showNetworkError();
        }
    }

    private void finishRefresh() {

        // 完成刷新
        task.ptrLayout.refreshComplete();

        /**
         * 加载完毕后, 清除加载中的标记
         */
        task.fragment.loading = false;
    }
}
