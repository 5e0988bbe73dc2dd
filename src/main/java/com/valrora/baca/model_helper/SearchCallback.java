/*
 * The list is raw-typed. SearchModel fills it with NewsItem objects, and an empty list means a
 * successful search with no hits.
 */
package com.valrora.baca.model_helper;

import java.util.List;

/**
 * The answer to SearchModel.search, on the main thread: the news found, or null when the search
 * failed.
 */
public interface SearchCallback {
    void onResult(List results);
}
