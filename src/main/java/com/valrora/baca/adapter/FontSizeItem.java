/*
 * One choice in a font size list: value and label are fixed when the item is built, and only the
 * selected flag can change later.
 */
package com.valrora.baca.adapter;

/**
 * One font size of the settings picker: the stored size as text ("6", "10", "16") and its label.
 */
public class FontSizeItem {
    private final String value;
    private final String label;
    /**
     * Changes through setSelected, so a picker can move the mark without making new items.
     */
    private boolean selected;

    public FontSizeItem(String value, String label, boolean selected) {
        this.value = value;
        this.label = label;
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The label is returned so that views which show toString, such as an ArrayAdapter's default
     * rows, display the label and not the stored value.
     */
    @Override
    public String toString() {
        return label;
    }
}
