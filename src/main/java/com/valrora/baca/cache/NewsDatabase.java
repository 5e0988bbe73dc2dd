/*
 * Opens the app's news.db SQLite file through one shared helper and leaves the schema work to
 * NewsItem. A fresh install gets createTables; a file at another version gets upgradeTables or
 * downgradeTables with the old and new numbers.
 */
package com.valrora.baca.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrora.baca.item.NewsItem;

/**
 * The local news store: the tables NewsItem defines (version 5 has all of NewsItem's upgrades).
 */
public final class NewsDatabase extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open of an older file;
     * lowering it calls onDowngrade.
     */
    private static final int VERSION = 5;
    private static NewsDatabase instance;

    private NewsDatabase(Context context) {
        super(context, "news.db", null, VERSION);
    }

    /**
     * synchronized, so concurrent first calls create only one helper.
     */
    public static synchronized NewsDatabase getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton never holds on to an activity that
            // passed itself in.
            instance = new NewsDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        NewsItem.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NewsItem.upgradeTables(db, oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        NewsItem.downgradeTables(db, oldVersion, newVersion);
    }
}
