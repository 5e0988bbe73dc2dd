/*
 * Turns a server advertisement answer into an immutable ad. fromExpression rejects answers with
 * neither name nor image. The private constructor replaces null text with empty strings, keeps
 * only non-empty tracking urls and stamps an expiry one default lifetime after creation. The
 * getters expose the fields, several under two or three names, and hand out copies of the url
 * arrays so callers cannot change the stored ones.
 */
package com.valrora.baca.item;

import android.os.SystemClock;
import android.text.TextUtils;

import com.valrora.baca.network.response_data.AdvertisementServiceExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * An own ad from the news server: what a row shows, where a click leads, the tracking urls, and
 * when it expires (on the elapsedRealtime clock, as AdBinding.isValid compares).
 */
public final class AdItem {
    /** How long an ad stays valid when the answer gives no expiry: one hour. */
    private static final long DEFAULT_LIFETIME_MS = 3600000L;

    private final String name;
    private final String description;
    private final String imageUrl;
    private final String callText;
    private final String landingUrl;
    private final String[] showUrls;
    private final String[] clickUrls;
    private final String trackingExtra;
    private final long expireTime;

    private AdItem(AdvertisementServiceExpression exp) {
        this.name = exp.Name == null ? "" : exp.Name;
        this.description = exp.Description == null ? "" : exp.Description;
        this.imageUrl = exp.ImageUrl == null ? "" : exp.ImageUrl;
        this.callText = exp.CallText == null ? "" : exp.CallText;
        this.landingUrl = exp.LandingUrl == null ? "" : exp.LandingUrl;
        this.showUrls = urls(exp.ShowUrls);
        this.clickUrls = urls(exp.ClickUrls);
        // The only text field that can stay null; the other strings are replaced by empty strings.
        this.trackingExtra = exp.TrackingExtra;
        // Expiry counts from when the item is built; for example, built at elapsedRealtime
        // 5,000,000 ms it expires at 8,600,000 ms. This clock includes deep sleep and ignores
        // wall-clock changes.
        this.expireTime = SystemClock.elapsedRealtime() + DEFAULT_LIFETIME_MS;
    }

    /** Null when there is nothing to show (no name and no image). */
    public static AdItem fromExpression(AdvertisementServiceExpression exp) {
        // TextUtils.isEmpty treats null and empty alike, so an ad with only a description is
        // dropped, while one with a name but no image is kept.
        if (exp == null || (TextUtils.isEmpty(exp.Name) && TextUtils.isEmpty(exp.ImageUrl))) {
            return null;
        }
        return new AdItem(exp);
    }

    /**
     * A null list gives an empty array; for example ["a", "", null, "b"] yields ["a", "b"].
     */
    private static String[] urls(List<String> list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String url : list) {
                if (!TextUtils.isEmpty(url)) {
                    out.add(url);
                }
            }
        }
        return out.toArray(new String[0]);
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String[] getShowUrls() {
        // clone returns a new array on each call, so a caller editing it leaves the item's urls
        // unchanged.
        return showUrls.clone();
    }

    public String[] getClickUrls() {
        return clickUrls.clone();
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getTrackingExtra() {
        return trackingExtra;
    }

    public String getName() {
        return name;
    }

    public String getAppName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDesc() {
        return description;
    }

    public String getAppDesc() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdCall() {
        return callText;
    }

    public String getCallText() {
        return callText;
    }
}
