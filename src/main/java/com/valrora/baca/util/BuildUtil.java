/*
 * Wraps the generated BuildConfig.DEBUG constant behind one method.
 */
package com.valrora.baca.util;

import com.jakarta.baca.BuildConfig;

/**
 * Whether this is a debug (development) build.
 */
public final class BuildUtil {
    private BuildUtil() {
    }

    public static boolean isDebugBuild() {
        return BuildConfig.DEBUG;
    }
}
