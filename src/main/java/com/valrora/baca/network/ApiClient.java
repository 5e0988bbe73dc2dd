/*
 * Declares the news server's endpoints as a Retrofit interface. Each method maps to a GET or POST
 * on a path relative to the base URL and sends the account triple plus its own arguments as query
 * parameters. Gson turns each JSON answer into one of the response_data classes. getInstance hands
 * out one proxy, built in the nested Holder the first time Holder is touched. That proxy shares
 * its OkHttpClient with sendTracking, whose ad pings carry the same account as X- headers built by
 * buildHeaders and putHeader, which drop null values.
 */
package com.valrora.baca.network;

import com.jakarta.baca.BuildConfig;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.network.response_data.AdvertisementListServiceExpression;
import com.valrora.baca.network.response_data.CategoryListServiceExpression;
import com.valrora.baca.network.response_data.NewsDetailServiceExpression;
import com.valrora.baca.network.response_data.NewsListServiceExpression;
import com.valrora.baca.network.response_data.OperationServiceExpression;
import com.valrora.baca.network.response_data.TrendingListServiceExpression;
import com.valrora.baca.network.response_data.AppUpdateServiceExpression;
import com.valrora.baca.network.response_data.CommentListServiceExpression;
import com.valrora.baca.network.response_data.CommentResultServiceExpression;
import com.valrora.baca.network.response_data.InterviewServiceExpression;
import com.valrora.baca.network.response_data.LoginServiceExpression;
import com.valrora.baca.network.response_data.NoticeListServiceExpression;
import com.valrora.baca.network.response_data.ResultServiceExpression;
import com.valrora.baca.network.response_data.TrackEventServiceExpression;
import com.valrora.baca.network.response_data.UnreadServiceExpression;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The news server's API, one Retrofit client on BuildConfig.API_BASE_URL. Every call takes the
 * account as userId, deviceId and token, which the callers URL-encode (CommonUtils.urlEncode).
 */
public interface ApiClient {

    /** keyword is the ad place: "list", "detail" or "splash". */
    @GET("advertisement")
    Call<AdvertisementListServiceExpression> fetchAdvertisements(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("place") String keyword, @Query("count") Integer count);

    @GET("category/list")
    Call<CategoryListServiceExpression> fetchCategories(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token);

    /** exclude and ignore are comma-separated news ids. */
    @GET("news/list")
    Call<NewsListServiceExpression> fetchNewsList(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("categoryId") long categoryId, @Query("latest") boolean latest, @Query("loadMore") boolean loadMore, @Query("exclude") String exclude, @Query("ignore") String ignore);

    /**
     * page, pageId and count go out unchanged; count is a primitive here, unlike the nullable
     * Integer count of fetchAdvertisements, so it is always sent.
     */
    @GET("news/keyword")
    Call<NewsListServiceExpression> fetchKeywordNews(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("keyword") String keyword, @Query("page") int page, @Query("pageId") String pageId, @Query("count") int count);

    /**
     * pageId and pageIndex travel with the request unchanged; the answer's News holds the item and
     * Content its body.
     */
    @GET("news/detail")
    Call<NewsDetailServiceExpression> fetchNewsDetail(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("newsId") long newsId, @Query("pageId") String pageId, @Query("pageIndex") int pageIndex);

    /**
     * page and size are sent as given; the answer reuses the news list type, so the next page
     * comes from its fields, not from this call.
     */
    @GET("news/favorites")
    Call<NewsListServiceExpression> fetchFavorites(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("page") int page, @Query("size") int size);

    /**
     * A POST whose data all sits in the query string; no request body is sent. A boolean becomes
     * the text "true" or "false".
     */
    @POST("news/vote")
    Call<OperationServiceExpression> voteNews(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("newsId") long newsId, @Query("like") boolean like);

    /**
     * Same shape as voteNews, with favorite choosing between adding and removing the item.
     */
    @POST("news/favorite")
    Call<OperationServiceExpression> favoriteNews(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("newsId") long newsId, @Query("favorite") boolean favorite);

    /**
     * reasons is one string passed through as is and encoded by Retrofit.
     */
    @POST("news/ignore")
    Call<OperationServiceExpression> ignoreNews(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("newsId") long newsId, @Query("reasons") String reasons);

    /**
     * type is an int sent as given alongside the encoded keyword.
     */
    @GET("news/search")
    Call<NewsListServiceExpression> searchNews(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("keyword") String keyword, @Query("type") int type);

    /**
     * Only the account triple is sent.
     */
    @GET("trending/list")
    Call<TrendingListServiceExpression> fetchTrending(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token);

    /** hot: the most liked comments instead of the newest first. */
    @GET("comment/list")
    Call<CommentListServiceExpression> fetchComments(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("newsId") long newsId, @Query("hot") boolean hot, @Query("page") int page, @Query("size") int size);

    /** replyTo: the id of the comment answered, or null. */
    @POST("comment/send")
    Call<CommentResultServiceExpression> sendComment(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("newsId") long newsId, @Query("content") String content, @Query("replyTo") String replyTo);

    /**
     * Comments are addressed by a String id, unlike news, which use a long newsId.
     */
    @POST("comment/like")
    Call<CommentResultServiceExpression> likeComment(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("commentId") String commentId);

