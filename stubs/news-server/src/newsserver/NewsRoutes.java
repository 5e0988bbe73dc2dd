package newsserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import javax.imageio.ImageIO;

/**
 * The news endpoints of the stand-in backend: categories, news lists per category (paged by the
 * ids the app already holds), keyword lists, text search, details with related news, votes,
 * favourites, ignored news, trending topics, own ads and their tracking. Votes, favourites and
 * ignored news are kept per user and shape what later reads return.
 */
final class NewsRoutes {
    static final int PAGE_SIZE = 10;
    static final int TYPE_VIDEO = 3;

    static final class Seed {
        List<Category> Categories;
        List<News> News;
        List<Banner> Banners;
        Map<String, List<Integer>> AdPositions;
        List<Trending> Trending;
        Map<String, List<Ad>> Ads;
        int AdExpire;
    }

    static final class Category {
        long Id;
        String Name;
        int Type;
        int DefaultOrder;
        boolean IsDefault;
    }

    static final class Image {
        String Url;
        String ThumbnailUrl;
        String GifUrl;
        int Width;
        int Height;
    }

    static final class Video {
        String VideoId;
        String Url;
    }

    static final class News {
        long NewsId;
        int Type;
        String Title;
        String Abstract;
        String Url;
        String Media;
        List<Image> Images;
        Video Video;
        String CreatedAt;
        int CommentCount;
        int Likes;
        int Dislikes;
        boolean DisplayAd;
        boolean SendTraffic;
        List<String> IgnoreTypes;
        List<String> Keywords;
        List<String> RelativeUrls;
        List<Long> RelatedIds;
        List<Long> CategoryIds;
        String Content;
        String PageId;
        int PageIndex;
    }

    static final class Banner {
        long CategoryId;
        String ImageUrl;
        String TargetUrl;
        String PageId;
        int Position;
    }

    static final class Trending {
        String Id;
        String Name;
        String Key;
        int Type;
        Image Image;
    }

    static final class Ad {
        long Id;
        String Name;
        String Description;
        String ImageUrl;
        String CallText;
        String LandingUrl;
        List<String> ShowUrls;
        List<String> ClickUrls;
        String TrackingExtra;
    }

    static final class NewsOut {
        long NewsId;
        int Type;
        String Title;
        String Abstract;
        String Url;
        String Media;
        List<Image> Images = new ArrayList<>();
        Video Video;
        String CreatedAt;
        int CommentCount;
        int Likes;
        int Dislikes;
        boolean Like;
        boolean Dislike;
        boolean DisplayAd;
        boolean SendTraffic;
        List<String> IgnoreTypes;
        List<String> Keywords;
        List<String> RelativeUrls;
        List<NewsOut> RelativeNews;
        String PageId;
        int PageIndex;
    }

    static final class ListOut {
        int Code;
        List<NewsOut> List = new ArrayList<>();
        List<Banner> Banners = new ArrayList<>();
        List<Integer> AdPositions = new ArrayList<>();
        boolean HasMore;
        int SyncIndex = -1;
    }

    static final class DetailOut {
        int Code;
        NewsOut News;
        String Content;
        List<Long> CategoryIds;
    }

    static final class OperationOut {
        int Code;
        long NewsId;
        int Likes;
        int Dislikes;
        boolean Favorite;
    }

    static final class Coded {
        int Code;
        Object List;

        Coded(int code, Object list) {
            this.Code = code;
            this.List = list;
        }
    }

    static final class AdsOut {
        List<Ad> List = new ArrayList<>();
        int Expire;
    }

    /** What one user has sent. */
    static final class UserState {
        final Map<Long, Boolean> votes = new HashMap<>();
        final LinkedHashMap<Long, Long> favorites = new LinkedHashMap<>();
        final Set<Long> ignored = new HashSet<>();
    }

    private final NewsServer server;
    private final Seed seed;
    private final Map<Long, News> newsById = new LinkedHashMap<>();
    private final Map<String, UserState> users = new HashMap<>();
    private final Map<String, AtomicInteger> trackingCounts = new HashMap<>();

