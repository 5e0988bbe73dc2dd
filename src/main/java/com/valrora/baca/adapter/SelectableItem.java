/*
 * Pairs an InterestTag with a mutable selected flag; only the flag can change after construction.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.InterestTag;

/**
 * An interest tag with its selected state. Two entries are equal when they hold the same tag.
 */
public class SelectableItem {
    private final InterestTag item;
    private boolean selected;

    public SelectableItem(InterestTag item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    public InterestTag getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Compares tags by reference, so two separate InterestTag objects with equal content are
        // different entries; hashCode uses the identity hash to match.
        return o instanceof SelectableItem && ((SelectableItem) o).item == item;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(item);
    }
}
