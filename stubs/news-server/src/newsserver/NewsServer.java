package newsserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's news backend (the server behind network.ApiClient), which cannot be had.
 * A small HTTP server on loopback (JDK HttpServer + Gson) that serves the endpoints ApiClient
 * calls from the seed file news-seed.json and keeps what users send (votes, favourites, ignored
 * news) in memory per user.
 *
 * Standalone: compile stubs/news-server/src with Gson on the class path and run
 * `java -cp <classes>:<gson.jar>:stubs/news-server/data newsserver.NewsServer [port]`
 * (port 8089 by default, as BuildConfig.API_BASE_URL). Tests call NewsServer.start(port).
 *
 * Other handler files join through {@link Module}: a class listed in
 * data/META-INF/services/newsserver.NewsServer$Module gets register(server) at start and adds its
 * paths with {@link #route(String, Handler)}.
 */
public final class NewsServer {
    public static final int DEFAULT_PORT = 8089;

    /** Answers one request; the returned object is sent as JSON with status 200. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A set of routes from another source file. */
    public interface Module {
        void register(NewsServer server);
    }

    /** What a handler sees of a request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final HttpExchange exchange;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            this.body = body;
        }

        public String param(String name) {
            return query.get(name);
        }

        public long longParam(String name, long def) {
            try {
                return Long.parseLong(query.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        public int intParam(String name, int def) {
            return (int) longParam(name, def);
        }

        public boolean boolParam(String name) {
            return "true".equalsIgnoreCase(query.get(name));
        }

        /** The user a request belongs to: its userId, else its deviceId, else "anonymous". */
        public String user() {
            String user = query.get("userId");
            if (user == null || user.trim().isEmpty()) {
                user = query.get("deviceId");
            }
            return user == null || user.trim().isEmpty() ? "anonymous" : user.trim();
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Comments posted on a news item beyond its seed count (set by the comment routes). */
    public volatile java.util.function.LongToIntFunction extraCommentCount = id -> 0;
    public final String baseUrl;
    private final HttpServer http;
    private NewsRoutes news;

    private NewsServer(int port) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.setExecutor(Executors.newCachedThreadPool());
        this.baseUrl = "http://127.0.0.1:" + port;
    }

    /** Starts a server on loopback with fresh data from the seed file and every module. */
    public static NewsServer start(int port) throws IOException {
        NewsServer server = new NewsServer(port);
        server.news = new NewsRoutes(server, readResource("news-seed.json"));
        server.news.register();
        for (Module module : ServiceLoader.load(Module.class)) {
            module.register(server);
        }
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** How often an own ad's show or click url was called (event "show" or "click"). */
    public int trackedCount(long adId, String event) {
        return news.trackedCount(adId, event);
    }

    /** The title of a news item of the seed, null for another id. */
    String newsTitle(long newsId) {
        return news.title(newsId);
    }

    /** Renames a category, as the backend may between two syncs. */
    public void renameCategory(long id, String name) {
        news.renameCategory(id, name);
    }

    /** Serves path (and everything below it) with the handler. */
    public void route(String path, Handler handler) {
        http.createContext(path, exchange -> serve(exchange, handler));
    }

    /** Serves raw bytes of the given content type below path. */
    public void routeBytes(String path, String contentType, byte[] bytes) {
        http.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** A path on this server as an absolute url; absolute urls are left alone. */
    public String absolute(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + (url.startsWith("/") ? url : "/" + url);
    }

    private void serve(HttpExchange exchange, Handler handler) throws IOException {
        int status = 200;
        byte[] out;
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Object result = handler.handle(new Request(exchange, body));
            out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = ("{\"Code\":500,\"Message\":" + gson.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A file from the data directory (on the class path). */
    public static String readResource(String name) throws IOException {
        try (InputStream in = NewsServer.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing data file " + name);
            }
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        NewsServer server = start(port);
        System.out.println("News server on " + server.baseUrl + "/");
    }
}
