/*
 * Immutable value object whose equals and hashCode agree, so items can be compared and looked up
 * in collections.
 */
package com.valrora.baca.view;

/**
 * One tab of the bottom bar: its name and icon. Two items are equal when both match.
 */
public class BottomBarItem {
    public final String name;
    public final int iconResId;

    public BottomBarItem(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BottomBarItem)) {
            return false;
        }
        BottomBarItem other = (BottomBarItem) o;
        // name may be null, and two null names count as equal.
        return iconResId == other.iconResId && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike; a null name adds 0.
        return 31 * iconResId + (name == null ? 0 : name.hashCode());
    }
}