    /** A user's comments: the ones posted, or (reply) the ones answering them. */
    @GET("comment/user")
    Call<CommentListServiceExpression> fetchUserComments(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("targetUserId") String targetUserId, @Query("reply") boolean reply, @Query("page") int page, @Query("size") int size);

    /** Replies to the caller's comments not yet read; reading the replies list clears them. */
    @GET("comment/unread")
    Call<UnreadServiceExpression> fetchUnreadReplies(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token);

    /**
     * The sign-in data travels as query parameters too; the token to use afterwards comes back in
     * the answer's Token field.
     */
    @POST("account/login")
    Call<LoginServiceExpression> login(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("platform") String platform, @Query("platformId") String platformId, @Query("name") String name, @Query("avatar") String avatar);

    /**
     * fromSettings goes out as "true" or "false"; the answer is the bare code-and-message type.
     */
    @POST("feedback/submit")
    Call<ResultServiceExpression> submitFeedback(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("content") String content, @Query("email") String email, @Query("fromSettings") boolean fromSettings);

    /**
     * Only the account triple is sent.
     */
    @GET("notice/list")
    Call<NoticeListServiceExpression> fetchNotices(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token);

    /**
     * versionCode is sent so the answer can describe the release relative to it.
     */
    @GET("app/update")
    Call<AppUpdateServiceExpression> fetchAppUpdate(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("versionCode") int versionCode);

    /**
     * Only the account triple is sent; the answer holds all three questions at once.
     */
    @GET("interview/data")
    Call<InterviewServiceExpression> fetchInterview(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token);

    /** interests: comma-separated answer ids. */
    @POST("interview/submit")
    Call<ResultServiceExpression> submitInterview(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Query("gender") String gender, @Query("age") String age, @Query("interests") String interests, @Query("gridMode") boolean gridMode, @Query("inFeed") boolean inFeed);

    /**
     * The only call with a request body: Gson serializes the list as a JSON array of objects keyed
     * by the field names Category, Action, Time and Label.
     */
    @POST("track/event")
    Call<ResultServiceExpression> sendEvents(@Query(value = "userId", encoded = true) String userId, @Query(value = "deviceId", encoded = true) String deviceId, @Query(value = "token", encoded = true) String token, @Body java.util.List<TrackEventServiceExpression> events);


    /**
     * The first call loads and initializes Holder, which the JVM does once and under its own lock,
     * so every caller on any thread gets the same proxy.
     */
    static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    /** The headers that pages of the server opened in a web view get. */
    static Map<String, String> buildHeaders(AdRecord account) {
        // A fresh map each call, so a caller may add to it freely; a null account gives an empty
        // map and so no headers.
        Map<String, String> headers = new HashMap<>();
        if (account != null) {
            putHeader(headers, "X-User-Id", account.getUserId());
            putHeader(headers, "X-Device-Id", account.getDeviceId());
            putHeader(headers, "X-Token", account.getToken());
        }
        return headers;
    }

    /**
     * Only the token header; a null token gives an empty map.
     */
    static Map<String, String> buildHeaders(String token) {
        Map<String, String> headers = new HashMap<>();
        putHeader(headers, "X-Token", token);
        return headers;
    }

    /**
     * Skipping null keeps every entry in the map a real value, so the maps can be passed straight
     * to request builders or web views.
     */
    static void putHeader(Map<String, String> headers, String name, String value) {
        if (value != null) {
            headers.put(name, value);
        }
    }

    /** Calls an ad's show or click url, with its extra as a query parameter when there is one. */
    static void sendTracking(String url, String extra, AdRecord account) throws IOException {
        // HttpUrl.parse returns null for text that is not an absolute http or https URL, such as a
        // relative path; that case is reported as an IOException rather than a null result.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("bad tracking url: " + url);
        }
        if (extra != null) {
            // addQueryParameter encodes extra and appends it after any parameters the tracking URL
            // already has.
            parsed = parsed.newBuilder().addQueryParameter("extra", extra).build();
        }
        Request.Builder request = new Request.Builder().url(parsed);
        // A null account adds no headers at all.
        for (Map.Entry<String, String> header : buildHeaders(account).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // execute blocks the calling thread until the server answers. try-with-resources closes
        // the response so its connection is released even though the body is never read. Any
        // non-2xx status becomes an IOException, e.g. a 404 gives "tracking failed: 404".
        try (Response response = Holder.HTTP.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("tracking failed: " + response.code());
            }
        }
    }

    /**
     * A class nested in an interface is implicitly public and static; its fields are built when it
     * is first used, whether through getInstance or through sendTracking.
     */
    final class Holder {
        /**
         * One client for both the Retrofit proxy and sendTracking, so they share its connection
         * pool and threads.
         */
        static final OkHttpClient HTTP = new OkHttpClient();
        /**
         * Retrofit resolves relative paths such as "news/list" against this base URL and rejects a
         * base URL whose path does not end in '/'. The Gson converter maps JSON keys onto the
         * public fields of the response classes by exact name.
         */
        static final ApiClient INSTANCE = new Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .client(HTTP)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiClient.class);

        /**
         * Private so that Holder is never instantiated; it only carries the two static fields.
         */
        private Holder() {
        }
    }
}
