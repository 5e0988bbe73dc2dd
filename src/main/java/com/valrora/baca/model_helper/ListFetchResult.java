/*
 * list is the same SparseArray object as adsByPosition, not a copy, so a write through either name
 * shows in both; code and status are separate fields.
 */
package com.valrora.baca.model_helper;

import android.util.SparseArray;

import com.valrora.baca.item.AdItem;

/**
 * Outcome of an own-ad list fetch (NativeAdCache.fetchAdListFromNetwork): status 0 on success,
 * the ads keyed by their index in the server's answer, and how long they stay valid. The detail
 * and splash fetches read the same outcome as code and list.
 */
class ListFetchResult {
	int status;
	int code;
	int expireSeconds;
	final SparseArray<AdItem> adsByPosition = new SparseArray<>();
	final SparseArray<AdItem> list = adsByPosition;
}
