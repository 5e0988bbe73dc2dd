/*
 * Gson target of the advertisement answer; the List field is read from the JSON key "List".
 */
package com.valrora.baca.network.response_data;

/**
 * The ads of one place; Expire is how long they stay valid, in seconds.
 */
public class AdvertisementListServiceExpression {
    public java.util.List<AdvertisementServiceExpression> List;
    public int Expire;
}
