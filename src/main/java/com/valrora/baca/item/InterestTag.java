/*
 * Immutable holder for one answer the user can pick, built directly or from the server's interview
 * option expression; InterviewOption extends it for the splash interview.
 */
package com.valrora.baca.item;

import com.valrora.baca.network.response_data.InterviewOptionServiceExpression;

/**
 * An answer the user can pick in the interview or the in-feed interest row: its id (what is sent
 * back), name and picture.
 */
public class InterestTag {
    private final String id;
    private final String name;
    private final String imageUrl;

    public InterestTag(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * Copies Id, Name and ImageUrl unchanged, so null fields stay null; a null exp throws.
     */
    public static InterestTag fromExpression(InterviewOptionServiceExpression exp) {
        return new InterestTag(exp.Id, exp.Name, exp.ImageUrl);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
