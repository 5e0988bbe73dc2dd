package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * A page of news. HasMore tells whether a later page exists.
 */
public class NewsListServiceExpression {
    public int Code;
    public List<NewsServiceExpression> List;
    public List<BannerServiceExpression> Banners;
    public boolean HasMore;
    public int SyncIndex;
}
