/*
 * Keeps the offered reasons and the ticked subset in two lists. setIgnoreTypes replaces both, a
 * grid tap toggles one reason in the ticked list, and ReasonAdapter draws each cell as selected
 * when its text is in that list. ButterKnife binds both views and the submit click inside the
 * constructor, before the grid is used. Submit hands the listener a copy of the ticked reasons and
 * then dismisses.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakarta.baca.R;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * "Not interested" popup: the user ticks any of the news item's ignore reasons and submits. The
 * listener gets the ticked reasons (possibly none) and the popup closes.
 */
public class IgnoreNewsPopup extends PopupWindow {

    /**
     * Told when the user submits the popup.
     */
    public interface OnIgnoreListener {
        void onIgnore(List<String> reasons);
    }

    @BindView(R.id.ignore_submit)
    protected TextView mSubmit;
    @BindView(R.id.ignore_reason_grid)
    protected GridView mReasonGrid;

    private final LayoutInflater inflater;
    /**
     * Reasons are matched by text, so two equal reason strings share one tick.
     */
    private final List<String> reasons = new ArrayList<>();
    /**
     * Ticked reasons in tap order, not grid order.
     */
    private final List<String> selected = new ArrayList<>();
    private final ReasonAdapter reasonAdapter = new ReasonAdapter();
    private OnIgnoreListener listener;

    public IgnoreNewsPopup(Activity activity) {
        inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.popup_ignore_news, null);
        // Must run before mReasonGrid is used below, since the field is null until bound.
        ButterKnife.bind(this, v);
        setContentView(v);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives taps and the back key; with the transparent background
        // set below, an outside touch or back dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mReasonGrid.setAdapter(reasonAdapter);
        mReasonGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String reason = reasons.get(position);
                // remove returns false when the reason was not ticked, so one call both unticks
                // and detects; a second tap on the same cell unticks it again.
                if (!selected.remove(reason)) {
                    selected.add(reason);
                }
                // The grid is redrawn so the tapped cell's selected state updates.
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setIgnoreTypes(List<String> types) {
        reasons.clear();
        // Ticks are cleared with the reasons, so each new set of reasons starts with none ticked.
        selected.clear();
        // Null types behave as an empty list.
        if (types != null) {
            reasons.addAll(types);
        }
        // The grid is hidden when there are no reasons; submitting then passes an empty list.
        mReasonGrid.setVisibility(reasons.isEmpty() ? View.GONE : View.VISIBLE);
        reasonAdapter.notifyDataSetChanged();
    }

    public void setOnIgnoreListener(OnIgnoreListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor) {
        // showAtLocation can throw when the anchor's window is gone, for example while the
        // activity finishes; the error is swallowed and nothing is shown.
        try {
            // Centred on the anchor's root view, so the anchor's own position does not matter.
            showAtLocation(anchor.getRootView(), Gravity.CENTER, 0, 0);
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.ignore_submit)
    public void submit() {
        if (listener != null) {
            // A copy, so later taps or setIgnoreTypes do not change the list the listener
            // received.
            listener.onIgnore(new ArrayList<>(selected));
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    /**
     * Reads the popup's lists directly, so it must be notified after every change to them.
     */
    private class ReasonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids are not stable across setIgnoreTypes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given; the item layout's root must be a TextView or the cast
            // fails.
            TextView view = (TextView) (convertView != null ? convertView
                    : inflater.inflate(R.layout.item_ignore_reason, parent, false));
            String reason = reasons.get(position);
            view.setText(reason);
            // Selected state is set on every bind, so a recycled cell never keeps another reason's
            // tick.
            view.setSelected(selected.contains(reason));
            return view;
        }
    }
}
