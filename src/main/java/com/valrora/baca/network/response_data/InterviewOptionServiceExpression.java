/*
 * Gson target for one interview answer, used alike for the gender, age and interest lists of the
 * interview.
 */
package com.valrora.baca.network.response_data;

/**
 * One answer of the interview. Gender, for an age answer, is the gender it is offered to (blank
 * for all).
 */
public class InterviewOptionServiceExpression {
    public String Id;
    public String Name;
    public String ImageUrl;
    public String Gender;
}
