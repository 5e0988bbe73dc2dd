/*
 * Robolectric test of NewsItem's SQLite storage on an in-memory database. The database starts from
 * a hand-made older schema and is upgraded before any rows are written. Items are built from
 * server expressions through a helper. The test checks that tags, related ids and banners survive
 * a save and load. It also checks that deleteExcept prunes both news rows and banners.
 */
package com.valrora.baca.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import com.valrora.baca.network.response_data.NewsServiceExpression;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {
    /**
     * Builds an article with two keywords and one related item whose id is id + 1, so item 7
     * relates to 8; .first takes the item from the returned pair.
     */
    private static NewsItem parse(long id, String title) {
        NewsServiceExpression exp = new NewsServiceExpression();
        exp.NewsId = id;
        exp.Type = ItemType.Article.getTypeId();
        exp.Title = title;
        exp.Keywords = Arrays.asList("city", "park");
        NewsServiceExpression relative = new NewsServiceExpression();
        relative.NewsId = id + 1;
        relative.Title = "related";
        exp.RelativeNews = Collections.singletonList(relative);
        return NewsItem.fromExpression(exp, false, true).first;
    }

    @Test
    public void rowsOfAnUpgradedStoreAreWrittenReadBackAndPruned() {
        // A null path makes an in-memory database that disappears with the test.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // A version 2 store: the news table without the tag and relative-url columns, no banner table.
        db.execSQL("CREATE TABLE news_table(n_id INTEGER PRIMARY KEY, n_type_id INTEGER, n_title TEXT, "
                + "n_abstract TEXT, n_image_list TEXT, n_video TEXT, n_create_time INTEGER, n_source_url TEXT, "
                + "n_source_media TEXT, n_comment_count INTEGER, n_like_count INTEGER, n_dislike_count INTEGER, "
                + "n_is_display_ad INTEGER, n_is_send_traffic INTEGER, n_ignore_type_list TEXT, "
                + "n_relative_news_id_list TEXT, n_page_id TEXT, n_page_index INTEGER, n_is_like INTEGER, "
                + "n_is_dislike INTEGER, n_download_time INTEGER, n_has_read INTEGER, n_is_favorite INTEGER)");
        // Upgrading from 2 to 5 must add the missing columns and the banner table, or the saves
        // below fail.
        NewsItem.upgradeTables(db, 2, 5);

        NewsItem.saveAll(db, new HashSet<>(Arrays.asList(parse(7, "City opens park"), parse(9, "Other"),
                NewsItem.createBanner("img", "http://baca.co.id/7", "p1"))));
        NewsItem read = NewsItem.loadById(db, 7);
        assertEquals("City opens park", read.getTitle());
        assertEquals(Arrays.asList("city", "park"), read.getTags());
        // The related id written from the expression, 7 + 1 = 8, is read back as a long.
        assertEquals(Collections.singletonList(8L), read.getRelativeNewsIds());
        // The banner is stored under its page id, p1.
        assertEquals(1, NewsItem.loadBannersByPageIds(db, Collections.singleton("p1")).size());

        // Only id 9 is kept; item 7 and the banner are removed.
        NewsItem.deleteExcept(db, Collections.singleton(9L));
        assertNull(NewsItem.loadById(db, 7));
        // Asking for 7 and 9 returns only the surviving item 9.
        assertEquals(1, NewsItem.loadByIds(db, new HashSet<>(Arrays.asList(7L, 9L))).size());
        assertEquals(0, NewsItem.loadBannersByPageIds(db, Collections.singleton("p1")).size());
    }
}
