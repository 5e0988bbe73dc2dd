/*
 * Describes one image of a news item and normalises it in the constructor: urls are trimmed, null
 * becomes an empty string, and negative sizes become 0. fromServiceExpression builds an image from
 * server data, while serializeList and parseList turn a list into Gson JSON text and back, so the
 * images can be stored as one string. The thumbnail getters fall back to the full-size url, and
 * the other getters are aliases used by the list rows.
 */
package com.valrora.baca.item;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrora.baca.network.response_data.NewsImageServiceExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * One image of a news item: the full-size url, a thumbnail, an optional gif and the size. The
 * many url getters are the names the list rows use for these three urls.
 */
public final class NewsImageInfo {
    /**
     * One Gson instance shared by serializeList and parseList.
     */
    private static final Gson GSON = new Gson();

    private final String url;
    private final String thumbnailUrl;
    private final String gifUrl;
    private final int width;
    private final int height;

    public NewsImageInfo(String url, String thumbnailUrl, String gifUrl, int width, int height) {
        this.url = url == null ? "" : url.trim();
        this.thumbnailUrl = thumbnailUrl == null ? "" : thumbnailUrl.trim();
        this.gifUrl = gifUrl == null ? "" : gifUrl.trim();
        this.width = width < 0 ? 0 : width;
        this.height = height < 0 ? 0 : height;
    }

    /** Null when the expression has no url. */
    public static NewsImageInfo fromServiceExpression(NewsImageServiceExpression exp) {
        // TextUtils.isEmpty treats null and an empty string alike, so an image without a full-size
        // url is dropped even when it has a thumbnail.
        if (exp == null || TextUtils.isEmpty(exp.Url)) {
            return null;
        }
        return new NewsImageInfo(exp.Url, exp.ThumbnailUrl, exp.GifUrl, exp.Width, exp.Height);
    }

    public static String serializeList(List<NewsImageInfo> images) {
        // A null list is written as an empty JSON array rather than the text null, so parseList
        // reads it back as an empty list.
        return GSON.toJson(images == null ? new ArrayList<NewsImageInfo>() : images);
    }

    /** An empty list for null or bad text. */
    public static List<NewsImageInfo> parseList(String text) {
        try {
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
            // order to build NewsImageInfo objects rather than maps.
            List<NewsImageInfo> list = GSON.fromJson(text, new TypeToken<List<NewsImageInfo>>() {
            }.getType());
            if (list != null) {
                return list;
            }
        } catch (RuntimeException e) {
        }
        return new ArrayList<>();
    }

    public String getUrl() {
        return url;
    }

    /**
     * getImageUrl, getOriginalUrl, getLargeUrl and getLongPicUrl all return the same full-size
     * url.
     */
    public String getImageUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return url;
    }

    public String getLargeUrl() {
        return url;
    }

    public String getLongPicUrl() {
        return url;
    }

    public boolean hasThumbnail() {
        return !TextUtils.isEmpty(thumbnailUrl);
    }

    /** The thumbnail, or the full-size url when there is none. */
    public String getThumbnailUrl() {
        return hasThumbnail() ? thumbnailUrl : url;
    }

    /**
     * getThumbUrl, getSmallImageUrl, getCompressedUrl and getCroppedImageUrl all delegate to
     * getThumbnailUrl and share its fallback.
     */
    public String getThumbUrl() {
        return getThumbnailUrl();
    }

    public String getSmallImageUrl() {
        return getThumbnailUrl();
    }

    public String getCompressedUrl() {
        return getThumbnailUrl();
    }

    public String getCroppedImageUrl() {
        return getThumbnailUrl();
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public boolean isGif() {
        // An image counts as a gif only when gifUrl is non-empty; url is still set in that case,
        // because fromServiceExpression requires it.
        return !TextUtils.isEmpty(gifUrl);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
