/*
 * Maps each search type to the int id sent with a search, and back again.
 */
package com.valrora.baca.model_helper;

/**
 * What a search looks in: all news, or videos only. The id is the search's type parameter.
 */
public enum SearchType {
    All(0),
    Video(1);

    private final int id;

    SearchType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the same value as getId.
     */
    public int getValue() {
        return id;
    }

    /** All for an unknown id. */
    public static SearchType fromId(int id) {
        // A linear scan over the constants; any other id yields All.
        for (SearchType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        return All;
    }
}
