/*
 * Gathers the user's settings behind one lazily built instance. Every getter reads AppPreferences
 * directly, and every setter writes it and then notifies the listeners on the main thread. The
 * font size drives applyStyle, which rescales a text view from a base size remembered on the view
 * itself. Cache clearing frees image memory at once, then deletes files and remeasures on a worker
 * task before notifying. Feedback goes to the server on a network task, with the answer returned
 * on the main thread.
 */
package com.valrora.baca.model_helper;

import android.util.TypedValue;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.ResultServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's settings: the news font size and how text views apply it, the notification
 * switches, the country, the cache (size and clearing), and sending feedback. Values live in
 * AppPreferences; listeners hear of every change.
 */
public final class TextStyleHelper {
    /**
     * Volatile, so the double-checked getInstance never hands out a reference before its
     * construction is visible to other threads.
     */
    private static volatile TextStyleHelper instance;

    /** The countries of the country picker, in the picker's order. */
    private static final List<CountryItem> COUNTRIES = Collections.unmodifiableList(Arrays.asList(
            new CountryItem(1, "sa", "Saudi Arabia"),
            new CountryItem(2, "ae", "United Arab Emirates"),
            new CountryItem(3, "eg", "Egypt"),
            new CountryItem(4, "kw", "Kuwait"),
            new CountryItem(5, "qa", "Qatar"),
            new CountryItem(6, "ma", "Morocco")));

    /** The text size (sp) a view is styled from when the caller gives none. */
    static final float DEFAULT_TEXT_SIZE = 16f;

    /**
     * Copy-on-write, so a listener can add or remove listeners while being notified. addIfAbsent
     * keeps each listener once.
     */
    private final CopyOnWriteArrayList<SettingsListener> listeners = new CopyOnWriteArrayList<SettingsListener>();
    /**
     * Written by the clear-cache worker and read from other threads, hence volatile. It stays 0
     * until the first measurement.
     */
    private volatile long cacheSize = 0;

    private TextStyleHelper() {
    }

    public static TextStyleHelper getInstance() {
        if (instance == null) {
            synchronized (TextStyleHelper.class) {
                if (instance == null) {
                    // The second check stops two threads that both saw null from building two
                    // instances.
                    instance = new TextStyleHelper();
                }
            }
        }
        return instance;
    }

