/*
 * Gson target of feedback/submit, interview/submit and track/event.
 */
package com.valrora.baca.network.response_data;

/**
 * A bare answer: Code 0 for success, else a code and a message.
 */
public class ResultServiceExpression {
    public int Code;
    public String Message;
}
