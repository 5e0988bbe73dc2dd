/*
 * Static helpers used by the screens. isAlive and isFragmentAlive let callers skip UI work on a
 * screen that is closing or gone. The dialog helpers wrap AlertDialog and ProgressDialog with the
 * app's own strings. The toast helpers show fixed messages through the application context, so
 * they need no activity. dpToPx and formatSize do unit conversions.
 */
package com.valrora.baca.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;

import java.util.Locale;

/**
 * Small screen helpers: liveness checks, dialogs, toasts and unit conversions.
 */
public final class ActivityUtil {
    /**
     * Private so the class is only used through its static methods.
     */
    private ActivityUtil() {
    }

    public static boolean isAlive(Activity activity) {
        // A finishing activity counts as dead too, so work started during its teardown is skipped
        // as well.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * True while the fragment is added to a live activity.
     */
    public static boolean isFragmentAlive(Fragment fragment) {
        // getActivity is null once the fragment is detached, and isAlive treats null as not alive.
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isAlive(fragment.getActivity());
    }

    public static int dpToPx(float dp) {
        // Scales by screen density and rounds to the nearest pixel: 16dp at density 2.0 gives 32,
        // and 0.75dp at density 3.0 gives 2.25, which rounds to 2.
        return Math.round(dp * BacaApp.getApplication().getResources().getDisplayMetrics().density);
    }

    /**
     * Bytes as text: 512 gives "512 B", 1536 gives "1.5 KB", 3 * 1024 * 1024 gives "3.0 MB".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language. Just under
            // a megabyte stays in KB: 1048575 bytes gives 1023.999, printed as "1024.0 KB".
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    public static ProgressDialog createProgressDialog(Activity activity) {
        // The dialog is returned unshown; the caller shows and dismisses it. Touching outside does
        // not close it, but the back key still can.
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showAlert(Activity activity, String title, String message) {
        // A null listener means the button only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.yes, null).show();
    }

    public static void showConfirmDialog(Activity activity, String title, String message,
                                         DialogInterface.OnClickListener confirmListener,
                                         DialogInterface.OnClickListener cancelListener) {
        // Either listener may be null, and that button then just dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.yes, confirmListener)
                .setNegativeButton(R.string.no, cancelListener).show();
    }

    public static void showNetworkError() {
        toast(R.string.network_error);
    }

    public static void showLoadError() {
        toast(R.string.load_error);
    }

    public static void showFailureTip() {
        toast(R.string.failure_tip);
    }

    public static void showRequestFailedTip() {
        toast(R.string.request_failed);
    }

    private static void toast(int resId) {
        // The application context keeps these toasts working after the calling activity has gone.
        // Toast needs a thread with a Looper, so these helpers belong on the main thread.
        Toast.makeText(BacaApp.getApplication(), resId, Toast.LENGTH_SHORT).show();
    }
}
