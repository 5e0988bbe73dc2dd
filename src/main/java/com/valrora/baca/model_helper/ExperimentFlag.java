/*
 * Lists experiment flags, each pairing a string key with an integer index.
 */
package com.valrora.baca.model_helper;

public enum ExperimentFlag {
    TEST_ITEM_MAIN_TAB_NEW_UI("main_tab_new_ui", 1);

    final String key;
    final int index;

    private ExperimentFlag(String key, int index) {
        this.key = key;
        this.index = index;
    }
}
