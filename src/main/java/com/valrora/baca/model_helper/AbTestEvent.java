/*
 * Lists the A/B events that can be logged. Each is tied to the ExperimentFlag whose group
 * AbTestModel.logEvent reports with it, and every current event belongs to the main tab
 * experiment.
 */
package com.valrora.baca.model_helper;

/**
 * The events of the A/B tests, each belonging to the experiment it measures.
 */
public enum AbTestEvent {
    TEST_EVENT_MAIN_TAB_NORMAL_NEWS_SWITCH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI),
    TEST_EVENT_MAIN_TAB_NORMAL_NEWS_REFRESH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI),
    TEST_EVENT_MAIN_TAB_HUMOR_NEWS_SWITCH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI),
    TEST_EVENT_MAIN_TAB_HUMOR_NEWS_REFRESH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI),
    TEST_EVENT_MAIN_TAB_VIDEO_NEWS_SWITCH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI),
    TEST_EVENT_MAIN_TAB_VIDEO_NEWS_REFRESH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI),
    TEST_EVENT_MAIN_TAB_PERSONAL_SWITCH(ExperimentFlag.TEST_ITEM_MAIN_TAB_NEW_UI);

    /**
     * Package-private so AbTestModel can read the experiment's key and group when logging.
     */
    final ExperimentFlag flag;

    AbTestEvent(ExperimentFlag flag) {
        this.flag = flag;
    }
}
