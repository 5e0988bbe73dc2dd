/*
 * Gson target of news/detail. The body comes separately in Content, and CategoryIds holds the JSON
 * numbers as Long values.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * One news item with its related news, its body text and the ids of the categories it is in.
 */
public class NewsDetailServiceExpression {
    public int Code;
    public NewsServiceExpression News;
    public String Content;
    public List<Long> CategoryIds;
}
