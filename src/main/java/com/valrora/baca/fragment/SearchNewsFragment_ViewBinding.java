/*
 * Wires a SearchNewsFragment to its inflated layout: the constructor fills twelve view fields and
 * attaches click listeners that call searchNews, keyWordClear and exit, plus a focus listener that
 * calls editTextChange. unbind() clears all of them. The back icon is looked up only for its click
 * and never stored as a field. Each lookup is required, so the layout must contain every id, and
 * unbind() may run only once because a second call throws IllegalStateException.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SearchNewsFragment_ViewBinding<T extends SearchNewsFragment> implements Unbinder {
  protected T target;

  private View searchEditTextView;

  private View searchButtonView;

  private View clearKeywordView;

  private View backIconView;

  public SearchNewsFragment_ViewBinding(final T target, View view) {
    this.target = target;

    target.mHistoryListView = Utils.findRequiredViewAsType(view, R.id.history_list, "field 'mHistoryListView'", ListView.class);
    target.mHistoryListViewContainer = Utils.findRequiredViewAsType(view, R.id.history_list_container, "field 'mHistoryListViewContainer'", ViewGroup.class);
    target.mNewsListView = Utils.findRequiredViewAsType(view, R.id.news_list, "field 'mNewsListView'", ListView.class);
    target.mNoResultHint = Utils.findRequiredViewAsType(view, R.id.no_result_hint, "field 'mNoResultHint'", ViewGroup.class);
    target.mDefaultHint = Utils.findRequiredViewAsType(view, R.id.default_hint, "field 'mDefaultHint'", ViewGroup.class);
    View view1;
    view1 = Utils.findRequiredView(view, R.id.search_src_text, "field 'mSearchEditText' and method 'editTextChange'");
    target.mSearchEditText = Utils.castView(view1, R.id.search_src_text, "field 'mSearchEditText'", EditText.class);
    searchEditTextView = view1;
    // The focus listener fires on both gaining and losing focus and ignores which; editTextChange
    // reads hasFocus() itself to choose between showing and hiding the history list.
    searchEditTextView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p, boolean p0) {
        target.editTextChange();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.search_btn, "field 'mSearchBtn' and method 'searchNews'");
    target.mSearchBtn = Utils.castView(view2, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    searchButtonView = view2;
    // The search button calls the same searchNews that the fragment's keyboard search action
    // calls.
    searchButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchNews();
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", ViewGroup.class);
    View view3;
    view3 = Utils.findRequiredView(view, R.id.search_key_word_clear, "field 'mKeyWordClear' and method 'keyWordClear'");
    target.mKeyWordClear = Utils.castView(view3, R.id.search_key_word_clear, "field 'mKeyWordClear'", ViewGroup.class);
    clearKeywordView = view3;
    clearKeywordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyWordClear();
      }
    });
    target.mDefaultHintImage = Utils.findRequiredViewAsType(view, R.id.default_hint_image, "field 'mDefaultHintImage'", ImageView.class);
    target.mNoresultHintImage = Utils.findRequiredViewAsType(view, R.id.no_result_hint_image, "field 'mNoresultHintImage'", ImageView.class);
    View view4;
    // back_icon has no field, so only its view is kept, in backIconView, for unbind() to detach
    // its listener.
    view4 = Utils.findRequiredView(view, R.id.back_icon, "method 'exit'");
    backIconView = view4;
    backIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHistoryListView = null;
    target.mHistoryListViewContainer = null;
    target.mNewsListView = null;
    target.mNoResultHint = null;
    target.mDefaultHint = null;
    target.mSearchEditText = null;
    target.mProgressBar = null;
    target.mSearchBtn = null;
    target.mContainer = null;
    target.mKeyWordClear = null;
    target.mDefaultHintImage = null;
    target.mNoresultHintImage = null;
    // Detaching goes through the stored views because the target's fields were nulled just above.
    searchEditTextView.setOnFocusChangeListener(null);
    searchEditTextView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    clearKeywordView.setOnClickListener(null);
    clearKeywordView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    // target is cleared last; its null value is what makes a repeated unbind() throw.
    this.target = null;
  }
}
