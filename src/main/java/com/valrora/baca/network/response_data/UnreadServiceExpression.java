/*
 * Gson target of comment/unread; Count is 0 when the key is missing.
 */
package com.valrora.baca.network.response_data;

/**
 * How many replies to a user's comments came since the user last read them.
 */
public class UnreadServiceExpression {
    public int Code;
    public int Count;
}
