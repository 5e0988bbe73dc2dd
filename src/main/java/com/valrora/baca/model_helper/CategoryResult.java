/*
 * Mutable holder; with nothing stored, items stays an empty list and pages stays 0.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A category's news read back from the local store and the number of pages they fill.
 */
final class CategoryResult {
    List<NewsItem> items = new ArrayList<>();
    int pages;
}
