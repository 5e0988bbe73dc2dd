/*
 * Reads the display metrics once, when the class is first loaded, and keeps them in public static
 * fields.
 */
package com.valrora.baca.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels and its density, read once.
 */
public final class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    static {
        // Values are never refreshed, so they don't follow a later rotation or size change; the
        // fields are not final, so any code may overwrite them.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    private ScreenUtil() {
    }
}
