// Stand-in for the app's API server (BuildConfig.My_api), which can't be had here. It serves, on
// 127.0.0.1, the ad settings per app id, the category list and the videos per category or search
// term in pages, with their thumbnails and video files, all computed from the data files in
// stubs/data. useAsProxy() points the app's plain-HTTP clients at it, so BuildConfig's URL stays.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubApiServer {
    static final String PREFIX = "/apps/maker/UVVideo/";
    static final int PAGE_SIZE = 12;
    private static final Pattern APP_ID = Pattern.compile("name=\"app_id\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)");

    private final Path data;
    private final HttpServer server;

    /** Serves the data files in folder data (ads.json, categories.json, videos.json, media/). */
    public StubApiServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(PREFIX + "addmob_admin/api.php", ex -> json(ex, ads(body(ex))));
        server.createContext(PREFIX + "video_api/categories.php", ex -> json(ex, categories()));
        server.createContext(PREFIX + "video_api/videos.php", ex -> {
            JsonObject request = JsonParser.parseString(body(ex)).getAsJsonObject();
            json(ex, videos(request.get("cat").getAsString(), request.get("page").getAsInt(),
                    "http://" + ex.getRequestHeaders().getFirst("Host") + PREFIX));
        });
        server.createContext(PREFIX + "media/", this::media);
        server.start();
    }

    public static StubApiServer startWithStubData() throws IOException {
        return new StubApiServer(Path.of(System.getProperty("stub.data", "stubs/data")));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Every plain-HTTP request of this JVM (Retrofit, Picasso, downloads) goes through this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public void stop() {
        server.stop(0);
    }

    /** The settings of the app whose package_name was posted as app_id, with success 1; else success 0. */
    JsonObject ads(String multipart) throws IOException {
        Matcher m = APP_ID.matcher(multipart);
        String appId = m.find() ? m.group(1) : "";
        for (JsonElement app : read("ads.json").getAsJsonArray()) {
            if (app.getAsJsonObject().get("package_name").getAsString().equals(appId)) {
                JsonObject reply = app.getAsJsonObject().deepCopy();
                reply.addProperty("success", 1);
                return reply;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 0);
        return reply;
    }

    JsonObject categories() throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("msg", read("categories.json"));
        return reply;
    }

    /**
     * Page page (from 1) of the videos for cat: every video for "Latest", a category's videos when
     * cat names one, else the videos whose title holds cat.
     */
    JsonObject videos(String cat, int page, String base) throws IOException {
        List<JsonObject> all = videoList();
        List<JsonObject> found = new ArrayList<>();
        String term = cat.toLowerCase(Locale.ROOT);
        boolean isCategory = all.stream().anyMatch(v -> v.get("category").getAsString().equalsIgnoreCase(cat));
        for (JsonObject video : all) {
            if (cat.equalsIgnoreCase("Latest")
                    || (isCategory ? video.get("category").getAsString().equalsIgnoreCase(cat)
                    : video.get("title").getAsString().toLowerCase(Locale.ROOT).contains(term))) {
                found.add(video);
            }
        }
        JsonArray msg = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            String file = found.get(i).get("file").getAsString();
            JsonObject video = new JsonObject();
            video.addProperty("title", found.get(i).get("title").getAsString());
            video.addProperty("thumb_url", base + "media/thumb/" + file + ".png");
            video.addProperty("video_url", base + "media/video/" + file + ".mp4");
            msg.add(video);
        }
        JsonObject reply = new JsonObject();
        reply.add("msg", msg);
        return reply;
    }

    /** media/thumb/NAME.png and media/video/NAME.mp4 of a listed video: the shared thumbnail and clip. */
    private void media(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring((PREFIX + "media/").length());
        Matcher m = Pattern.compile("(thumb|video)/([\\w-]+)\\.(png|mp4)").matcher(path);
        boolean listed = m.matches() && videoList().stream().anyMatch(v -> v.get("file").getAsString().equals(m.group(2)));
        if (!listed) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean thumb = m.group(1).equals("thumb");
        send(ex, 200, thumb ? "image/png" : "video/mp4", Files.readAllBytes(data.resolve(thumb ? "media/thumb.png" : "media/clip.mp4")));
    }

    private List<JsonObject> videoList() throws IOException {
        List<JsonObject> videos = new ArrayList<>();
        read("videos.json").getAsJsonArray().forEach(v -> videos.add(v.getAsJsonObject()));
        return videos;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(data.resolve(name)));
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
