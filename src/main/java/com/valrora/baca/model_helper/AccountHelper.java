package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.util.TaskExecutor;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account of this install, kept in AppPreferences as AdRecord JSON. Before any sign-in it is
 * an account of the device alone. Listeners hear of every change on the main thread.
 */
public final class AccountHelper {
    private static volatile AccountHelper instance;

    private final CopyOnWriteArrayList<Action> listeners = new CopyOnWriteArrayList<Action>();
    private AdRecord account;

    private AccountHelper() {
        AppPreferences prefs = AppPreferences.getInstance();
        account = AdRecord.fromJsonString(prefs.getAccountInfo());
        if (account == null) {
            account = AdRecord.create(UUID.randomUUID().toString());
            prefs.setAccountInfo(AdRecord.toJsonString(account));
        }
    }

    public static AccountHelper getInstance() {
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
        synchronized (this) {
            account = record;
            AppPreferences.getInstance().setAccountInfo(AdRecord.toJsonString(record));
        }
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
     * Drops the sign-in and keeps the device id.
     */
    public void logout() {
        setAccount(AdRecord.create(getAccount().getDeviceId()));
    }
}
