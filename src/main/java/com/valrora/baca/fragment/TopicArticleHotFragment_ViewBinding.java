/*
 * Binds six views of a topic-article layout to fields of TopicArticleHotFragment. These are a
 * failed-state NestedScrollView, EmptyView and FailedView state views, a ViewPagerPtrFrameLayout,
 * a RecyclerView and a hint TextView. Each is found by id and cast to its field's type, and the
 * constructor throws if a view is missing or of the wrong type. No click listeners are attached.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.jakarta.baca.R;
import com.valrora.baca.view.ViewPagerPtrFrameLayout;
import com.valrora.baca.view.state.EmptyView;
import com.valrora.baca.view.state.FailedView;

public final class TopicArticleHotFragment_ViewBinding implements Unbinder {
  @UiThread
  public TopicArticleHotFragment_ViewBinding(TopicArticleHotFragment target, View source) {
    target._topic_detail_failed_layout = Utils.findRequiredViewAsType(source, R.id._topic_detail_failed_layout, "field '_topic_detail_failed_layout'", NestedScrollView.class);
    target._topic_detail_empty = Utils.findRequiredViewAsType(source, R.id._topic_detail_empty, "field '_topic_detail_empty'", EmptyView.class);
    target._topic_detail_failed = Utils.findRequiredViewAsType(source, R.id._topic_detail_failed, "field '_topic_detail_failed'", FailedView.class);
    target._topic_article_list_ptr = Utils.findRequiredViewAsType(source, R.id._topic_article_list_ptr, "field '_topic_article_list_ptr'", ViewPagerPtrFrameLayout.class);
    target._topic_article_recycler = Utils.findRequiredViewAsType(source, R.id._topic_article_recycler, "field '_topic_article_recycler'", RecyclerView.class);
    target._hint_popup_text = Utils.findRequiredViewAsType(source, R.id._hint_popup_text, "field '_hint_popup_text'", TextView.class);
  }

  /**
   * No listeners were set, so there is nothing here to detach. The target's fields stay assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
