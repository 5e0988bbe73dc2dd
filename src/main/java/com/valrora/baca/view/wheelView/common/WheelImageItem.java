/*
 * Immutable value for one pickable row. WheelListDialog reads the image resource to put a picture
 * beside the text, and ArrayAdapter shows toString(), which is the name.
 */
package com.valrora.baca.view.wheelView.common;

/**
 * One row of a wheel list: a name, a picture (0 for none) and the id it stands for.
 */
public class WheelImageItem {
    private final int id;
    private final int imageResId;
    private final String name;

    public WheelImageItem(String name, int imageResId, int id) {
        this.name = name;
        this.imageResId = imageResId;
        this.id = id;
    }

    /**
     * Takes the same three values in a different order. An int-int-String call and a
     * String-int-int call both end in the same object.
     */
    public WheelImageItem(int id, int imageResId, String name) {
        this(name, imageResId, id);
    }

    public int getId() {
        return id;
    }

    public int getImageResId() {
        return imageResId;
    }

    @Override
    public String toString() {
        return name;
    }
}
