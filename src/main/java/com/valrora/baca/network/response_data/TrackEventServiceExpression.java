/*
 * Serialized by Gson into one element of the track/event body, with keys named as the fields.
 */
package com.valrora.baca.network.response_data;

/**
 * One tracked event as sent to the server.
 */
public class TrackEventServiceExpression {
    public String Category;
    public String Action;
    public long Time;
    public String Label;
}
