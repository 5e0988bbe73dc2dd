/*
 * Gson target for one category entry; fields take their JSON keys' names, and absent numbers or
 * flags default to 0 or false.
 */
package com.valrora.baca.network.response_data;

/**
 * One category: Type is a HumorCategoryType value; IsDefault puts it in the user's own list when
 * nothing was saved yet.
 */
public class CategoryServiceExpression {
    public long Id;
    public String Name;
    public int Type;
    public int DefaultOrder;
    public boolean IsDefault;
}
