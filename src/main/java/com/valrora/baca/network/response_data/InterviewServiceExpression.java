/*
 * Gson target of interview/data; the three questions share one answer type.
 */
package com.valrora.baca.network.response_data;

import java.util.List;
import java.util.Map;

/**
 * The interview: its questions' texts and answers. The age texts are keyed by gender id.
 */
public class InterviewServiceExpression {
    public int Code;
    public String GenderDescription;
    public String GenderSubDescription;
    public List<InterviewOptionServiceExpression> Genders;
    /**
     * Filled from a JSON object whose keys are gender ids, so a lookup with a chosen gender
     * answer's Id gives that gender's age text; an unknown id gives null.
     */
    public Map<String, String> AgeDescriptions;
    public Map<String, String> AgeSubDescriptions;
    public List<InterviewOptionServiceExpression> Ages;
    public String InterestDescription;
    public List<InterviewOptionServiceExpression> Interests;
    public boolean GridMode;
}
