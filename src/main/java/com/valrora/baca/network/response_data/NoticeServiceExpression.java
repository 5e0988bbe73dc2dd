/*
 * Gson target for one notice; CreatedAt is read as a long number.
 */
package com.valrora.baca.network.response_data;

/**
 * One notice of the notices list.
 */
public class NoticeServiceExpression {
    public long Id;
    public String Title;
    public String Content;
    public String Url;
    public long CreatedAt;
}
