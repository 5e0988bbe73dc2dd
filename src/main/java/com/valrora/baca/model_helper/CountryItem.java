/*
 * Immutable value object: the fields are set once in the constructor and only read through
 * getters. It defines no equals or hashCode.
 */
package com.valrora.baca.model_helper;

/**
 * A country the news can be picked for: its id, ISO code and name.
 */
public class CountryItem {
    private final int id;
    private final String code;
    private final String name;

    public CountryItem(int id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
