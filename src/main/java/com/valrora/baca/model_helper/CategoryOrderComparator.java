/*
 * Orders CategoryServiceExpression values by ascending DefaultOrder, treating a null entry as
 * Integer.MIN_VALUE so nulls sort first and two nulls compare equal.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.network.response_data.CategoryServiceExpression;

import java.util.Comparator;

final class CategoryOrderComparator implements Comparator<CategoryServiceExpression> {
    CategoryOrderComparator() {
    }

    @Override
    public int compare(CategoryServiceExpression left, CategoryServiceExpression right) {
        return compareByDefaultOrder(left, right);
    }

    public int compareByDefaultOrder(CategoryServiceExpression left, CategoryServiceExpression right) {
        int rightOrder = Integer.MIN_VALUE;
        int leftOrder = left != null ? left.DefaultOrder : Integer.MIN_VALUE;
        if (right != null) {
            rightOrder = right.DefaultOrder;
        }
        // Compares rather than subtracts because either side may be MIN_VALUE: for left 5 and
        // right null, 5 - MIN_VALUE would overflow to a negative number, while this returns 1.
        return leftOrder == rightOrder ? 0 : leftOrder < rightOrder ? -1 : 1;
    }
}
