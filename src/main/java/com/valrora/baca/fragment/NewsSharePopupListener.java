/*
 * Builds and shows a share popup for a news item. It passes the item's id and title, a link built
 * from the id, and its first image if there is one. It then attaches a NewsShareCallback and
 * toggles the popup on the refresh frame's root view. The popup is kept in the fragment's
 * likeSharePopupWindow.
 */
package com.valrora.baca.fragment;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.EventListener;
import com.valrora.baca.view.SharePopupWindowForClickLikeButton;

import java.util.List;

/**
 * 新闻分享的弹出窗监听
 */
class NewsSharePopupListener implements EventListener {

    final TrendingNewsListFragment fragment;

    NewsSharePopupListener(TrendingNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // Data that is not a NewsItem, including null, is ignored, as is an event that arrives
        // after the fragment has lost its activity.
        if (data instanceof NewsItem) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                NewsItem item = (NewsItem) data;
                List<NewsImageInfo> imageList = item.getImages();
                NewsImageInfo imageInfo = null;
                // An empty image list leaves imageInfo null, and null is passed to the popup as
                // is.
                if (imageList.size() > 0) {
                    imageInfo = imageList.get(0);
                }
                // The popup is given the view group that holds mRefreshFrame as its parent.
                fragment.likeSharePopupWindow = new SharePopupWindowForClickLikeButton(activity, (ViewGroup) fragment.mRefreshFrame.getParent(),
                        item.getNewsId(), item.getTitle(), "http://news.example/" + item.getNewsId(),
                        imageInfo);
                fragment.likeSharePopupWindow.setListener(new NewsShareCallback(this, data));
                fragment.likeSharePopupWindow.toggle(fragment.mRefreshFrame.getRootView());
            }
        }
    }
}
