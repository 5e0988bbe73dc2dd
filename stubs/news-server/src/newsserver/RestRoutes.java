package newsserver;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The news server's comment, account, feedback, notice, app-update, interview and tracking
 * endpoints (the backend part behind the app's CommentService, AccountHelper, TextStyleHelper,
 * BannerModel, AppLaunchManager, ExperimentManager and AdTracker). Seeded from rest-seed.json; what
 * users send is kept in memory per user and counted. Joined to NewsServer as a Module.
 */
public final class RestRoutes implements NewsServer.Module {
    /** The routes of the server started last, for tests that look at what was stored. */
    public static volatile RestRoutes current;

    static final class Seed {
        List<User> Users;
        List<Comment> Comments;
        List<Notice> Notices;
        Update AppUpdate;
        Map<String, Object> Interview;
    }

    static final class User {
        String UserId;
        String Name;
        String Avatar;
    }

    static final class Comment {
        String CommentId;
        long NewsId;
        String UserId;
        String Content;
        long CreatedAt;
        int Likes;
        String ReplyTo;
    }

    static final class Notice {
        long Id;
        String Title;
        String Content;
        String Url;
        long CreatedAt;
    }

    static final class Update {
        int VersionCode;
        String VersionName;
        String Description;
        String Url;
    }

    static final class CommentOut {
        String CommentId;
        long NewsId;
        String NewsTitle;
        String UserId;
        String UserName;
        String UserAvatar;
        String Content;
        long CreatedAt;
        int Likes;
        boolean Liked;
        String ReplyCommentId;
        String ReplyUserId;
        String ReplyUserName;
        String ReplyContent;
    }

    /** One stored feedback. */
    public static final class Feedback {
        public String user;
        public String content;
        public String email;
        public boolean fromSettings;
    }

    /** One stored interview answer set. */
    public static final class Interview {
        public String user;
        public String gender;
        public String age;
        public List<String> interests;
        public boolean gridMode;
        public boolean inFeed;
    }

    private NewsServer server;
    private Seed seed;
    private final AtomicLong nextId = new AtomicLong(1000);
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final List<Interview> interviews = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> events = new HashMap<>();

    @Override
    public void register(NewsServer server) {
        this.server = server;
        try {
            seed = server.gson.fromJson(NewsServer.readResource("rest-seed.json"), Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (User user : seed.Users) {
            users.put(user.UserId, user);
        }
        comments.addAll(seed.Comments);
        server.route("/comment/list", this::commentList);
        server.route("/comment/send", this::sendComment);
        server.route("/comment/like", this::likeComment);
        server.route("/comment/user", this::userComments);
        server.route("/comment/unread", this::unread);
        server.route("/account/login", this::login);
        server.route("/feedback/submit", this::feedback);
        server.route("/notice/list", req -> coded(0, "List", notices()));
        server.route("/app/update", this::appUpdate);
        server.route("/interview/data", this::interviewData);
        server.route("/interview/submit", this::submitInterview);
        server.route("/track/event", this::track);
        server.extraCommentCount = this::postedCount;
        current = this;
    }

    /** Comments posted to a news item through the server (the seed's are in its CommentCount). */
    public synchronized int postedCount(long newsId) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.NewsId == newsId && !seed.Comments.contains(comment)) {
                count++;
            }
        }
        return count;
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<Interview> interviews() {
        return new ArrayList<>(interviews);
    }

    public synchronized int eventCount(String user) {
        List<Map<String, Object>> list = events.get(user);
        return list == null ? 0 : list.size();
    }

    /** The tracked events of all users. */
    public synchronized List<Map<String, Object>> events() {
        List<Map<String, Object>> all = new ArrayList<>();
        events.values().forEach(all::addAll);
        return all;
    }

    private static Map<String, Object> coded(int code, String key, Object value) {
        Map<String, Object> out = new HashMap<>();
        out.put("Code", code);
        if (key != null) {
            out.put(key, value);
        }
        return out;
    }

    private static Map<String, Object> refused(int code, String message) {
        return coded(code, "Message", message);
    }

