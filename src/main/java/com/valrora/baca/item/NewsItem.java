/*
 * Holds one immutable feed entry (a news story, or a locally made ad, banner or last-read
 * placeholder) and stores it in SQLite. Entries arrive from the service through fromExpression or
 * from table rows through fromCursor, and both paths end in the private constructor, which trims,
 * clamps and copies every input. Votes, reads and favorites never change an object; they return a
 * new item, or null when nothing would change, so callers must swap the returned item into their
 * own collections. Ads and banners take negative ids from two shared static counters, and save
 * writes news rows and banner rows to separate tables while skipping ads and placeholders.
 */
package com.valrora.baca.item;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.Pair;

import com.valrora.baca.network.response_data.NewsImageServiceExpression;
import com.valrora.baca.network.response_data.NewsServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class NewsItem {
    /**
     * Long.MIN_VALUE is below both counters' starting values, so isAdId and isBannerId are both
     * false for this placeholder.
     */
    private static final NewsItem EMPTY = new NewsItem(
            Long.MIN_VALUE, ItemType.LastReadPlaceholder,
            null, null, null, null, 0, null, null, 0, 0, 0,
            false, false, null, null, null, 0, false, false,
            0, false, false, null, null
    );
    /**
     * Next id handed out by createAd; isAdId treats every id from -Long.MAX_VALUE up to, but not
     * including, this value as an ad, so only ids already issued match.
     */
    private static final AtomicLong nextAdId = new AtomicLong(-Long.MAX_VALUE);
    /**
     * Banner ids start 1,000,000,000 above the first ad id, so the two ranges stay apart while
     * fewer ads than that are created. Both counters are static and start over whenever the class
     * loads, and neither kind of id is written to the database.
     */
    private static final AtomicLong nextBannerId = new AtomicLong(-9223372035854775807L);
    /**
     * Column order is the contract for fromCursor, which reads by position, and for toValues,
     * which writes through these indices; it must match the news_table definition in createTables,
     * and n_id must stay at index 0 because loadByIds and deleteExcept filter on it.
     */
    private static final String[] NEWS_COLUMNS = {"n_id", "n_type_id", "n_title",
        "n_abstract", "n_image_list", "n_video", "n_create_time", "n_source_url",
        "n_source_media", "n_comment_count", "n_like_count", "n_dislike_count",
        "n_is_display_ad", "n_is_send_traffic", "n_ignore_type_list",
        "n_relative_news_id_list", "n_page_id", "n_page_index", "n_is_like",
        "n_is_dislike", "n_download_time", "n_has_read", "n_is_favorite",
        "n_tag_list", "n_relative_url_list"};
    /**
     * Index 2 is the page id, the banner table's primary key, which loadBannersByPageIds filters
     * on and bannerFromCursor reads by position.
     */
    private static final String[] BANNER_COLUMNS = {"ifbt_image_url",
        "ifbt_target_url", "ifbt_page_id"};

    /**
     * The service id for news, or a negative counter value for ads and banners; equals and
     * hashCode look at this field alone.
     */
    private final long newsId;
    private final ItemType type;
    private final String title;
    private final String summary;
    private final List<NewsImageInfo> images;
    private final VideoInfo video;
    private final long createTime;
    private final String sourceUrl;
    private final String sourceMedia;
    private final int commentCount;
    private final int likeCount;
    private final int dislikeCount;
    private final boolean displayAd;
    private final boolean sendTraffic;
    private final List<String> ignoreTypes;
    private final List<Long> relativeNewsIds;
    /**
     * Never null, and never empty for an InFeedBanner because the constructor rejects that case;
     * banners are stored keyed by it.
     */
    private final String pageId;
    private final int pageIndex;
    private final boolean isLike;
    private final boolean isDislike;
    /**
     * Stamped with the current clock in fromExpression; both merge methods keep this item's value
     * rather than the other's.
     */
    private final long downloadTime;
    private final boolean hasRead;
    private final boolean favorite;
    private final List<String> tags;
    private final List<String> relativeUrls;

    /**
     * Example: after two createAd calls, -Long.MAX_VALUE and -Long.MAX_VALUE + 1 match, while the
     * counter's current value does not match until it has been issued.
     */
    public static boolean isAdId(long id) {
        return (id >= -Long.MAX_VALUE && id < nextAdId.get());
    }

    /**
     * getAndAdd returns the value before the increment, so each ad gets a distinct id even when
     * several threads create ads at once; the blank arguments become empty strings and lists in
     * the constructor.
     */
    public static NewsItem createAd() {
        return new NewsItem(nextAdId.getAndAdd(1), ItemType.Ad,
                null, null, null, null, 0, null, null, 0, 0, 0,
                false, false, null, null, null, 0, false, false,
                0, false, false, null, null);
    }

    public static boolean isBannerId(long id) {
        return (id >= -9223372035854775807L && id < nextBannerId.get());
    }

    /**
     * The image URL goes into the sourceMedia slot and the target URL into sourceUrl, which
     * bannerToValues reads back the same way. A null or blank pageId makes the constructor throw,
     * which is caught so the caller gets null; the counter has already advanced by then, because
     * the argument is evaluated first.
     */
    public static NewsItem createBanner(String imageUrl, String targetUrl,
                                        String pageId) {
        try {
            return new NewsItem(nextBannerId.getAndAdd(1),
                    ItemType.InFeedBanner, null, null, null, null, 0,
                    targetUrl, imageUrl, 0, 0, 0, false, false, null, null,
                    pageId, 0, false, false, 0, false, false, null, null);
        } catch (Throwable exp) {
            // do nothing
        }
        return null;
    }

    /**
     * Every call returns the same shared placeholder object, whose type makes save skip it.
     */
    public static NewsItem empty() {
        return EMPTY;
    }

    /**
     * Builds the item and, when includeRelatives is set, its related stories one level deep:
     * nested calls pass false for both flags, so relatives are never marked favorite and carry no
     * relatives of their own. The pair holds the item first and the relatives second, the latter
     * empty when none were asked for. Any exception, for example an unknown type id making the
     * constructor throw or a null exp, yields null for the whole pair.
     */
    public static Pair<NewsItem, List<NewsItem>> fromExpression(
            NewsServiceExpression exp, boolean favorite,
            boolean includeRelatives) {
        Pair<NewsItem, List<NewsItem>> result = null;

        try {
            List<NewsImageInfo> images = new ArrayList<NewsImageInfo>();
            // Null images, and images that convert to null, are skipped rather than failing the
            // whole item.
            if (exp.Images != null) {
                for (NewsImageServiceExpression image : exp.Images) {
                    if (image != null) {
                        NewsImageInfo r = NewsImageInfo.fromServiceExpression(image);
                        if (r != null) {
                            images.add(r);
                        }
                    }
                }
            }

            List<NewsItem> relatives = new ArrayList<NewsItem>();
            List<Long> relativeIds = new ArrayList<Long>();
            // A relative that fails to parse returns null and is left out, and its id is added
            // only alongside it, so relativeIds lines up with relatives entry by entry.
            if (includeRelatives && exp.RelativeNews != null) {
                for (NewsServiceExpression relative : exp.RelativeNews) {
                    if (relative != null) {
                        Pair<NewsItem, List<NewsItem>> r = NewsItem
                                .fromExpression(relative, false, false);
                        if (r != null) {
                            relatives.add(r.first);
                            relativeIds.add(r.first.getNewsId());
                        }
                    }
                }
            }

            // The download time is the current clock and hasRead always starts false here,
            // whatever the service sent.
            NewsItem item = new NewsItem(
                    exp.NewsId,
                    ItemType.fromTypeId(exp.Type),
                    exp.Title,
                    exp.Abstract,
                    images,
                    VideoInfo.fromServiceExpression(exp.Video),
                    DateUtil.parseDate(exp.CreatedAt),
                    exp.Url,
                    exp.Media,
                    exp.CommentCount,
                    exp.Likes,
                    exp.Dislikes,
                    exp.DisplayAd,
                    exp.SendTraffic,
                    exp.IgnoreTypes,
                    relativeIds,
                    exp.PageId,
                    exp.PageIndex,
                    exp.Like,
                    exp.Dislike,
                    System.currentTimeMillis(),
                    false,
                    favorite,
                    exp.Keywords,
                    exp.RelativeUrls);

            result = new Pair<>(item, relatives);
        } catch (Exception e) {
            // do nothing
        }

        return result;
    }

    /**
     * Every path that makes an item ends here. Strings become trimmed and never null, negative
     * counts and times become 0, and each list is copied with nulls and blank strings dropped, so
     * later edits to the caller's lists do not reach the item. It throws IllegalArgumentException
     * for a null type, a Video without video info, or an InFeedBanner whose trimmed pageId is
     * empty.
     */
    private NewsItem(long newsId, ItemType type, String title, String summary,
                     List<NewsImageInfo> images, VideoInfo video,
                     long createTime, String sourceUrl, String sourceMedia,
                     int commentCount, int likeCount, int dislikeCount,
                     boolean displayAd, boolean sendTraffic,
                     List<String> ignoreTypes, List<Long> relativeNewsIds,
                     String pageId, int pageIndex, boolean isLike,
                     boolean isDislike, long downloadTime, boolean hasRead,
                     boolean favorite, List<String> tags,
                     List<String> relativeUrls) {
        this.newsId = newsId;

        if (type == null) {
            throw new IllegalArgumentException("type is null!");
        }

        this.type = type;
        // Example: a title of "  Hi  " is stored as "Hi", and null becomes "", so these getters
        // never return null.
        this.title = title == null ? "" : title.trim();
        this.summary = summary == null ? "" : summary.trim();

        this.images = new ArrayList<>();
        if (images != null) {
            for (NewsImageInfo i : images) {
                if (i != null) {
                    this.images.add(i);
                }
            }
        }

        // Only Video requires video info; every other type may keep a null video.
        if (this.type.equals(ItemType.Video)) {
            if (video == null) {
                throw new IllegalArgumentException(
                        "video is null when type is video!");
            }
        }
        this.video = video;

        // Clamping keeps stored values non-negative; for example withVote(true) on an item marked
        // disliked with a dislike count of 0 computes -1, which is stored as 0.
        this.createTime = createTime < 0 ? 0 : createTime;
        this.sourceUrl = sourceUrl == null ? "" : sourceUrl.trim();
        this.sourceMedia = sourceMedia == null ? "" : sourceMedia.trim();
        this.commentCount = commentCount < 0 ? 0 : commentCount;
        this.likeCount = likeCount < 0 ? 0 : likeCount;
        this.dislikeCount = dislikeCount < 0 ? 0 : dislikeCount;
        this.displayAd = displayAd;
        this.sendTraffic = sendTraffic;

        this.ignoreTypes = new ArrayList<>();
        if (ignoreTypes != null) {
            for (String s : ignoreTypes) {
                if (s != null) {
                    String t = s.trim();
                    if (!TextUtils.isEmpty(t)) {
                        this.ignoreTypes.add(t);
                    }
                }
            }
        }

        this.relativeNewsIds = new ArrayList<>();
        if (relativeNewsIds != null) {
            for (Long id : relativeNewsIds) {
                if (id != null) {
                    this.relativeNewsIds.add(id);
                }
            }
        }

        this.pageId = pageId == null ? "" : pageId.trim();
        // The check runs on the trimmed value, so a pageId made only of spaces counts as empty and
        // is rejected.
        if (this.type.equals(ItemType.InFeedBanner)) {
            if (TextUtils.isEmpty(this.pageId)) {
                throw new IllegalArgumentException(
                        "pageId is empty when type is InFeedBanner");
            }
        }
        // Unlike the counts and times, pageIndex is not clamped, so a negative value is kept as
        // given.
        this.pageIndex = pageIndex;

        this.isLike = isLike;
        this.isDislike = isDislike;
        this.downloadTime = downloadTime < 0 ? 0 : downloadTime;
        this.hasRead = hasRead;
        this.favorite = favorite;

        this.tags = new ArrayList<>();
        if (tags != null) {
            for (String t : tags) {
                if (t != null) {
                    String trimmed = t.trim();
                    if (!TextUtils.isEmpty(trimmed)) {
                        this.tags.add(trimmed);
                    }
                }
            }
        }

        this.relativeUrls = new ArrayList<>();
        if (relativeUrls != null) {
            for (String u : relativeUrls) {
                if (u != null) {
                    String trimmed = u.trim();
                    if (!TextUtils.isEmpty(trimmed)) {
                        this.relativeUrls.add(trimmed);
                    }
                }
            }
        }
    }

    /**
     * Combines a fresher copy of the same story: most content and counters come from other, while
     * type, download time, read state, related ids and related URLs stay from this item, and
     * favorite holds if either side had it. It returns null when other is null, is this very
     * object, or has a different id, so callers must check before replacing. The result goes
     * through the constructor again, so its rules apply to the combined values.
     */
    public NewsItem merge(NewsItem other) {
        if (other == null) {
            return null;
        }

        if (other == this) {
            return null;
        }

        if (this.newsId != other.newsId) {
            return null;
        }

        return new NewsItem(
                this.newsId,
                this.type,
                other.getTitle(),
                other.getSummary(),
                other.getImages(),
                other.getVideo(),
                other.getCreateTime(),
                other.getSourceUrl(),
                other.getSourceMedia(),
                other.getCommentCount(),
                other.getLikeCount(),
                other.getDislikeCount(),
                other.isDisplayAd(),
                other.isSendTraffic(),
                other.getIgnoreTypes(),
                this.relativeNewsIds,
                other.getPageId(),
                other.getPageIndex(),
                other.isLike(),
                other.isDislike(),
                this.downloadTime,
                this.hasRead,
                this.favorite || other.isFavorite(),
                other.getTags(),
                this.relativeUrls
        );
    }

    /**
     * Differs from merge only in which side wins for a few fields: here ignoreTypes, pageId and
     * pageIndex stay from this item, while related ids and related URLs come from other. The same
     * three null cases apply.
     */
    public NewsItem mergeWithPage(NewsItem other) {
        if (other == null) {
            return null;
        }

        if (other == this) {
            return null;
        }

        if (this.newsId != other.newsId) {
            return null;
        }

        return new NewsItem(
                this.newsId,
                this.type,
                other.getTitle(),
                other.getSummary(),
                other.getImages(),
                other.getVideo(),
                other.getCreateTime(),
                other.getSourceUrl(),
                other.getSourceMedia(),
                other.getCommentCount(),
                other.getLikeCount(),
                other.getDislikeCount(),
                other.isDisplayAd(),
                other.isSendTraffic(),
                this.ignoreTypes,
                other.getRelativeNewsIds(),
                this.pageId,
                this.pageIndex,
                other.isLike(),
                other.isDislike(),
                this.downloadTime,
                this.hasRead,
                this.favorite || other.isFavorite(),
                other.getTags(),
                other.getRelativeUrls()
        );
    }

    /**
     * Returns null when the requested vote is already in place; otherwise a like adds one to the
     * like count and, if the item was disliked, takes one from the dislike count, and a dislike
     * does the reverse. Example: likes 10, dislikes 3, isDislike true; withVote(true) gives likes
     * 11, dislikes 2, isLike true, isDislike false. The result never has both flags set.
     */
    public NewsItem withVote(boolean like) {
        if (like && this.isLike) {
            return null;
        }

        if (!like && this.isDislike) {
            return null;
        }

        if (like) {
            return new NewsItem(
                    this.newsId,
                    this.type,
                    this.title,
                    this.summary,
                    this.images,
                    this.video,
                    this.createTime,
                    this.sourceUrl,
                    this.sourceMedia,
                    this.commentCount,
                    this.likeCount + 1,
                    this.isDislike ? (this.dislikeCount - 1) : this.dislikeCount,
                    this.displayAd,
                    this.sendTraffic,
                    this.ignoreTypes,
                    this.relativeNewsIds,
                    this.pageId,
                    this.pageIndex,
                    true,
                    false,
                    this.downloadTime,
                    this.hasRead,
                    this.favorite,
                    this.tags,
                    this.relativeUrls
            );
        }

        return new NewsItem(
                this.newsId,
                this.type,
                this.title,
                this.summary,
                this.images,
                this.video,
                this.createTime,
                this.sourceUrl,
                this.sourceMedia,
                this.commentCount,
                this.isLike ? (this.likeCount - 1) : this.likeCount,
                this.dislikeCount + 1,
                this.displayAd,
                this.sendTraffic,
                this.ignoreTypes,
                this.relativeNewsIds,
                this.pageId,
                this.pageIndex,
                false,
                true,
                this.downloadTime,
                this.hasRead,
                this.favorite,
                this.tags,
                this.relativeUrls
        );
    }

    /**
     * Unlike the other modifiers this never returns null; each call yields a copy with one more
     * comment and nothing else changed.
     */
    public NewsItem incrementComments() {
        return new NewsItem(
                this.newsId,
                this.type,
                this.title,
                this.summary,
                this.images,
                this.video,
                this.createTime,
                this.sourceUrl,
                this.sourceMedia,
                this.commentCount + 1,
                this.likeCount,
                this.dislikeCount,
                this.displayAd,
                this.sendTraffic,
                this.ignoreTypes,
                this.relativeNewsIds,
                this.pageId,
                this.pageIndex,
                this.isLike,
                this.isDislike,
                this.downloadTime,
                this.hasRead,
                this.favorite,
                this.tags,
                this.relativeUrls
        );
    }

    /**
     * Returns null when the item is already read, so a null result tells the caller nothing
     * changed.
     */
    public NewsItem markRead() {
        if (this.hasRead) {
            return null;
        }

        return new NewsItem(
                this.newsId,
                this.type,
                this.title,
                this.summary,
                this.images,
                this.video,
                this.createTime,
                this.sourceUrl,
                this.sourceMedia,
                this.commentCount,
                this.likeCount,
                this.dislikeCount,
                this.displayAd,
                this.sendTraffic,
                this.ignoreTypes,
                this.relativeNewsIds,
                this.pageId,
                this.pageIndex,
                this.isLike,
                this.isDislike,
                this.downloadTime,
                true,
                this.favorite,
                this.tags,
                this.relativeUrls
        );
    }

    /**
     * Returns null when the flag already has the requested value; otherwise the copy differs only
     * in favorite.
     */
    public NewsItem withFavorite(boolean favorite) {
        if (this.favorite == favorite) {
            return null;
        }

        return new NewsItem(
                this.newsId,
                this.type,
                this.title,
                this.summary,
                this.images,
                this.video,
                this.createTime,
                this.sourceUrl,
                this.sourceMedia,
                this.commentCount,
                this.likeCount,
                this.dislikeCount,
                this.displayAd,
                this.sendTraffic,
                this.ignoreTypes,
                this.relativeNewsIds,
                this.pageId,
                this.pageIndex,
                this.isLike,
                this.isDislike,
                this.downloadTime,
                this.hasRead,
                favorite,
                this.tags,
                this.relativeUrls
        );
    }

    public long getNewsId() {
        return newsId;
    }

    public ItemType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Each list getter returns a new ArrayList on every call, so a caller editing the result
     * cannot change the item; the elements themselves are shared.
     */
    public List<NewsImageInfo> getImages() {
        return new ArrayList<>(images);
    }

    public VideoInfo getVideo() {
        return video;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSourceMedia() {
        return sourceMedia;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public boolean isDisplayAd() {
        return displayAd;
    }

    public boolean isSendTraffic() {
        return sendTraffic;
    }

    public List<String> getIgnoreTypes() {
        return new ArrayList<>(ignoreTypes);
    }

    public List<Long> getRelativeNewsIds() {
        return new ArrayList<>(relativeNewsIds);
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isDislike() {
        return isDislike;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public boolean hasRead() {
        return hasRead;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public List<String> getRelativeUrls() {
        return new ArrayList<>(relativeUrls);
    }

    // Other names the list rows and pages use for the members above.
    public long getId() {
        return getNewsId();
    }

    public boolean isLiked() {
        return isLike();
    }

    public boolean isDisliked() {
        return isDislike();
    }

    public boolean isRead() {
        return hasRead();
    }

    public VideoInfo getVideoInfo() {
        return getVideo();
    }

    public List<NewsImageInfo> getImageList() {
        return getImages();
    }

    /**
     * Both getTime and getPublishTime give the creation time, not the download time.
     */
    public long getTime() {
        return getCreateTime();
    }

    public long getPublishTime() {
        return getCreateTime();
    }

    /**
     * For a banner, getMedia and getMediaName return its image URL, because createBanner stores it
     * in the sourceMedia slot.
     */
    public String getMedia() {
        return getSourceMedia();
    }

    public String getMediaName() {
        return getSourceMedia();
    }

    /**
     * For a banner, getTargetUrl and getUrl return the target URL passed to createBanner.
     */
    public String getTargetUrl() {
        return getSourceUrl();
    }

    public String getUrl() {
        return getSourceUrl();
    }

    public String getContent() {
        return getSummary();
    }

    /**
     * True only when the source URL's authority ends with the domain in the check, ignoring case,
     * and its path is a single segment holding this item's own id. Example: a path of /12345 on
     * that domain gives true only when newsId is 12345. A missing authority or a non-numeric
     * segment throws and is caught as false; two or more segments simply give false.
     */
    public boolean isSiteNewsLink() {
        boolean result = false;

        try {
            Uri uri = Uri.parse(this.getSourceUrl());
            if (uri.getAuthority().trim().toLowerCase()
                    .endsWith("newsportal.example".toLowerCase())) {
                List<String> paths = uri.getPathSegments();
                if (paths.size() == 1) {
                    result = (Long.parseLong(paths.get(0).trim()) == this
                            .getNewsId());
                }
            }
        } catch (Throwable exp) {
            // do nothing
        }

        return result;
    }

    /**
     * Items are equal exactly when their ids match, whatever their other fields, so a modified
     * copy is found by lookups made with the old one and a set holds at most one item per id;
     * hashCode uses the same id to stay consistent.
     */
    @Override
    public boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof NewsItem)) {
                return false;
            } else {
                if (this.newsId != ((NewsItem) other).newsId) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(newsId).hashCode();
    }

    /**
     * Each statement has its own try so that a failure in the first, such as the table already
     * existing, does not stop the second; errors are swallowed and the method never throws.
     */
    public static void createTables(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE news_table("
                    + "n_id INTEGER PRIMARY KEY, "
                    + "n_type_id INTEGER, "
                    + "n_title TEXT, "
                    + "n_abstract TEXT, "
                    + "n_image_list TEXT, "
                    + "n_video TEXT, "
                    + "n_create_time INTEGER, "
                    + "n_source_url TEXT, "
                    + "n_source_media TEXT, "
                    + "n_comment_count INTEGER, "
                    + "n_like_count INTEGER, "
                    + "n_dislike_count INTEGER, "
                    + "n_is_display_ad INTEGER, "
                    + "n_is_send_traffic INTEGER, "
                    + "n_ignore_type_list TEXT, "
                    + "n_relative_news_id_list TEXT, "
                    + "n_page_id TEXT, "
                    + "n_page_index INTEGER, "
                    + "n_is_like INTEGER, "
                    + "n_is_dislike INTEGER, "
                    + "n_download_time INTEGER, "
                    + "n_has_read INTEGER, "
                    + "n_is_favorite INTEGER, "
                    + "n_tag_list TEXT, "
                    + "n_relative_url_list TEXT"
                    + ");"
            );
        } catch (Throwable exp) {
            // do nothing
        }

        try {
            db.execSQL("CREATE TABLE in_feed_banner_table("
                    + "ifbt_image_url TEXT, "
                    + "ifbt_target_url TEXT, "
                    + "ifbt_page_id TEXT PRIMARY KEY"
                    + ");"
            );
        } catch (Throwable exp) {
            // do nothing
        }
    }

    /**
     * Runs every schema step whose version is above oldVersion, in ascending order, so upgrading
     * from 2 runs all three steps and from 4 runs only the banner table step. Each step swallows
     * its own error, such as a column that already exists, so later steps still run.
     */
    public static void upgradeTables(SQLiteDatabase db, int oldVersion,
                                     int newVersion) {
        // database version 3
        if (oldVersion < 3) {
            try {
                db.execSQL("ALTER TABLE news_table "
                        + "ADD COLUMN n_tag_list TEXT;");
            } catch (Throwable exp) {
                // do nothing
            }
        }

        // database version 4
        if (oldVersion < 4) {
            try {
                db.execSQL("ALTER TABLE news_table "
                        + "ADD COLUMN n_relative_url_list TEXT;");
            } catch (Throwable exp) {
                // do nothing
            }
        }

        // database version 5
        if (oldVersion < 5) {
            try {
                db.execSQL("CREATE TABLE in_feed_banner_table("
                        + "ifbt_image_url TEXT, "
                        + "ifbt_target_url TEXT, "
                        + "ifbt_page_id TEXT PRIMARY KEY"
                        + ");"
                );
            } catch (Throwable exp) {
                // do nothing
            }
        }
    }

    public static void downgradeTables(SQLiteDatabase db, int oldVersion,
                                       int newVersion) {
        // do nothing
    }

    /**
     * Returns news rows keyed by id; null ids are skipped and rows that fail to parse are left
     * out, so the result may hold fewer entries than asked. With a null set or no non-null ids no
     * query runs and the result is empty.
     */
    public static LongSparseArray<NewsItem> loadByIds(SQLiteDatabase db,
                                                      Set<Long> ids) {
        StringBuilder whereClause = new StringBuilder();
        boolean containsId = false;

        {
            // Ids are written into the clause as plain numbers. Example: ids 5 and 9 give "n_id IN
            // (5, 9, ", then the trailing comma and space are cut and the closing parenthesis
            // added.
            whereClause.append(NEWS_COLUMNS[0]);
            whereClause.append(" IN (");
            if (ids != null) {
                for (Long id : ids) {
                    if (id != null) {
                        containsId = true;
                        whereClause.append(id);
                        whereClause.append(", ");
                    }
                }
            }
            // The clause is closed only when an id was written; otherwise it is left unfinished,
            // which is harmless because the query below is skipped.
            if (containsId) {
                int length = whereClause.length();
                whereClause.delete(length - 2, length);
                whereClause.append(")");
            }
        }

        LongSparseArray<NewsItem> result = new LongSparseArray<>();

        if (containsId) {
            Cursor cursor = db.query("news_table", NEWS_COLUMNS,
                    whereClause.toString(), null, null, null, null);

            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        NewsItem r = NewsItem.fromCursor(cursor);
                        if (r != null) {
                            result.put(r.getNewsId(), r);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        return result;
    }

    /**
     * Returns the first matching row, or null when none matches or the row fails to parse; the
     * finally block closes the cursor on every path, including the early return.
     */
    public static NewsItem loadById(SQLiteDatabase db, long id) {
        String whereClause = NEWS_COLUMNS[0] + "=" + id;

        Cursor cursor = db.query("news_table", NEWS_COLUMNS, whereClause, null,
                null, null, null);

        try {
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    return NewsItem.fromCursor(cursor);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Page ids are strings, so each becomes a ? placeholder with its value in whereArgs in the
     * same order. Example: pages a and b give "ifbt_page_id IN (?, ?)" with arguments a and b. The
     * result is keyed by each banner's pageId, and every loaded banner draws a new counter id
     * through createBanner.
     */
    public static Map<String, NewsItem> loadBannersByPageIds(SQLiteDatabase db,
                                                             Set<String> pageIds) {
        StringBuilder whereClause = new StringBuilder();
        List<String> whereArgs = new ArrayList<>();
        boolean containsId = false;

        {
            whereClause.append(BANNER_COLUMNS[2]);
            whereClause.append(" IN (");
            if (pageIds != null) {
                for (String id : pageIds) {
                    if (id != null) {
                        containsId = true;
                        whereClause.append("?");
                        whereArgs.add(id);
                        whereClause.append(", ");
                    }
                }
            }
            if (containsId) {
                int length = whereClause.length();
                whereClause.delete(length - 2, length);
                whereClause.append(")");
            }
        }

        Map<String, NewsItem> result = new HashMap<>();

        if (containsId) {
            Cursor cursor = db.query("in_feed_banner_table", BANNER_COLUMNS,
                    whereClause.toString(),
                    whereArgs.toArray(new String[whereArgs.size()]), null,
                    null, null);

            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        NewsItem r = NewsItem.bannerFromCursor(cursor);
                        if (r != null) {
                            result.put(r.getPageId(), r);
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }

        return result;
    }

    /**
     * Ads and last-read placeholders are never stored; banners go to their own table with only
     * image URL, target URL and page id, and every other type goes to news_table. replace inserts
     * a row or overwrites the one with the same primary key, so saving an updated copy overwrites
     * the stored version.
     */
    public static void save(SQLiteDatabase db, NewsItem item) {
        if (item == null) {
            return;
        }

        if (item.getType().equals(ItemType.Ad)) {
            return;
        }

        if (item.getType().equals(ItemType.LastReadPlaceholder)) {
            return;
        }

        if (item.getType().equals(ItemType.InFeedBanner)) {
            db.replace("in_feed_banner_table", null, bannerToValues(item));
        } else {
            db.replace("news_table", null, toValues(item));
        }
    }

    /**
     * All saves share one transaction, so they are committed together; if any save throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every write. Null items in
     * the set are ignored by save.
     */
    public static void saveAll(SQLiteDatabase db, Set<NewsItem> items) {
        if (items == null) {
            return;
        }

        db.beginTransactionNonExclusive();
        try {
            for (NewsItem item : items) {
                save(db, item);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes every news row whose id is not in exceptIds, or every news row when the set is null
     * or holds no non-null ids, and always empties the banner table. Both deletes share one
     * transaction, so either both take effect or neither does. The clause is built as in
     * loadByIds, with NOT IN.
     */
    public static void deleteExcept(SQLiteDatabase db, Set<Long> exceptIds) {
        StringBuilder whereClause = new StringBuilder();
        boolean containsId = false;

        {
            whereClause.append(NEWS_COLUMNS[0]);
            whereClause.append(" NOT IN (");
            if (exceptIds != null) {
                for (Long id : exceptIds) {
                    if (id != null) {
                        containsId = true;
                        whereClause.append(id);
                        whereClause.append(", ");
                    }
                }
            }
            if (containsId) {
                int length = whereClause.length();
                whereClause.delete(length - 2, length);
                whereClause.append(")");
            }
        }

        db.beginTransactionNonExclusive();
        try {
            if (containsId) {
                db.delete("news_table", whereClause.toString(), null);
            } else {
                db.delete("news_table", null, null);
            }

            // Banners are removed whatever exceptIds holds, since that set names only news ids.
            db.delete("in_feed_banner_table", null, null);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads columns by position, which works only because every query on news_table here selects
     * NEWS_COLUMNS in that order. Booleans are stored as integers, so any non-zero value reads as
     * true. An unknown type id gives a null type, the constructor throws, and the catch turns that
     * into null, as it does for any other read or parse failure.
     */
    private static NewsItem fromCursor(Cursor cursor) {
        try {
            long newsId = cursor.getLong(0);
            int typeId = cursor.getInt(1);
            String title = cursor.getString(2);
            String summary = cursor.getString(3);
            String images = cursor.getString(4);
            String video = cursor.getString(5);
            long createTime = cursor.getLong(6);
            String sourceUrl = cursor.getString(7);
            String sourceMedia = cursor.getString(8);
            int commentCount = cursor.getInt(9);
            int likeCount = cursor.getInt(10);
            int dislikeCount = cursor.getInt(11);
            boolean displayAd = cursor.getInt(12) != 0;
            boolean sendTraffic = cursor.getInt(13) != 0;
            String ignoreTypes = cursor.getString(14);
            String relativeNewsIds = cursor.getString(15);
            String pageId = cursor.getString(16);
            int pageIndex = cursor.getInt(17);
            boolean isLike = cursor.getInt(18) != 0;
            boolean isDislike = cursor.getInt(19) != 0;
            long downloadTime = cursor.getLong(20);
            boolean hasRead = cursor.getInt(21) != 0;
            boolean favorite = cursor.getInt(22) != 0;
            String tags = cursor.getString(23);
            String relativeUrls = cursor.getString(24);

            return new NewsItem(
                    newsId,
                    ItemType.fromTypeId(typeId),
                    title,
                    summary,
                    NewsImageInfo.parseList(images),
                    VideoInfo.parse(video),
                    createTime,
                    sourceUrl,
                    sourceMedia,
                    commentCount,
                    likeCount,
                    dislikeCount,
                    displayAd,
                    sendTraffic,
                    CommonUtils.parseStringList(ignoreTypes),
                    CommonUtils.parseLongList(relativeNewsIds),
                    pageId,
                    pageIndex,
                    isLike,
                    isDislike,
                    downloadTime,
                    hasRead,
                    favorite,
                    CommonUtils.parseStringList(tags),
                    CommonUtils.parseStringList(relativeUrls)
            );
        } catch (Exception exp) {
            // do nothing
        }

        return null;
    }

    /**
     * Mirrors fromCursor column for column: booleans are written as 1 or 0, images and video go
     * through their own serializers, and lists go through the CommonUtils helpers whose parse
     * counterparts fromCursor uses, so both methods must change together when a column is added.
     */
    private static ContentValues toValues(NewsItem item) {
        if (item == null) {
            return null;
        }

        ContentValues result = new ContentValues();

        result.put(NEWS_COLUMNS[0], item.getNewsId());
        result.put(NEWS_COLUMNS[1], item.getType().getTypeId());
        result.put(NEWS_COLUMNS[2], item.getTitle());
        result.put(NEWS_COLUMNS[3], item.getSummary());
        result.put(NEWS_COLUMNS[4], NewsImageInfo.serializeList(item.getImages()));
        result.put(NEWS_COLUMNS[5], VideoInfo.serialize(item.getVideo()));
        result.put(NEWS_COLUMNS[6], item.getCreateTime());
        result.put(NEWS_COLUMNS[7], item.getSourceUrl());
        result.put(NEWS_COLUMNS[8], item.getSourceMedia());
        result.put(NEWS_COLUMNS[9], item.getCommentCount());
        result.put(NEWS_COLUMNS[10], item.getLikeCount());
        result.put(NEWS_COLUMNS[11], item.getDislikeCount());
        result.put(NEWS_COLUMNS[12], item.isDisplayAd() ? 1 : 0);
        result.put(NEWS_COLUMNS[13], item.isSendTraffic() ? 1 : 0);
        result.put(NEWS_COLUMNS[14],
                CommonUtils.toJsonStringArray(item.getIgnoreTypes()));
        result.put(NEWS_COLUMNS[15],
                CommonUtils.longListToJson(item.getRelativeNewsIds()));
        result.put(NEWS_COLUMNS[16], item.getPageId());
        result.put(NEWS_COLUMNS[17], item.getPageIndex());
        result.put(NEWS_COLUMNS[18], item.isLike() ? 1 : 0);
        result.put(NEWS_COLUMNS[19], item.isDislike() ? 1 : 0);
        result.put(NEWS_COLUMNS[20], item.getDownloadTime());
        result.put(NEWS_COLUMNS[21], item.hasRead() ? 1 : 0);
        result.put(NEWS_COLUMNS[22], item.isFavorite() ? 1 : 0);
        result.put(NEWS_COLUMNS[23],
                CommonUtils.toJsonStringArray(item.getTags()));
        result.put(NEWS_COLUMNS[24],
                CommonUtils.toJsonStringArray(item.getRelativeUrls()));

        return result;
    }

    /**
     * The banner's id is not stored, so each load builds the item through createBanner and draws a
     * fresh counter id; a row with a blank page id comes back as null, because createBanner
     * returns null when the constructor throws.
     */
    private static NewsItem bannerFromCursor(Cursor cursor) {
        try {
            String imageUrl = cursor.getString(0);
            String targetUrl = cursor.getString(1);
            String pageId = cursor.getString(2);

            return NewsItem.createBanner(imageUrl, targetUrl, pageId);
        } catch (Exception exp) {
            // do nothing
        }

        return null;
    }

    /**
     * Reads back the slots createBanner filled: the image URL from sourceMedia and the target URL
     * from sourceUrl.
     */
    private static ContentValues bannerToValues(NewsItem item) {
        if (item == null) {
            return null;
        }

        ContentValues result = new ContentValues();

        result.put(BANNER_COLUMNS[0], item.getSourceMedia());
        result.put(BANNER_COLUMNS[1], item.getSourceUrl());
        result.put(BANNER_COLUMNS[2], item.getPageId());

        return result;
    }
}
