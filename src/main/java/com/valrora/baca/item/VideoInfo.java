/*
 * Holds a news item's video with a trimmed, never-null id and url and a length that is never
 * negative. serialize and parse round-trip it through Gson JSON so it can be stored as one string.
 */
package com.valrora.baca.item;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.valrora.baca.network.response_data.VideoServiceExpression;

/**
 * The video of a news item: its YouTube id, its page url and its length in seconds.
 */
public final class VideoInfo {
    private static final Gson GSON = new Gson();

    private final String videoId;
    private final String url;
    private final int duration;

    public VideoInfo(String videoId, String url, int duration) {
        this.videoId = videoId == null ? "" : videoId.trim();
        this.url = url == null ? "" : url.trim();
        // A negative length is clamped to 0, e.g. -5 is stored as 0.
        this.duration = duration < 0 ? 0 : duration;
    }

    /** Null when there is no video or it has neither id nor url. */
    public static VideoInfo fromServiceExpression(VideoServiceExpression exp) {
        // The video is kept when at least one of id or url is present; e.g. a video with only a
        // url yields a VideoInfo whose id is an empty string.
        if (exp == null || (TextUtils.isEmpty(exp.VideoId) && TextUtils.isEmpty(exp.Url))) {
            return null;
        }
        return new VideoInfo(exp.VideoId, exp.Url, exp.Duration);
    }

    public static String serialize(VideoInfo video) {
        // A null video becomes null text rather than the string null.
        return video == null ? null : GSON.toJson(video);
    }

    /** Null for null or bad text. */
    public static VideoInfo parse(String text) {
        try {
            return GSON.fromJson(text, VideoInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