    /** A signed-in caller: a user id the server gave this token to. */
    private boolean signedIn(NewsServer.Request req) {
        String token = tokens.get(req.param("userId"));
        return token != null && token.equals(req.param("token"));
    }

    private Comment find(String id) {
        for (Comment comment : comments) {
            if (comment.CommentId.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    private CommentOut out(Comment comment, String viewer) {
        CommentOut out = new CommentOut();
        out.CommentId = comment.CommentId;
        out.NewsId = comment.NewsId;
        out.NewsTitle = server.newsTitle(comment.NewsId);
        out.UserId = comment.UserId;
        User user = users.get(comment.UserId);
        out.UserName = user == null ? comment.UserId : user.Name;
        out.UserAvatar = user == null ? null : server.absolute(user.Avatar);
        out.Content = comment.Content;
        out.CreatedAt = comment.CreatedAt;
        Set<String> likedBy = likes.get(comment.CommentId);
        out.Likes = comment.Likes + (likedBy == null ? 0 : likedBy.size());
        out.Liked = likedBy != null && likedBy.contains(viewer);
        Comment reply = comment.ReplyTo == null ? null : find(comment.ReplyTo);
        if (reply != null) {
            out.ReplyCommentId = reply.CommentId;
            out.ReplyUserId = reply.UserId;
            User replyUser = users.get(reply.UserId);
            out.ReplyUserName = replyUser == null ? reply.UserId : replyUser.Name;
            out.ReplyContent = reply.Content;
        }
        return out;
    }

    private Map<String, Object> page(List<Comment> list, NewsServer.Request req) {
        int page = Math.max(0, req.intParam("page", 0));
        int size = Math.max(1, req.intParam("size", 20));
        List<CommentOut> outs = new ArrayList<>();
        for (int i = page * size; i < list.size() && i < (page + 1) * size; i++) {
            outs.add(out(list.get(i), req.user()));
        }
        Map<String, Object> result = coded(0, "List", outs);
        result.put("HasMore", (page + 1) * size < list.size());
        return result;
    }

    private synchronized Object commentList(NewsServer.Request req) {
        long newsId = req.longParam("newsId", -1);
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.NewsId == newsId) {
                list.add(comment);
            }
        }
        Comparator<Comment> newest = (a, b) -> Long.compare(b.CreatedAt, a.CreatedAt);
        if (req.boolParam("hot")) {
            Collections.sort(list, Comparator.comparingInt((Comment c) -> out(c, null).Likes).reversed().thenComparing(newest));
        } else {
            Collections.sort(list, newest);
        }
        return page(list, req);
    }

    private synchronized Object sendComment(NewsServer.Request req) {
        if (!signedIn(req)) {
            return refused(401, "Please sign in to comment.");
        }
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            return refused(400, "The comment is empty.");
        }
        String replyTo = req.param("replyTo");
        Comment reply = null;
        if (replyTo != null && !replyTo.isEmpty()) {
            reply = find(replyTo);
            if (reply == null) {
                return refused(404, "The comment you answer is gone.");
            }
        }
        Comment comment = new Comment();
        comment.CommentId = String.valueOf(nextId.incrementAndGet());
        comment.NewsId = req.longParam("newsId", -1);
        comment.UserId = req.param("userId");
        comment.Content = content.trim();
        comment.CreatedAt = System.currentTimeMillis();
        comment.ReplyTo = reply == null ? null : reply.CommentId;
        comments.add(comment);
        if (reply != null && !reply.UserId.equals(comment.UserId)) {
            unread.merge(reply.UserId, 1, Integer::sum);
        }
        return coded(0, "Comment", out(comment, req.user()));
    }

    private synchronized Object likeComment(NewsServer.Request req) {
        if (!signedIn(req)) {
            return refused(401, "Please sign in to like comments.");
        }
        Comment comment = find(req.param("commentId"));
        if (comment == null) {
            return refused(404, "The comment is gone.");
        }
        if (!likes.computeIfAbsent(comment.CommentId, k -> new HashSet<>()).add(req.user())) {
            return refused(409, "You already like this comment.");
        }
        return coded(0, "Comment", out(comment, req.user()));
    }

