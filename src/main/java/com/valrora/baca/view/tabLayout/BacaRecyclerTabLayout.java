/*
 * A RecyclerView laid out as one horizontal row. Whatever adapter is passed in supplies and binds
 * the tab views, and this class only fixes the layout direction.
 */
package com.valrora.baca.view.tabLayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal, scrolling row of tabs; the tabs come from the adapter that links it to a pager.
 */
public class BacaRecyclerTabLayout extends RecyclerView {

    public BacaRecyclerTabLayout(Context context) {
        this(context, null);
    }

    public BacaRecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The false means no reversed layout: the first adapter item sits at the start edge.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setUpWithAdapter(RecyclerView.Adapter<?> adapter) {
        setAdapter(adapter);
    }
}