    public void addListener(SettingsListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(SettingsListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        // Posted to the main thread, so listeners always run there, whatever thread changed the
        // setting.
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                for (SettingsListener listener : listeners) {
                    listener.onSettingsChanged();
                }
            }
        });
    }

    /** The stored font size: 6 small, 10 medium (the default), 16 large. */
    public int getFontSize() {
        return AppPreferences.getInstance().getFontSize();
    }

    /**
     * The same stored value as a float, which the scale formula in applyStyle uses.
     */
    public float getTextSize() {
        return getFontSize();
    }

    /**
     * Setters notify even when the value did not change.
     */
    public void setFontSize(int fontSize) {
        AppPreferences.getInstance().setFontSize(fontSize);
        notifyListeners();
    }

    /**
     * Sizes a text view for the font size: its base size (the given one in sp, else the size the
     * view had when first styled) times (fontSize - 10) / 20 + 1, the scale the web pages use too.
     */
    public void applyStyle(TextView view, int... baseSize) {
        if (view == null) {
            return;
        }
        float base;
        // Only the first vararg is used. An explicit base is used as given and is not stored on
        // the view, so a later call without one records the view's size at that time.
        if (baseSize != null && baseSize.length > 0) {
            base = baseSize[0];
        } else {
            // The tag keeps the size the view had before its first styling, so repeated calls
            // scale from that size instead of compounding on an already scaled one.
            Object tag = view.getTag(R.id.text_style_base_size);
            if (tag instanceof Float) {
                base = (Float) tag;
            } else {
                // getTextSize is in pixels, and dividing by scaledDensity turns it into sp. A
                // non-positive density falls back to DEFAULT_TEXT_SIZE instead of being divided
                // by.
                float density = view.getResources().getDisplayMetrics().scaledDensity;
                base = density > 0 ? view.getTextSize() / density : DEFAULT_TEXT_SIZE;
                // Stored as a Float, which matches the instanceof check on later calls.
                view.setTag(R.id.text_style_base_size, base);
            }
        }
        // For example, a base of 16 sp with font size 16 gives scale (16 - 10) / 20 + 1 = 1.3, so
        // 20.8 sp. Font size 6 gives 0.8, so 12.8 sp, and font size 10 gives exactly the base.
        float scale = (getTextSize() - 10.0F) / 20.0F + 1.0F;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, base * scale);
    }

    /**
     * Same as applyStyle, as are applyTextSize and applyFontSize below.
     */
    public void apply(TextView view, int... baseSize) {
        applyStyle(view, baseSize);
    }

    public void applyTextSize(TextView view, int... baseSize) {
        applyStyle(view, baseSize);
    }

    public void applyFontSize(TextView view, int... baseSize) {
        applyStyle(view, baseSize);
    }

    public boolean isNotificationEnabled() {
        return AppPreferences.getInstance().isNewsNotificationShow();
    }

    public void setNotificationEnabled(boolean enabled) {
        AppPreferences.getInstance().setNewsNotificationShow(enabled);
        notifyListeners();
    }

    public boolean isReplyNotificationEnabled() {
        return AppPreferences.getInstance().isCommentNotificationShow();
    }

    public void setReplyNotificationEnabled(boolean enabled) {
        AppPreferences.getInstance().setCommentNotificationShow(enabled);
        notifyListeners();
    }

    /**
     * A fresh copy on each call, so callers may sort or trim it without affecting the picker list.
     */
    public List<CountryItem> getCountryItems() {
        return new ArrayList<CountryItem>(COUNTRIES);
    }

    public List<CountryItem> getCountries() {
        return getCountryItems();
    }

    /** The chosen country, or null while none is chosen. */
    public CountryItem getSelectedCountry() {
        // Countries are matched by id; a stored id that is not in COUNTRIES gives null.
        int id = AppPreferences.getInstance().getMenaCountryId();
        for (CountryItem item : COUNTRIES) {
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public CountryItem getCountry() {
        return getSelectedCountry();
    }

    /** Keeps the country at index of getCountryItems(). */
    public void persistSelectedCountry(int index) {
        // An index outside the list is ignored, with nothing written and no one notified.
        if (index >= 0 && index < COUNTRIES.size()) {
            AppPreferences.getInstance().setMenaCountryId(COUNTRIES.get(index).getId());
            notifyListeners();
        }
    }

    /** Keeps the given country (another form of persistSelectedCountry). */
    public void setCountry(CountryItem country) {
        // Matching is by id, not by identity, and a null or unknown country changes nothing.
        for (int i = 0; i < COUNTRIES.size(); i++) {
            if (country != null && COUNTRIES.get(i).getId() == country.getId()) {
                persistSelectedCountry(i);
            }
        }
    }

    /** The cache size as last measured by updateCacheSize, in bytes. */
    public long getCacheSize() {
        return cacheSize;
    }

    /** Measures the app's cache directory (the image cache is inside it). */
    public void updateCacheSize() {
        // Walks the whole directory tree on the calling thread, so its time grows with the number
        // of files.
        cacheSize = sizeOf(BacaApp.getApplication().getCacheDir());
    }

    /**
     * Empties the cache: the image memory cache here, the files on a worker thread. Listeners hear
     * of it once the files are gone.
     */
    public void clearCache() {
        // Glide clears its memory cache only on the main thread, so clearCache is meant to be
        // called there.
        Glide.get(BacaApp.getApplication()).clearMemory();
        // The worker deletes, remeasures and then notifies in that order, so listeners that read
        // getCacheSize see the size after deletion.
        TaskExecutor.submitSingleTask(new Runnable() {
            @Override
            public void run() {
                deleteContents(BacaApp.getApplication().getCacheDir());
                updateCacheSize();
                notifyListeners();
            }
        });
    }

    /**
     * A missing file counts 0, a file counts its length, and a directory counts the sum of its
     * children. For example, files of 100 and 50 bytes plus a subdirectory holding 25 give 175. A
     * directory that cannot be listed counts 0.
     */
    static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because a directory is deleted only when empty. The
                // top directory itself is kept, and failed deletions are not reported.
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                child.delete();
            }
        }
    }

    /**
     * Sends feedback to the server. The callback gets the server's code on a refusal and -1 when
     * the server could not be reached.
     */
    public void submitFeedback(final String content, final String email, final boolean fromSettings,
                               final FeedBackCallback callback) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                // The account is read on the network thread when the task runs.
                AdRecord account = AccountHelper.getInstance().getAccount();
                ResultServiceExpression result = null;
                try {
                    result = ApiClient.getInstance().submitFeedback(CommonUtils.urlEncode(account.getUserId()),
                            CommonUtils.urlEncode(account.getDeviceId()), CommonUtils.urlEncode(account.getToken()),
                            content, email, fromSettings).execute().body();
                } catch (Exception e) {
                    result = null;
                }
                // success needs both an answer body and a success code. code is -1 when there was
                // no body or the request threw.
                final boolean success = result != null && ResponseValidator.isSuccess(result.Code);
                final int code = result == null ? -1 : result.Code;
                if (success) {
                    // Marked on the network thread before the callback is posted.
                    FeedbackHelper.getInstance().markFeedbackSent();
                }
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed; the request is still sent and the sent mark
                        // still set.
                        if (callback != null) {
                            callback.onFeedBackResult(success, code);
                        }
                    }
                });
            }
        });
    }
}