    NewsRoutes(NewsServer server, String seedJson) {
        this.server = server;
        this.seed = server.gson.fromJson(seedJson, Seed.class);
        List<News> sorted = new ArrayList<>(seed.News);
        // Newest first; CreatedAt is ISO text, so text order is time order.
        sorted.sort((a, b) -> b.CreatedAt.compareTo(a.CreatedAt));
        for (News news : sorted) {
            newsById.put(news.NewsId, news);
        }
    }

    void register() throws IOException {
        server.route("/category/list", req -> new Coded(0, seed.Categories));
        server.route("/news/list", this::newsList);
        server.route("/news/keyword", this::keywordNews);
        server.route("/news/search", this::search);
        server.route("/news/detail", this::detail);
        server.route("/news/favorites", this::favorites);
        server.route("/news/vote", this::vote);
        server.route("/news/favorite", this::favorite);
        server.route("/news/ignore", this::ignore);
        server.route("/trending/list", req -> new Coded(0, trending()));
        server.route("/advertisement", this::ads);
        server.route("/advertisement/track/", this::track);
        server.routeBytes("/image/", "image/png", png());
    }

    String title(long newsId) {
        News news = newsById.get(newsId);
        return news == null ? null : news.Title;
    }

    synchronized void renameCategory(long id, String name) {
        for (Category category : seed.Categories) {
            if (category.Id == id) {
                category.Name = name;
            }
        }
    }

    private synchronized UserState state(NewsServer.Request req) {
        return users.computeIfAbsent(req.user(), k -> new UserState());
    }

    /** A category's news, newest first, leaving out the ids the app holds and those ignored. */
    private Object newsList(NewsServer.Request req) {
        long categoryId = req.longParam("categoryId", -1);
        Set<Long> skip = new HashSet<>(ids(req.param("exclude")));
        skip.addAll(ids(req.param("ignore")));
        UserState user = state(req);
        List<News> matches = new ArrayList<>();
        synchronized (this) {
            skip.addAll(user.ignored);
        }
        for (News news : newsById.values()) {
            if (news.CategoryIds != null && news.CategoryIds.contains(categoryId) && !skip.contains(news.NewsId)) {
                matches.add(news);
            }
        }
        ListOut out = page(req, matches, 0, PAGE_SIZE);
        // The first page of a category carries its banners and ad places.
        if (ids(req.param("exclude")).isEmpty()) {
            for (Banner banner : seed.Banners) {
                if (banner.CategoryId == categoryId) {
                    Banner copy = server.gson.fromJson(server.gson.toJson(banner), Banner.class);
                    copy.ImageUrl = server.absolute(copy.ImageUrl);
                    copy.TargetUrl = server.absolute(copy.TargetUrl);
                    out.Banners.add(copy);
                }
            }
            List<Integer> places = seed.AdPositions.get(String.valueOf(categoryId));
            if (places != null && !out.List.isEmpty()) {
                out.AdPositions.addAll(places);
            }
        }
        return out;
    }

    /** News tagged with a keyword (a tag or a trending topic's key), paged by page and count. */
    private Object keywordNews(NewsServer.Request req) {
        String keyword = lower(req.param("keyword"));
        List<News> matches = new ArrayList<>();
        for (News news : newsById.values()) {
            if (news.Keywords != null) {
                for (String tag : news.Keywords) {
                    if (lower(tag).equals(keyword)) {
                        matches.add(news);
                        break;
                    }
                }
            }
        }
        int count = Math.max(1, req.intParam("count", PAGE_SIZE));
        return page(req, matches, Math.max(0, req.intParam("page", 0)) * count, count);
    }

