/*
 * Tints an activity's status bar. On Lollipop and later it sets the window's status bar color
 * directly. On KitKat it makes the status bar translucent, puts a tagged colored view of status
 * bar height into the decor view (replacing any earlier one), and makes the content root fit
 * system windows. White counts as no color: Lollipop leaves the bar unchanged, and KitKat draws a
 * faint dark scrim instead.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valrora.baca.util.ActivityUtil;

public class StatusBarUtil {

    /**
     * Mostly transparent black (alpha 0x20 of 0xFF) drawn on KitKat when the requested color is
     * white.
     */
    private static final int statusBarScrim = Color.parseColor("#20000000");

    public static void applyStatusBarColor(Activity activity, int backgroundColor) {
        // Returns without changes when ActivityUtil.isAlive reports false, and below when the
        // window is null.
        if (!ActivityUtil.isAlive(activity)) {
            return;
        }

        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With white requested, the bar keeps whatever color the theme or an earlier call set.
            if (backgroundColor != Color.WHITE) {
                window.setStatusBarColor(backgroundColor);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            int color = statusBarScrim;
            if (backgroundColor != Color.WHITE) {
                color = backgroundColor;
            }

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup decorView = (ViewGroup) window.getDecorView();

            // Removing the previous tagged view first means repeated calls never stack views; only
            // one "status_view" stays in the decor view.
            View statusBarView = decorView.findViewWithTag("status_view");
            if (null != statusBarView) {
                decorView.removeView(statusBarView);
            }

            decorView.addView(createStatusBarView(activity, color));

            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup childView = (ViewGroup) contentView.getChildAt(0);
            // Fitting system windows pads the first content child by the status bar height, so the
            // layout starts below the translucent bar. clipToPadding keeps children inside that
            // padding.
            childView.setFitsSystemWindows(true);
            childView.setClipToPadding(true);
        }

    }

    private static View createStatusBarView(Activity activity, int color) {
        // The platform status_bar_height dimension is looked up by name.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = activity.getResources().getDimensionPixelSize(id);

        final boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // A fullscreen window has no visible status bar, so the view gets zero height.
        if (fullScreen) {
            statusBarHeight = 0;
        }

        View statusBarView = new View(activity);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarView.setLayoutParams(params);

        statusBarView.setBackgroundColor(color);
        // This tag is what applyStatusBarColor searches for to remove the previous view.
        statusBarView.setTag("status_view");
        return statusBarView;
    }

}
