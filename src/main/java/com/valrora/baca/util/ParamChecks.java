/*
 * Holds declarations only: a screen implements Checkable to return a map from extra key to
 * CheckItem and a login-state answer, and nothing in this class performs the checks.
 */
package com.valrora.baca.util;

import java.util.Map;

/**
 * What a screen declares about the extras it is started with: for each key whether it must be
 * there, its type and how it is checked.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    public interface Checkable {
        Map<String, CheckItem> validCheckItemMap();

        boolean checkLoginStatusIsOk();
    }

    public static final class CheckItem {
        public enum Mode {
            DEFAULT
        }

        public final boolean required;
        public final Class<?> type;
        public final Mode mode;

        /**
         * All three fields are final and public, so an item is fixed once built and is read
         * directly.
         */
        public CheckItem(boolean required, Class<?> type, Mode mode) {
            this.required = required;
            this.type = type;
            this.mode = mode;
        }
    }
}