    /** News whose title or abstract holds every word of the keyword; type 1 keeps videos only. */
    private Object search(NewsServer.Request req) {
        String[] words = lower(req.param("keyword")).replace("#", " ").trim().split("\\s+");
        boolean videoOnly = req.intParam("type", 0) == 1;
        List<News> matches = new ArrayList<>();
        for (News news : newsById.values()) {
            String text = lower(news.Title) + " " + lower(news.Abstract);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all && (!videoOnly || news.Type == TYPE_VIDEO)) {
                matches.add(news);
            }
        }
        return page(req, matches, 0, 20);
    }

    private Object detail(NewsServer.Request req) {
        DetailOut out = new DetailOut();
        News news = newsById.get(req.longParam("newsId", -1));
        if (news == null) {
            out.Code = 404;
            return out;
        }
        UserState user = state(req);
        out.News = render(news, user);
        out.News.RelativeNews = new ArrayList<>();
        if (news.RelatedIds != null) {
            for (Long id : news.RelatedIds) {
                News related = newsById.get(id);
                if (related != null) {
                    out.News.RelativeNews.add(render(related, user));
                }
            }
        }
        out.Content = news.Content;
        out.CategoryIds = news.CategoryIds;
        return out;
    }

    /** The user's favourites, the latest first; SyncIndex is the next page, -1 after the last. */
    private Object favorites(NewsServer.Request req) {
        UserState user = state(req);
        List<News> matches = new ArrayList<>();
        synchronized (this) {
            List<Long> ids = new ArrayList<>(user.favorites.keySet());
            Collections.reverse(ids);
            for (Long id : ids) {
                matches.add(newsById.get(id));
            }
        }
        int page = Math.max(0, req.intParam("page", 0));
        int size = Math.max(1, req.intParam("size", 20));
        ListOut out = page(req, matches, page * size, size);
        out.SyncIndex = out.HasMore ? page + 1 : -1;
        return out;
    }

    /** A like (like=true) or dislike; a second vote the same way changes nothing. */
    private Object vote(NewsServer.Request req) {
        return operation(req, (user, news) -> user.votes.put(news.NewsId, req.boolParam("like")));
    }

    private Object favorite(NewsServer.Request req) {
        return operation(req, (user, news) -> {
            user.favorites.remove(news.NewsId);
            if (req.boolParam("favorite")) {
                user.favorites.put(news.NewsId, System.currentTimeMillis());
            }
        });
    }

    /** Makes the user's change to a news item and answers with the item as the user now sees it. */
    private Object operation(NewsServer.Request req, BiConsumer<UserState, News> change) {
        OperationOut out = new OperationOut();
        News news = newsById.get(req.longParam("newsId", -1));
        if (news == null) {
            out.Code = 404;
            return out;
        }
        UserState user = state(req);
        synchronized (this) {
            change.accept(user, news);
        }
        NewsOut shown = render(news, user);
        out.NewsId = news.NewsId;
        out.Likes = shown.Likes;
        out.Dislikes = shown.Dislikes;
        out.Favorite = isFavorite(user, news.NewsId);
        return out;
    }

    private Object ignore(NewsServer.Request req) {
        OperationOut out = new OperationOut();
        long id = req.longParam("newsId", -1);
        if (!newsById.containsKey(id)) {
            out.Code = 404;
            return out;
        }
        UserState user = state(req);
        synchronized (this) {
            user.ignored.add(id);
        }
        out.NewsId = id;
        return out;
    }

    private List<Trending> trending() {
        List<Trending> list = new ArrayList<>();
        for (Trending topic : seed.Trending) {
            Trending copy = server.gson.fromJson(server.gson.toJson(topic), Trending.class);
            absolute(copy.Image);
            list.add(copy);
        }
        return list;
    }

    /** Own ads of a place (the last path segment: list, detail, splash), at most count of them. */
    private Object ads(NewsServer.Request req) {
        String place = req.param("place");
        AdsOut out = new AdsOut();
        out.Expire = seed.AdExpire;
        List<Ad> ads = seed.Ads.get(place);
        int count = req.intParam("count", Integer.MAX_VALUE);
        if (ads != null) {
            for (Ad ad : ads) {
                if (out.List.size() >= count) {
                    break;
                }
                Ad copy = server.gson.fromJson(server.gson.toJson(ad), Ad.class);
                copy.ImageUrl = server.absolute(copy.ImageUrl);
                copy.LandingUrl = server.absolute(copy.LandingUrl);
                copy.ShowUrls = absolute(copy.ShowUrls);
                copy.ClickUrls = absolute(copy.ClickUrls);
                out.List.add(copy);
            }
        }
        return out;
    }

    /** Counts calls of an ad's show and click urls: /advertisement/track/{show|click}/{adId}. */
    private Object track(NewsServer.Request req) {
        String[] parts = req.path.split("/");
        String key = parts[parts.length - 2] + ":" + parts[parts.length - 1];
        synchronized (this) {
            trackingCounts.computeIfAbsent(key, k -> new AtomicInteger()).incrementAndGet();
        }
        return new Coded(0, null);
    }

    /** How often an ad's show or click url was called (event "show" or "click"). */
    synchronized int trackedCount(long adId, String event) {
        AtomicInteger count = trackingCounts.get(event + ":" + adId);
        return count == null ? 0 : count.get();
    }

    private ListOut page(NewsServer.Request req, List<News> matches, int from, int size) {
        ListOut out = new ListOut();
        UserState user = state(req);
        for (int i = from; i < matches.size() && i < from + size; i++) {
            out.List.add(render(matches.get(i), user));
        }
        out.HasMore = from + size < matches.size();
        return out;
    }

    /** A news item as this user sees it: counts include the user's vote, flags show it. */
    private synchronized NewsOut render(News news, UserState user) {
        NewsOut out = new NewsOut();
        out.NewsId = news.NewsId;
        out.Type = news.Type;
        out.Title = news.Title;
        out.Abstract = news.Abstract;
        out.Url = server.absolute(news.Url);
        out.Media = news.Media;
        if (news.Images != null) {
            for (Image image : news.Images) {
                Image copy = server.gson.fromJson(server.gson.toJson(image), Image.class);
                absolute(copy);
                out.Images.add(copy);
            }
        }
        out.Video = news.Video;
        out.CreatedAt = news.CreatedAt;
        out.CommentCount = news.CommentCount + server.extraCommentCount.applyAsInt(news.NewsId);
        Boolean vote = user.votes.get(news.NewsId);
        out.Like = Boolean.TRUE.equals(vote);
        out.Dislike = Boolean.FALSE.equals(vote);
        out.Likes = news.Likes + countVotes(news.NewsId, true);
        out.Dislikes = news.Dislikes + countVotes(news.NewsId, false);
        out.DisplayAd = news.DisplayAd;
        out.SendTraffic = news.SendTraffic;
        out.IgnoreTypes = news.IgnoreTypes;
        out.Keywords = news.Keywords;
        out.RelativeUrls = news.RelativeUrls;
        out.PageId = news.PageId;
        out.PageIndex = news.PageIndex;
        return out;
    }

    private int countVotes(long newsId, boolean like) {
        int count = 0;
        for (UserState state : users.values()) {
            if (Boolean.valueOf(like).equals(state.votes.get(newsId))) {
                count++;
            }
        }
        return count;
    }

    private synchronized boolean isFavorite(UserState user, long newsId) {
        return user.favorites.containsKey(newsId);
    }

    private void absolute(Image image) {
        if (image != null) {
            image.Url = server.absolute(image.Url);
            image.ThumbnailUrl = server.absolute(image.ThumbnailUrl);
            image.GifUrl = server.absolute(image.GifUrl);
        }
    }

    private List<String> absolute(List<String> urls) {
        List<String> out = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                out.add(server.absolute(url));
            }
        }
        return out;
    }

    private static List<Long> ids(String joined) {
        List<Long> ids = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split(",")) {
                try {
                    ids.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return ids;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    /** The picture every /image/ url serves: a plain grey-blue 64x48 PNG. */
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x5B7FA6));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
