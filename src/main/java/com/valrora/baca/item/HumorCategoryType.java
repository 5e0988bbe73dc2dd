/*
 * Maps the server's numeric category Type to the kind that picks a tab, and fromValue does the
 * reverse lookup.
 */
package com.valrora.baca.item;

/**
 * The kind of a category, which decides the tab that shows it. The value is the category Type the
 * server sends.
 */
public enum HumorCategoryType {
    News(0),
    Trending(1),
    Video(2),
    FunnyPictures(3),
    Joke(4),
    AppWall(5);

    private final int value;

    HumorCategoryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the same number as getValue.
     */
    public int getId() {
        return value;
    }

    /** Null for an unknown value. */
    public static HumorCategoryType fromValue(int value) {
        // Linear scan over the six constants; a number outside 0 to 5, e.g. 6 or -1, yields null,
        // which callers must handle.
        for (HumorCategoryType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
