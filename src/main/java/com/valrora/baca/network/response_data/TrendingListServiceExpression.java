/*
 * Gson target of trending/list: status code and the trending topics.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

public class TrendingListServiceExpression {
    public int Code;
    public List<TrendingServiceExpression> List;
}
