package com.valrora.baca.model_helper;

import com.valrora.baca.network.response_data.CategoryServiceExpression;

import java.util.Comparator;

final class CategoryOrderComparator implements Comparator<CategoryServiceExpression> {
    CategoryOrderComparator() {
    }

    @Override
    public int compare(CategoryServiceExpression categoryServiceExpression, CategoryServiceExpression categoryServiceExpression2) {
        return compareByDefaultOrder(categoryServiceExpression, categoryServiceExpression2);
    }

    public int compareByDefaultOrder(CategoryServiceExpression categoryServiceExpression, CategoryServiceExpression categoryServiceExpression2) {
        int rightOrder = Integer.MIN_VALUE;
        // A null entry counts as Integer.MIN_VALUE, so nulls sort first and tie with an entry
        // whose DefaultOrder is MIN_VALUE.
        int leftOrder = categoryServiceExpression != null ? categoryServiceExpression.DefaultOrder : Integer.MIN_VALUE;
        if (categoryServiceExpression2 != null) {
            rightOrder = categoryServiceExpression2.DefaultOrder;
        }
        // Explicit comparison instead of subtraction, which could overflow for far-apart orders.
        return leftOrder == rightOrder ? 0 : leftOrder < rightOrder ? -1 : 1;
    }
}
