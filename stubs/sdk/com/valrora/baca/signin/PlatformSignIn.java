package com.valrora.baca.signin;

import android.text.TextUtils;

import com.valrora.baca.item.AccountPlatform;
import com.valrora.baca.item.AdRecord;

/**
 * Stand-in for the Facebook, Google and Twitter sign-in SDKs behind AccountPlatform, which can't
 * be had here. It talks to no platform and claims no platform identity: the account is only the
 * name the user typed on the login screen, under an id marked as entered by hand.
 */
public final class PlatformSignIn {
    /** Starts every id this stand-in makes, so that none can pass for a platform's own id. */
    public static final String ID_PREFIX = "entered:";

    private PlatformSignIn() {
    }

    /**
     * The device's account signed in on the chosen platform under the entered name, or null when
     * the name is blank (the login screen's failure case).
     */
    public static AdRecord signIn(AdRecord device, AccountPlatform platform, String enteredName) {
        if (device == null || platform == null || TextUtils.isEmpty(enteredName)
                || TextUtils.isEmpty(enteredName.trim())) {
            return null;
        }
        String name = enteredName.trim();
        // Lowercasing gives "Ann" and "ann" one id, while the shown name keeps the typed case,
        // unlike a platform's own per-account id.
        return device.withLogin(platform, ID_PREFIX + name.toLowerCase(), name, null, null);
    }
}
