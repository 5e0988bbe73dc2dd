/*
 * An immutable account value. create starts from a device id alone; withLogin adds the platform,
 * platform id, name and avatars while keeping the device id and token; withToken swaps only the
 * token. Each of these returns a new record, so callers must keep the result. toJsonString and
 * fromJsonString write and read all seven fields under fixed keys, and the logged-in state depends
 * only on whether a platform is set.
 */
package com.valrora.baca.item;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account record sent with every server request: the device id, and the sign-in details once
 * the user has logged in. Stored in AppPreferences as the JSON of toJsonString.
 */
public final class AdRecord {
    private final String deviceId;
    private final AccountPlatform platform;
    private final String platformId;
    private final String name;
    private final String avatarUrl;
    private final String avatarOriginUrl;
    private final String token;

    private AdRecord(String deviceId, AccountPlatform platform, String platformId, String name,
                     String avatarUrl, String avatarOriginUrl, String token) {
        // Device id and token are never null, so JSON and request code can use them directly; the
        // login fields stay null until withLogin.
        this.deviceId = deviceId == null ? "" : deviceId;
        this.platform = platform;
        this.platformId = platformId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.avatarOriginUrl = avatarOriginUrl;
        this.token = token == null ? "" : token;
    }

    public static AdRecord create(String deviceId) {
        return new AdRecord(deviceId, null, null, null, null, null, null);
    }

    public AdRecord withLogin(AccountPlatform platform, String platformId, String name, String avatarUrl,
                              String avatarOriginUrl) {
        // Keeps the existing token, so a token set before login survives it.
        return new AdRecord(deviceId, platform, platformId, name, avatarUrl, avatarOriginUrl, token);
    }

    public AdRecord withToken(String token) {
        // Keeps every login field, so replacing the token does not log the user out.
        return new AdRecord(deviceId, platform, platformId, name, avatarUrl, avatarOriginUrl, token);
    }

    public boolean isLoggedIn() {
        return platform != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * A logged-in account is known by its platform and that platform's id; otherwise by the device.
     */
    public String getUserId() {
        // For example, GOOGLE with platformId 123 gives GOOGLE_123; without a login the device id
        // is returned.
        return isLoggedIn() ? platform.name() + "_" + platformId : deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public AccountPlatform getPlatform() {
        return platform;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAvatarOriginUrl() {
        return avatarOriginUrl;
    }

    public static String toJsonString(AdRecord record) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceId", record.deviceId);
            // The platform is stored by enum name; a null value in JSONObject.put removes the key,
            // so a logged-out record omits platform and the other unset login fields.
            json.put("platform", record.platform == null ? null : record.platform.name());
            json.put("platformId", record.platformId);
            json.put("name", record.name);
            json.put("avatarUrl", record.avatarUrl);
            json.put("avatarOriginUrl", record.avatarOriginUrl);
            json.put("token", record.token);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /**
     * Returns null for a blank or unreadable string.
     */
    public static AdRecord fromJsonString(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // optString with a null fallback returns null for an absent key, so a record saved
            // without a platform reads back as logged out.
            String platform = json.optString("platform", null);
            return new AdRecord(json.optString("deviceId", null),
                    platform == null ? null : AccountPlatform.valueOf(platform),
                    json.optString("platformId", null), json.optString("name", null),
                    json.optString("avatarUrl", null), json.optString("avatarOriginUrl", null),
                    json.optString("token", null));
        } catch (Exception e) {
            // Also catches the IllegalArgumentException that valueOf throws for an unknown
            // platform name, so such text yields null as well.
            return null;
        }
    }
}
