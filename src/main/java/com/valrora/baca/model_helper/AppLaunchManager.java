/*
 * Runs the main screen's start-up work and owns the in-app update flow. handleLaunch records a
 * version change, starts the notice and unread-comment loads, then calls checkUpdate. checkUpdate
 * fetches the update record on a network thread and stores it as JSON in AppPreferences; back on
 * the main thread it tells the one-shot listener and may call offerUpdate. offerUpdate and
 * downloadUpdate reread the stored record, and downloadId links downloadUpdate with isDownloading
 * so no second download starts while one is active.
 */
package com.valrora.baca.model_helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.jakarta.baca.BuildConfig;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.AppUpdateServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

/**
 * What happens when the main screen starts: the version bookkeeping (the version upgraded from,
 * which the prompts read), the notices and unread replies for the red dots, and the check for a
 * newer release against the server's app-update record, which is kept in AppPreferences. A newer
 * release is offered in a dialog; accepting it downloads the file with the DownloadManager.
 */
public final class AppLaunchManager {
    private static final AppLaunchManager instance = new AppLaunchManager();

    private final Gson gson = new Gson();
    /**
     * One-shot listener, read and cleared on the main thread when a check finishes, so it hears
     * only the next result.
     */
    private UpdateCheckListener checkUpdateCallback;
    /**
     * Id of the last queued download, -1 before any; it lives only in memory, so after a restart
     * isDownloading reports false.
     */
    private long downloadId = -1;

    private AppLaunchManager() {
    }

    public static AppLaunchManager getInstance() {
        return instance;
    }

    /**
     * Runs the start-up work for the main screen. The update check is a quiet one unless
     * manual is set.
     */
    public void handleLaunch(Fragment fragment, boolean manual) {
        AppPreferences prefs = AppPreferences.getInstance();
        int current = prefs.getCurrentAppVersion();
        // Only a change of version code is recorded: fromAppVersion becomes the previously stored
        // code, e.g. 12 when moving from 12 to 13, and stays at that value until the next change.
        if (current != BuildConfig.VERSION_CODE) {
            prefs.setFromAppVersion(current);
            prefs.setCurrentAppVersion(BuildConfig.VERSION_CODE);
        }
        // Both loads are started with null callbacks, so their results reach the screen only
        // through their own models.
        BannerModel.getInstance().loadNotices(null);
        PersonalNotifyChecker.checkUnreadComments(null);
        checkUpdate(fragment, manual);
    }

    /** Sets the listener of the next update check's result. */
    public void setCheckUpdateCallback(UpdateCheckListener callback) {
        checkUpdateCallback = callback;
    }

    /** The last app-update record the server sent, or null. */
    public AppUpdateServiceExpression getUpdateRecord() {
        try {
            // Gson returns null for missing text and throws on malformed JSON; both cases end as
            // null here.
            return gson.fromJson(AppPreferences.getInstance().getAppUpdateInfo(), AppUpdateServiceExpression.class);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasUpdate() {
        AppUpdateServiceExpression record = getUpdateRecord();
        // Only a strictly higher version code than this build counts as newer; an equal code
        // counts as current.
        return record != null && record.VersionCode > BuildConfig.VERSION_CODE;
    }

    /**
     * Asks the server for its latest release and keeps the record. A newer one is offered in a
     * dialog over the fragment's activity. The listener set by setCheckUpdateCallback hears the
     * result, and is then dropped.
     */
    public void checkUpdate(final Fragment fragment, final boolean manual) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                AdRecord account = AccountHelper.getInstance().getAccount();
                AppUpdateServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().fetchAppUpdate(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()),
                            BuildConfig.VERSION_CODE).execute().body();
                } catch (Exception e) {
                    result = null;
                }
                // Only a successful reply replaces the stored record; after a failure the previous
                // record stays.
                final boolean success = result != null && ResponseValidator.isSuccess(result.Code);
                if (success) {
                    AppPreferences.getInstance().setAppUpdateInfo(gson.toJson(result));
                }
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        // hasUpdate reads the record just stored, and success is also required, so
                        // a failed check never offers an older stored record.
                        boolean newer = success && hasUpdate();
                        // The listener is cleared before it is called, so a listener set from
                        // inside the callback is kept for the next check.
                        UpdateCheckListener callback = checkUpdateCallback;
                        checkUpdateCallback = null;
                        if (callback != null) {
                            callback.onUpdateChecked(success, newer);
                        }
                        // No dialog is shown while a download from this session is pending,
                        // running or paused.
                        if (newer && !isDownloading()) {
                            offerUpdate(fragment);
                        }
                    }
                });
            }
        });
    }

    void offerUpdate(Fragment fragment) {
        // A null fragment, a fragment without an activity, or a finishing activity skips the
        // dialog, because a dialog needs a live window.
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppUpdateServiceExpression record = getUpdateRecord();
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.update_available_title, record.VersionName))
                .setMessage(record.Description)
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button acts; the negative button just closes the
                        // dialog.
                        downloadUpdate();
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    /** Downloads the release of the kept record. */
    public void downloadUpdate() {
        AppUpdateServiceExpression record = getUpdateRecord();
        // Stops on a missing record or url, and when a download is already active, so a second one
        // is never queued.
        if (record == null || record.Url == null || isDownloading()) {
            return;
        }
        DownloadManager manager = (DownloadManager) BacaApp.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // When getSystemService returns null, nothing is queued and downloadId keeps its old
        // value.
        if (manager != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(record.Url));
            request.setTitle(record.VersionName);
            // enqueue returns the id that isDownloading later queries; the notification title is
            // the version name.
            downloadId = manager.enqueue(request);
        }
    }

    /** Whether a download started by downloadUpdate is still pending or running. */
    public boolean isDownloading() {
        if (downloadId < 0) {
            return false;
        }
        DownloadManager manager = (DownloadManager) BacaApp.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return false;
        }
        // Queries by the stored id; a download that has been removed gives an empty cursor and
        // counts as not downloading.
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            if (!cursor.moveToFirst()) {
                return false;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Paused counts as downloading; a finished or failed download ends this state, so a
            // later check may offer the release again.
            return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED;
        } finally {
            // Closing in finally releases the cursor on every return path, including the early
            // false.
            cursor.close();
        }
    }
}
