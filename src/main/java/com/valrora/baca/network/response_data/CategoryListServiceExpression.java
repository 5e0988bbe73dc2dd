/*
 * Gson target of the category/list answer: a status code and the categories.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

public class CategoryListServiceExpression {
    public int Code;
    public List<CategoryServiceExpression> List;
}
