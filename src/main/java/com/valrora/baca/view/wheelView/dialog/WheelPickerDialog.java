/*
 * A pick-one dialog built on the same layout as WheelListDialog, but it tracks the chosen item
 * rather than its index and also shows a cancel button. Taps store the tapped item. The positive
 * button hands the stored item to the single listener and closes, while the negative button only
 * closes. Items should be set before withSelectedItem, because that method finds the row to mark
 * by searching the items already set.
 */
package com.valrora.baca.view.wheelView.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jakarta.baca.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog to pick one item (a font size): the positive button hands the marked item to the
 * listener, the negative one just closes it. Each item shows its toString().
 */
public class WheelPickerDialog<T> extends Dialog {

    /**
     * Gets the item picked.
     */
    public interface OnSelectListener<T> {
        void onSelected(T item);
    }

    private final List<T> items = new ArrayList<>();
    private final TextView title;
    private final ListView list;
    private final TextView positive;
    private final TextView negative;
    /**
     * It stays null until a row is tapped or withSelectedItem is called, and the positive button
     * passes it on whatever it is.
     */
    private T selected;
    private OnSelectListener<T> listener;

    public WheelPickerDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_wheel_list);
        title = (TextView) findViewById(R.id.wheel_title);
        list = (ListView) findViewById(R.id.wheel_list);
        positive = (TextView) findViewById(R.id.wheel_confirm);
        negative = (TextView) findViewById(R.id.wheel_cancel);
        // The shared layout's cancel button is turned visible here, because this dialog offers a
        // way to close without choosing.
        negative.setVisibility(View.VISIBLE);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is looked up in the internal copy at the tapped position, which matches
                // the adapter because both use the same list.
                selected = items.get(position);
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no listener set, the positive button just closes the dialog.
                    listener.onSelected(selected);
                }
                dismiss();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnSelectListener(OnSelectListener<T> listener) {
        this.listener = listener;
    }

    public WheelPickerDialog<T> withTitle(String text) {
        title.setText(text);
        return this;
    }

    public WheelPickerDialog<T> withItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        // The adapter wraps the internal list, so each row shows the item's toString().
        list.setAdapter(new ArrayAdapter<T>(getContext(), android.R.layout.simple_list_item_single_choice, items));
        return this;
    }

    public WheelPickerDialog<T> withNegativeText(String text) {
        negative.setText(text);
        return this;
    }

    public WheelPickerDialog<T> withPositiveText(String text) {
        positive.setText(text);
        return this;
    }

    public WheelPickerDialog<T> withSelectedItem(T item) {
        selected = item;
        // indexOf compares with equals. An item not in the list is still stored as the selection
        // and reported on confirm, but no row is marked.
        int index = items.indexOf(item);
        if (index >= 0) {
            list.setItemChecked(index, true);
        }
        return this;
    }

    public void display() {
        show();
    }
}
