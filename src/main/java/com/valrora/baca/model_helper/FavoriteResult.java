/*
 * Filled by resolveFavorites: every id goes to favorites, and each also lands in exactly one of
 * items or pending, in the ids' order.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites read back from the local store: favorites are the ids in order, items the stored
 * news among them, pending the ids that had no stored news. code is -1 when the read failed.
 */
final class FavoriteResult {
    int code;
    List<Long> favorites = new ArrayList<>();
    List<NewsItem> items = new ArrayList<>();
    List<Long> pending = new ArrayList<>();
}
