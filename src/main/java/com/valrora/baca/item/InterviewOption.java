/*
 * Subtype of InterestTag used for splash interview answers; it adds no state of its own.
 */
package com.valrora.baca.item;

import com.valrora.baca.network.response_data.InterviewOptionServiceExpression;

/**
 * An answer of the splash interview (gender, age or interest).
 */
public class InterviewOption extends InterestTag {
    public InterviewOption(String id, String name, String imageUrl) {
        super(id, name, imageUrl);
    }

    /**
     * Makes the same copy as InterestTag.fromExpression, but the result is typed as
     * InterviewOption.
     */
    public static InterviewOption fromExpression(InterviewOptionServiceExpression exp) {
        return new InterviewOption(exp.Id, exp.Name, exp.ImageUrl);
    }
}
