/*
 * Static helpers used across the app; the only static state is mediaExtensions, filled once in a
 * static block. They cover log tag and MD5 hex building, JSON array round trips for strings,
 * integers and longs that tolerate nulls, URL encoding, base64/gzip text decoding, YouTube checks,
 * notification title color lookup and content link parsing. Most methods swallow failures and
 * return a fallback value (empty string, empty list, null, false, 0 or true) instead of throwing,
 * so callers must test for the fallback. parseContentLink filters by SupportedHosts.hosts, then
 * reads parameters through getQueryParam and getQueryIntParam to build a PageIdLink or
 * TrendingLink.
 */
package com.valrora.baca.util;

import android.app.Notification;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.valrora.baca.SupportedHosts;
import com.valrora.baca.app.BacaApp;

public final class CommonUtils {
    /**
     * Prefixes the simple class name with BACA_, e.g. CommonUtils.class gives "BACA_CommonUtils",
     * and a null class gives "BACA_Unknown".
     */
    public static String buildLogTag(Class<?> domain) {
        return new StringBuilder().append("BACA_").append(domain == null ? "Unknown" : domain.getSimpleName()).toString();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the key's UTF-8 bytes, or "" on any failure,
     * including a null key, whose getBytes call throws and is caught below.
     */
    public static String md5Hex(String key) {
        String hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(key.getBytes("UTF-8"));
            byte[] messageDigest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < messageDigest.length; i++) {
                // & 255 maps the signed byte to 0..255, so -1 prints as "ff" rather than
                // "ffffffff"; values below 16 get a leading zero, e.g. 0x0a becomes "0a", so every
                // byte takes two characters.
                if (Integer.toHexString(messageDigest[i] & 255).length() == 1) {
                    sb.append("0").append(Integer.toHexString(messageDigest[i] & 255));
                } else {
                    sb.append(Integer.toHexString(messageDigest[i] & 255));
                }
            }
            hex = sb.toString();
        } catch (Exception e) {
        }
        return hex;
    }

    /**
     * A null list counts as empty, so listsEqual(null, emptyList) is true; otherwise the lists
     * match when their sizes agree and their elements match pairwise by equals, with null equal
     * only to null.
     */
    public static boolean listsEqual(List<?> l, List<?> r) {
        if (l == r) {
            return true;
        }
        if (l == null) {
            l = Collections.emptyList();
        }
        if (r == null) {
            r = Collections.emptyList();
        }
        if (l.size() != r.size()) {
            return false;
        }
        Iterator<?> liter = l.iterator();
        Iterator<?> riter = r.iterator();
        while (liter.hasNext() && riter.hasNext()) {
            Object lval = liter.next();
            Object rval = riter.next();
            if (lval != rval) {
                // lval != rval here, so when lval is null, rval is non-null and rval.equals(null)
                // decides; a non-null lval uses lval.equals(rval).
                if (lval == null ? !rval.equals(lval) : !lval.equals(rval)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Null elements are dropped and a null collection gives "[]", e.g. ["a", null, "b"] becomes
     * ["a","b"].
     */
    public static String toJsonStringArray(Collection<String> strings) {
        JSONArray array = new JSONArray();
        if (strings != null) {
            for (String ss : strings) {
                if (ss != null) {
                    array.put(ss);
                }
            }
        }
        return array.toString();
    }

    /**
     * Malformed or null JSON yields an empty list; an element that getString rejects is skipped on
     * its own and the rest are kept.
     */
    public static List<String> parseStringList(String json) {
        List<String> strings = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    String ss = array.getString(i);
                    if (ss != null) {
                        strings.add(ss);
                    }
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex2) {
        }
        return strings;
    }

    /**
     * Same contract as toJsonStringArray: a null collection gives "[]" and null elements are
     * dropped.
     */
    public static String integerListToJson(Collection<Integer> integers) {
        JSONArray array = new JSONArray();
        if (integers != null) {
            for (Integer ii : integers) {
                if (ii != null) {
                    array.put(ii);
                }
            }
        }
        return array.toString();
    }

    /**
     * Elements that cannot be converted are skipped, not fatal, so "[1,\"x\",3]" parses to [1, 3];
     * bad JSON gives an empty list.
     */
    public static List<Integer> parseIntegerList(String json) {
        List<Integer> integers = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    integers.add(Integer.valueOf(array.getInt(i)));
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex2) {
        }
        return integers;
    }

    /**
     * Same contract as toJsonStringArray, for Long values.
     */
    public static String longListToJson(Collection<Long> longs) {
        JSONArray array = new JSONArray();
        if (longs != null) {
            for (Long ll : longs) {
                if (ll != null) {
                    array.put(ll);
                }
            }
        }
        return array.toString();
    }

    /**
     * Same skipping rules as parseIntegerList; list order and duplicates are kept.
     */
    public static List<Long> parseLongList(String json) {
        List<Long> longs = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    longs.add(Long.valueOf(array.getLong(i)));
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex2) {
        }
        return longs;
    }

    /**
     * Like parseLongList but collects into a HashSet, so duplicates collapse and order is lost,
     * e.g. "[5,5,7]" gives {5, 7}.
     */
    public static Set<Long> parseLongSet(String json) {
        Set<Long> longs = new HashSet<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                try {
                    longs.add(Long.valueOf(array.getLong(i)));
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex2) {
        }
        return longs;
    }

    /**
     * Any exception from the availability check reports false, just as a non-SUCCESS result does.
     */
    public static boolean isYouTubePlayerAvailable() {
        try {
            if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(BacaApp.getApplication())
                    .equals(YouTubeInitializationResult.SUCCESS)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Lowercase extensions without dots; hasMediaFileExtension lowercases each candidate before
     * looking it up here.
     */
    private static final Set<String> mediaExtensions = new HashSet<>();

    static {
        mediaExtensions.add("bmp");
        mediaExtensions.add("jpg");
        mediaExtensions.add("jpeg");
        mediaExtensions.add("pic");
        mediaExtensions.add("png");
        mediaExtensions.add("tif");
        mediaExtensions.add("tiff");
        mediaExtensions.add("webp");
        mediaExtensions.add("mp3");
        mediaExtensions.add("wma");
        mediaExtensions.add("aac");
        mediaExtensions.add("amr");
        mediaExtensions.add("m4a");
        mediaExtensions.add("ogg");
        mediaExtensions.add("wav");
        mediaExtensions.add("mpa");
        mediaExtensions.add("avi");
        mediaExtensions.add("rmvb");
        mediaExtensions.add("rm");
        mediaExtensions.add("asf");
        mediaExtensions.add("mpg");
        mediaExtensions.add("mpeg");
        mediaExtensions.add("mpe");
        mediaExtensions.add("wmv");
        mediaExtensions.add("mp4");
        mediaExtensions.add("mkv");
        mediaExtensions.add("vob");
        mediaExtensions.add("divx");
        mediaExtensions.add("dat");
        mediaExtensions.add("mov");
        mediaExtensions.add("qt");
        mediaExtensions.add("3gp");
        mediaExtensions.add("swf");
        mediaExtensions.add("flv");
        mediaExtensions.add("f4v");
        mediaExtensions.add("m4v");
        mediaExtensions.add("3gpp");
    }

    /**
     * Null in gives null out; form encoding is used, so "a b&c" becomes "a+b%26c".
     */
    public static String urlEncode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Null in gives null out; "+" decodes to a space, and a malformed escape such as "%zz" makes
     * decode throw, which yields null.
     */
    public static String urlDecode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception ex) {
            return null;
        }
    }

    public static boolean isYouTubeUrl(String url) {
        return url.startsWith("https://www.youtube.com/");
    }

    /**
     * Decodes with Base64.DEFAULT and optionally gunzips. Every line, including the last, gets a
     * trailing '\n', so "a\r\nb" becomes "a\nb\n". Any failure returns "".
     */
    public static String readBase64Text(String base64Text, boolean gzipped) {
        InputStream input;
        BufferedReader reader = null;
        try {
            byte[] data = Base64.decode(base64Text, Base64.DEFAULT);
            if (gzipped) {
                input = new GZIPInputStream(new ByteArrayInputStream(data));
            } else {
                input = new ByteArrayInputStream(data);
            }
            // InputStreamReader uses the platform default charset, which on Android is UTF-8.
            reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        } finally {
            // reader is still null when base64 or gzip header decoding throws first, so only a
            // reader that was built gets closed; closing it also closes the streams it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns the current text color of the system notification title view, or 0 when any step
     * throws; 0 also comes back when no nonzero color is found.
     */
    public static int getNotificationTitleColor() {
        try {
            int layoutId;
            // Below Android N, the contentView of a default notification gives the layout id
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                layoutId = new NotificationCompat.Builder(BacaApp.getApplication()).build().contentView.getLayoutId();
            } else {
                // The base notification layout is only reachable through a hidden method
                Notification.Builder builder = new Notification.Builder(BacaApp.getApplication());
                Method method = builder.getClass().getDeclaredMethod("getBaseLayoutResource");
                method.setAccessible(true);
                // The reflected method's boxed result is turned back into an int through its
                // string form.
                layoutId = Integer.parseInt(method.invoke(builder).toString());
            }
            // Inflated with a null parent only to inspect its views; it is never attached.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(BacaApp.getApplication()).inflate(layoutId, null);
            TextView textView = null;
            // A lookup error is treated like a missing title view and falls through to the tree
            // search.
            try {
                textView = layout.findViewById(android.R.id.title);
            } catch (Throwable t) {
            }
            if (textView == null) {
                return findFirstTextColor(layout);
            }
            return textView.getCurrentTextColor();
        } catch (Throwable t2) {
            return 0;
        }
    }

    /**
     * Searches depth-first in child order and returns the first nonzero current text color found
     * among nested TextViews, or 0; a nested group that returns 0 lets the search go on with later
     * siblings.
     */
    private static int findFirstTextColor(ViewGroup group) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i);
            if (view instanceof ViewGroup) {
                int color = findFirstTextColor((ViewGroup) view);
                if (color != 0) {
                    return color;
                }
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (textView.getCurrentTextColor() != 0) {
                    return textView.getCurrentTextColor();
                }
            }
        }
        return 0;
    }

    /**
     * Parses a trimmed link on a supported host into a PageIdLink or a TrendingLink, and returns
     * null for blank input, unknown hosts, unsupported paths or any exception.
     */
    public static PageLink parseContentLink(String link) {
        if (link != null) {
            link = link.trim();
        }
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        try {
            Uri uri = Uri.parse(link);
            String authority = uri.getAuthority();
            // getAuthority includes any port or user info, so "host:8080" does not match a bare
            // host listed in SupportedHosts.hosts.
            if (authority == null) {
                return null;
            }

            authority = authority.trim();
            boolean canParse = false;
            for (String host : SupportedHosts.hosts) {
                if (authority.equalsIgnoreCase(host.trim())) {
                    canParse = true;
                    break;
                }
            }
            if (!canParse) {
                return null;
            }

            List<String> segments = uri.getPathSegments();
            switch (segments.size()) {
                // A single segment must be a long id: "/12345?pageId=p&pageIndex=2" gives
                // PageIdLink(12345, "p", 2), while "/abc" throws NumberFormatException and the
                // result is null.
                case 1:
                    return new PageIdLink(Long.parseLong(segments.get(0).trim()), getQueryParam(uri, "pageId"), getQueryIntParam(uri, "pageIndex", 0));
                case 2:
                    String searchType = segments.get(0).trim();
                    // Only "trending", in any case, is accepted as the first of two segments:
                    // "/trending/t1?title=T" gives TrendingLink("t1", "T", "", 0); a blank id
                    // makes the constructor throw, which also ends as null.
                    if (searchType.equalsIgnoreCase("trending")) {
                        return new TrendingLink(segments.get(1), getQueryParam(uri, "title"), getQueryParam(uri, "pageId"), getQueryIntParam(uri, "pageIndex", 0));
                    }
                    return null;
                default:
                    return null;
            }
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Matches the parameter name ignoring case and surrounding spaces, so "?PageId=x" satisfies
     * "pageId"; returns the first matching name's non-null value, or null, which also covers an
     * opaque Uri whose getQueryParameterNames throws.
     */
    private static String getQueryParam(Uri uri, String paramName) {
        try {
            Set<String> paramNames = uri.getQueryParameterNames();
            for (String qpn : paramNames) {
                if (qpn != null && qpn.trim().equalsIgnoreCase(paramName.trim())) {
                    String value = uri.getQueryParameter(qpn);
                    if (value != null) {
                        return value;
                    }
                }
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Uses the same name matching as getQueryParam; a matching value that is not an int is skipped
     * and the search goes on, so "pageIndex=abc" yields defValue. There is no range check, so "-1"
     * is returned as -1.
     */
    private static int getQueryIntParam(Uri uri, String paramName, int defValue) {
        try {
            Set<String> paramNames = uri.getQueryParameterNames();
            for (String qpn : paramNames) {
                if (qpn != null && qpn.trim().equalsIgnoreCase(paramName.trim())) {
                    String value = uri.getQueryParameter(qpn);
                    if (value != null) {
                        try {
                            return Integer.parseInt(value);
                        } catch (Throwable th) {
                        }
                    }
                }
            }
        } catch (Throwable th2) {
            return defValue;
        }
        return defValue;
    }

    /**
     * Blank input and any parse failure return true, while a path whose last segment lacks a
     * listed extension returns false.
     */
    public static boolean hasMediaFileExtension(String resUrl) {
        if (resUrl != null) {
            resUrl = resUrl.trim();
        }
        if (TextUtils.isEmpty(resUrl)) {
            return true;
        }
        try {
            String lastSegment = Uri.parse(resUrl).getLastPathSegment();
            if (lastSegment != null) {
                lastSegment = lastSegment.trim();
            }
            if (TextUtils.isEmpty(lastSegment)) {
                return false;
            }
            // Using the last dot means "a.tar.mp4" is checked as "mp4".
            int dotPos = lastSegment.lastIndexOf('.');
            // Rejects names with no dot or a trailing dot, e.g. "file" and "file.".
            if (dotPos < 0 || dotPos >= lastSegment.length() - 1) {
                return false;
            }
            return mediaExtensions.contains(lastSegment.substring(dotPos + 1).toLowerCase());
        } catch (Throwable th) {
            return true;
        }
    }
}
