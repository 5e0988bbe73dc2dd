/*
 * Enum with a single constant, TEST_ITEM_XXX, holding the label "xxx" and enabled set to false.
 */
package com.valrora.baca.model_helper;

public enum TestItemKind {
    TEST_ITEM_XXX("xxx", false);

    private final String label;
    private final boolean enabled;

    private TestItemKind(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
}
