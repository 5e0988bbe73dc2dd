/*
 * Checks that parseContentLink turns own-host urls into a page link (numeric id, optional
 * pageIndex) or a trending link (id and title), and gives null for other hosts and paths.
 */
package com.valrora.baca.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void parseContentLinkRoutesPageAndTrendingLinksOfOwnHostsOnly() {
        // Spaces around the url and an upper-case host are still accepted, and the pageIndex query
        // parameter is read as 4.
        PageLink page = CommonUtils.parseContentLink(" http://BACA.co.id/123?pageIndex=4 ");
        assertTrue(page instanceof PageIdLink);
        assertEquals(123, ((PageIdLink) page).newsId);
        assertEquals(4, page.pageIndex);

        // news.example is accepted as an own host, while elsewhere.example below is not.
        PageLink trending = CommonUtils.parseContentLink("http://news.example/trending/t7?title=Floods");
        assertTrue(trending instanceof TrendingLink);
        assertEquals("t7", ((TrendingLink) trending).trendingId);
        assertEquals("Floods", ((TrendingLink) trending).title);

        assertNull(CommonUtils.parseContentLink("http://elsewhere.example/123"));
        // A path that is not a number, or one with too many segments, gives null rather than an
        // exception.
        assertNull(CommonUtils.parseContentLink("http://baca.co.id/not-a-number"));
        assertNull(CommonUtils.parseContentLink("http://baca.co.id/a/b/c"));
    }
}
