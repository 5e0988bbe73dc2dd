/*
 * Gson target of notice/list: status code and the notices.
 */
package com.valrora.baca.network.response_data;

import java.util.List;

/**
 * The notices, newest first.
 */
public class NoticeListServiceExpression {
    public int Code;
    public List<NoticeServiceExpression> List;
}
