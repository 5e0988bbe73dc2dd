/*
 * An immutable category with an id, a trimmed name and a type. fromExpression maps a server answer
 * and returns null when the type value is not recognised. equals compares id and name while
 * hashCode uses only the id, so equal items share a hash.
 */
package com.valrora.baca.item;

import com.valrora.baca.network.response_data.CategoryServiceExpression;

/**
 * A news category. DEFAULT is the home tab's first news category and VIDEO the first video
 * category; the server's seed data uses the same ids.
 */
public final class CategoryItem {
    public static final CategoryItem DEFAULT = new CategoryItem(1, "", HumorCategoryType.News);
    public static final CategoryItem VIDEO = new CategoryItem(20, "", HumorCategoryType.Video);

    private final long id;
    private final String name;
    private final HumorCategoryType type;

    public CategoryItem(long id, String name, HumorCategoryType type) {
        this.id = id;
        // Null becomes empty and surrounding whitespace is trimmed, so " Sport " and "Sport"
        // compare equal.
        this.name = name == null ? "" : name.trim();
        this.type = type;
    }

    /** Null when the type is unknown. */
    public static CategoryItem fromExpression(CategoryServiceExpression exp) {
        HumorCategoryType type = exp == null ? null : HumorCategoryType.fromValue(exp.Type);
        // exp is non-null on this branch, because a null exp gives a null type.
        return type == null ? null : new CategoryItem(exp.Id, exp.Name, type);
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public HumorCategoryType getType() {
        return type;
    }

    /** Same id and name, same category: a renamed one is a change. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CategoryItem && ((CategoryItem) other).id == id && ((CategoryItem) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(id).hashCode();
    }
}