    private synchronized Object userComments(NewsServer.Request req) {
        String target = req.param("targetUserId");
        boolean reply = req.boolParam("reply");
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments) {
            if (!reply && comment.UserId.equals(target)) {
                list.add(comment);
            } else if (reply && comment.ReplyTo != null && !comment.UserId.equals(target)) {
                Comment answered = find(comment.ReplyTo);
                if (answered != null && answered.UserId.equals(target)) {
                    list.add(comment);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.CreatedAt, a.CreatedAt));
        if (reply && target != null && target.equals(req.param("userId")) && signedIn(req)) {
            unread.remove(target);
        }
        return page(list, req);
    }

    private synchronized Object unread(NewsServer.Request req) {
        Integer count = signedIn(req) ? unread.get(req.param("userId")) : null;
        return coded(0, "Count", count == null ? 0 : count);
    }

    private synchronized Object login(NewsServer.Request req) {
        String platform = req.param("platform");
        String platformId = req.param("platformId");
        if (platform == null || platformId == null || platformId.isEmpty()) {
            return refused(400, "No account to sign in.");
        }
        User user = new User();
        user.UserId = platform + "_" + platformId;
        user.Name = req.param("name");
        user.Avatar = req.param("avatar");
        users.put(user.UserId, user);
        String token = UUID.randomUUID().toString();
        tokens.put(user.UserId, token);
        return coded(0, "Token", token);
    }

    private synchronized Object feedback(NewsServer.Request req) {
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            return refused(400, "The feedback is empty.");
        }
        Feedback feedback = new Feedback();
        feedback.user = req.user();
        feedback.content = content;
        feedback.email = req.param("email");
        feedback.fromSettings = req.boolParam("fromSettings");
        feedbacks.add(feedback);
        return coded(0, null, null);
    }

    private List<Notice> notices() {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : seed.Notices) {
            Notice copy = server.gson.fromJson(server.gson.toJson(notice), Notice.class);
            copy.Url = server.absolute(copy.Url);
            list.add(copy);
        }
        return list;
    }

    private Object appUpdate(NewsServer.Request req) {
        Map<String, Object> out = coded(0, "VersionCode", seed.AppUpdate.VersionCode);
        out.put("VersionName", seed.AppUpdate.VersionName);
        out.put("Description", seed.AppUpdate.Description);
        out.put("Url", server.absolute(seed.AppUpdate.Url));
        return out;
    }

    @SuppressWarnings("unchecked")
    private Object interviewData(NewsServer.Request req) {
        Map<String, Object> out = new HashMap<>(seed.Interview);
        for (String key : new String[]{"Genders", "Ages", "Interests"}) {
            List<Map<String, Object>> options = new ArrayList<>();
            for (Map<String, Object> option : (List<Map<String, Object>>) seed.Interview.get(key)) {
                Map<String, Object> copy = new HashMap<>(option);
                copy.put("ImageUrl", server.absolute((String) option.get("ImageUrl")));
                options.add(copy);
            }
            out.put(key, options);
        }
        out.put("Code", 0);
        return out;
    }

    private synchronized Object submitInterview(NewsServer.Request req) {
        Interview interview = new Interview();
        interview.user = req.user();
        interview.gender = req.param("gender");
        interview.age = req.param("age");
        interview.interests = new ArrayList<>();
        String interests = req.param("interests");
        if (interests != null) {
            for (String id : interests.split(",")) {
                if (!id.trim().isEmpty()) {
                    interview.interests.add(id.trim());
                }
            }
        }
        interview.gridMode = req.boolParam("gridMode");
        interview.inFeed = req.boolParam("inFeed");
        interviews.add(interview);
        return coded(0, null, null);
    }

    private synchronized Object track(NewsServer.Request req) {
        List<Map<String, Object>> sent = server.gson.fromJson(req.body,
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (sent != null) {
            events.computeIfAbsent(req.user(), k -> new ArrayList<>()).addAll(sent);
        }
        return coded(0, null, null);
    }
}
