/*
 * Gson target shared by news/list, news/keyword, news/favorites and news/search. A list key
 * missing from the JSON leaves its field null rather than empty, and SyncIndex then stays 0.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * A page of news, with the in-feed banners and the places of ads in it. HasMore tells whether a
 * later page exists; SyncIndex (favourites) is the next page, -1 after the last.
 */
public class NewsListServiceExpression {
    public int Code;
    public List<NewsServiceExpression> List;
    public List<BannerServiceExpression> Banners;
    public List<Integer> AdPositions;
    public boolean HasMore;
    public int SyncIndex;
}
