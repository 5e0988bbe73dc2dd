/*
 * Mutable holder tying a FeatureModel to one CategoryItem and an Integer index, both null until a
 * caller sets them.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.CategoryItem;

final class CategoryRequestHolder {
    CategoryItem item;
    final FeatureModel owner;
    Integer index;

    CategoryRequestHolder(FeatureModel featureModel) {
        this.owner = featureModel;
        this.item = null;
        this.index = null;
    }
}
