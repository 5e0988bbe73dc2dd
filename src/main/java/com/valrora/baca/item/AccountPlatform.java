/*
 * Stored by constant name in AdRecord JSON, so a record saved with a renamed constant reads back
 * as null.
 */
package com.valrora.baca.item;

/**
 * The sign-in platforms an account can be linked to.
 */
public enum AccountPlatform {
    FACEBOOK,
    GOOGLE,
    TWITTER
}
