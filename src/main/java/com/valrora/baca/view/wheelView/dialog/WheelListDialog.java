/*
 * A dialog around a single-choice ListView that remembers the last tapped position and, on
 * confirm, reports that position and its item to up to two listeners before closing. Callers
 * configure it through chained builder methods before display(), and each setter has a
 * with-prefixed twin that simply forwards. setItems copies the caller's list into its own items
 * list, which the adapter, the tap handler and the confirm handler all read.
 */
package com.valrora.baca.view.wheelView.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.view.wheelView.common.WheelImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog to pick one item of a list (a country, with its flag). The item tapped is marked; the
 * confirm button hands it to the listeners and closes the dialog. The builder methods come under
 * two sets of names.
 */
public class WheelListDialog<T> extends Dialog {

    /**
     * Gets the picked index and the item's text.
     */
    public interface OnWheelVIewListener {
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Gets the picked index and item.
     */
    public interface OnSelectListener<T> {
        void onSelected(int index, T item);
    }

    private final List<T> items = new ArrayList<>();
    private final TextView title;
    private final ListView list;
    private final TextView confirm;
    /**
     * It starts at 0, so confirming without any tap or default reports the first item when the
     * list is not empty.
     */
    private int selectedIndex;
    private OnWheelVIewListener wheelListener;
    private OnSelectListener<T> selectListener;

    public WheelListDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_wheel_list);
        title = (TextView) findViewById(R.id.wheel_title);
        list = (ListView) findViewById(R.id.wheel_list);
        confirm = (TextView) findViewById(R.id.wheel_confirm);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounds check covers an empty list and an index from setDefaultIndex that
                // lies outside the items. In either case no listener is called, but the dialog
                // still closes.
                if (selectedIndex >= 0 && selectedIndex < items.size()) {
                    T item = items.get(selectedIndex);
                    if (wheelListener != null) {
                        // The text listener gets String.valueOf(item), which is the item's
                        // toString(): for a WheelImageItem that is its name, and for a null item
                        // the text "null".
                        wheelListener.onSelected(selectedIndex, String.valueOf(item));
                    }
                    if (selectListener != null) {
                        selectListener.onSelected(selectedIndex, item);
                    }
                }
                dismiss();
            }
        });
    }

    public void setListener(OnWheelVIewListener listener) {
        wheelListener = listener;
    }

    public void setOnSelectListener(OnSelectListener<T> listener) {
        selectListener = listener;
    }

    public WheelListDialog<T> setTitle(String text) {
        title.setText(text);
        return this;
    }

    public WheelListDialog<T> withTitle(String text) {
        return setTitle(text);
    }

    public WheelListDialog<T> setItems(List<T> newItems) {
        items.clear();
        // The caller's list is copied, so later changes to it do not reach the dialog; the adapter
        // is built on the internal copy.
        items.addAll(newItems);
        // android.R.layout.simple_list_item_single_choice is a single CheckedTextView, which is
        // why the row view can be cast to TextView below and why checked rows show a mark.
        list.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                T item = getItem(position);
                // Only WheelImageItem rows with a nonzero image get a picture on their left; other
                // item types show text alone.
                if (item instanceof WheelImageItem && ((WheelImageItem) item).getImageResId() != 0) {
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(((WheelImageItem) item).getImageResId(), 0, 0, 0);
                }
                return view;
            }
        });
        return this;
    }

    public WheelListDialog<T> withItems(List<T> newItems) {
        return setItems(newItems);
    }

    public WheelListDialog<T> setPositiveText(String text) {
        confirm.setText(text);
        return this;
    }

    public WheelListDialog<T> withConfirmText(String text) {
        return setPositiveText(text);
    }

    public WheelListDialog<T> setTextColor(int color) {
        confirm.setTextColor(color);
        return this;
    }

    public WheelListDialog<T> withConfirmTextColor(int color) {
        return setTextColor(color);
    }

    /**
     * Sets the list's height to this many rows.
     */
    public WheelListDialog<T> setVisibleItemCount(int count) {
        // The height is a row count times the wheel_item_height dimension, so 5 rows at 48 px each
        // make a 240 px list. The ListView must already have layout params, which it gets from the
        // inflated layout.
        list.getLayoutParams().height = count * getContext().getResources().getDimensionPixelSize(R.dimen.wheel_item_height);
        return this;
    }

    public WheelListDialog<T> withVisibleItemCount(int count) {
        return setVisibleItemCount(count);
    }

    /**
     * Whether the wheel wraps around at its ends; a plain list has no wrap-around, so this changes
     * nothing.
     */
    public WheelListDialog<T> setLoop(boolean loop) {
        return this;
    }

    public WheelListDialog<T> withCyclic(boolean cyclic) {
        return setLoop(cyclic);
    }

    public WheelListDialog<T> setDefaultIndex(int index) {
        // Three things are updated together: the index confirm will report, the checked mark, and
        // the scroll position that brings the row into view.
        selectedIndex = index;
        list.setItemChecked(index, true);
        list.setSelection(index);
        return this;
    }

    public WheelListDialog<T> withSelectedIndex(int index) {
        return setDefaultIndex(index);
    }

    public void display() {
        show();
    }
}
