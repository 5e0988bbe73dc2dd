/*
 * Keeps the one account of this install. On first use it loads the account from AppPreferences
 * JSON, or creates one with a random UUID as the device id when nothing loads. setAccount is the
 * single write path: it swaps the in-memory record and stores it under the object's lock, then
 * notifies every listener on the main thread. login runs the server registration on a network
 * thread and goes through setAccount on success, and logout replaces the account with a fresh one
 * for the same device id. The many getters are aliases of getAccount and getToken.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.LoginServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account of this install, kept in AppPreferences as AdRecord JSON. Before any sign-in it is
 * an account of the device alone. Listeners hear of every change on the main thread.
 */
public final class AccountHelper {
    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly built helper.
     */
    private static volatile AccountHelper instance;

    /**
     * The copy-on-write list lets the notify loop iterate while listeners are added or removed on
     * other threads; each loop walks the snapshot taken when it began.
     */
    private final CopyOnWriteArrayList<Action> listeners = new CopyOnWriteArrayList<Action>();
    private AdRecord account;

    private AccountHelper() {
        AppPreferences prefs = AppPreferences.getInstance();
        // When fromJsonString yields null, a new device-only account is created and stored at
        // once, so the same random device id is reused on later starts.
        account = AdRecord.fromJsonString(prefs.getAccountInfo());
        if (account == null) {
            account = AdRecord.create(UUID.randomUUID().toString());
            prefs.setAccountInfo(AdRecord.toJsonString(account));
        }
    }

    public static AccountHelper getInstance() {
        // The unlocked check skips synchronisation once the instance exists; the second check
        // inside the lock stops two threads from both constructing one.
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    instance = new AccountHelper();
                }
            }
        }
        return instance;
    }

    public synchronized AdRecord getAccount() {
        return account;
    }

    public AdRecord getCurrentUser() {
        return getAccount();
    }

    public AdRecord getUser() {
        return getAccount();
    }

    public AdRecord getUserInfo() {
        return getAccount();
    }

    public AdRecord getRecord() {
        return getAccount();
    }

    public AdRecord getAdRecord() {
        return getAccount();
    }

    public String getToken() {
        return getAccount().getToken();
    }

    public String getAuthToken() {
        return getToken();
    }

    public void addListener(Action listener) {
        if (listener != null) {
            // addIfAbsent ignores a listener that is already registered, so each listener is
            // notified once per change.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(Action listener) {
        listeners.remove(listener);
    }

    /**
     * Stores a signed-in account (or any other) and tells the listeners.
     */
    public void setAccount(AdRecord record) {
        // The lock makes the field swap and the stored JSON change together, and it pairs with the
        // synchronized getAccount so readers see the new record.
        synchronized (this) {
            account = record;
            AppPreferences.getInstance().setAccountInfo(AdRecord.toJsonString(record));
        }
        // Listeners run after the lock is released and on the main thread, so they may call
        // getAccount; every call notifies them, even when the same record is set again.
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                for (Action listener : listeners) {
                    listener.execute();
                }
            }
        });
    }

    /**
     * Registers an account that a sign-in service returned (AdRecord.withLogin on this device's
     * record) with the news server, which answers with the account's token; the account is then
     * kept with that token. A refused or failed registration keeps the current account.
     */
    public void login(final AdRecord signedIn, final LoginCallback callback) {
        TaskExecutor.submitNetworkTask(new Runnable() {
            @Override
            public void run() {
                LoginServiceExpression result = null;
                try {
                    // The ids and the token are URL-encoded, and the platform is sent by its enum
                    // name or as null. The part of the user id after the first '_' is also sent on
                    // its own, e.g. g_123 sends 123; with no '_', indexOf returns -1 and the whole
                    // id is sent.
                    result = ApiClient.getInstance().login(CommonUtils.urlEncode(signedIn.getUserId()),
                            CommonUtils.urlEncode(signedIn.getDeviceId()), CommonUtils.urlEncode(signedIn.getToken()),
                            signedIn.getPlatform() == null ? null : signedIn.getPlatform().name(),
                            signedIn.getUserId().substring(signedIn.getUserId().indexOf('_') + 1),
                            signedIn.getName(), signedIn.getAvatarUrl()).execute().body();
                } catch (Exception e) {
                    // Any exception, whether from the network or from building the request, is
                    // handled like a missing reply.
                    result = null;
                }
                final boolean success = result != null && ResponseValidator.isSuccess(result.Code);
                // message carries the server's text only for a refused reply; it is null on
                // success and when nothing came back.
                final String message = result == null || success ? null : result.Message;
                if (success) {
                    // The account is stored here, on the network thread, before the callback is
                    // posted, so getAccount already returns the new record when onLoginResult
                    // runs.
                    setAccount(signedIn.withToken(result.Token));
                }
                TaskExecutor.runOnMainThread(false, new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed when the caller relies only on the account
                        // listeners.
                        if (callback != null) {
                            callback.onLoginResult(success, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Drops the sign-in and keeps the device id.
     */
    public void logout() {
        // The device id is the only value carried over from the current account, and the listeners
        // are told as for any other change.
        setAccount(AdRecord.create(getAccount().getDeviceId()));
    }
}
