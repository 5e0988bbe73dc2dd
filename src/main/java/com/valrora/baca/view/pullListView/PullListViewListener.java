/*
 * Callbacks BacaPullListView sends on a pull-down refresh and on a release at the list's end.
 */
package com.valrora.baca.view.pullListView;

/**
 * Told when the user pulls the list down to refresh it, or scrolls to its end for more.
 */
public interface PullListViewListener {
    void onRefresh();

    void onLoadMore();
}
