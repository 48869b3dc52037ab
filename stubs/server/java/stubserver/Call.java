// Stands in for the app's servers (see StubServer): one request as a handler sees it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.RecordedRequest;

/** The request: its user (from the bearer token), JSON body (with {@code base}), headers and multipart parts. */
public final class Call {
    private static final Pattern DISPOSITION = Pattern.compile("(name|filename)=\"([^\"]*)\"");

    public final StubServer server;
    public final State state;
    public final RecordedRequest request;
    /** The request path without query, e.g. {@code /home/v1/config}. */
    public final String path;
    /** The JSON body, {@code base} included; for multipart, the JSON part the client appends. */
    public final JsonObject body;
    /** Named multipart parts. */
    public final Map<String, Part> parts = new LinkedHashMap<>();
    /** Id of the user the bearer token names, or null. */
    public String uid;

    public record Part(String filename, String contentType, byte[] bytes) {
        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    Call(StubServer server, RecordedRequest request) throws IOException {
        this.server = server;
        this.state = server.state();
        this.request = request;
        this.path = request.getRequestUrl() == null ? "/" : request.getRequestUrl().encodedPath();
        MediaType type = request.getHeader("Content-Type") == null ? null : MediaType.parse(request.getHeader("Content-Type"));
        String boundary = type == null ? null : type.parameter("boundary");
        JsonObject json = null;
        if (boundary != null) {
            try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
                for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    Map<String, String> disposition = new LinkedHashMap<>();
                    Matcher m = DISPOSITION.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    while (m.find()) {
                        disposition.putIfAbsent(m.group(1), m.group(2));
                    }
                    byte[] bytes = part.body().readByteArray();
                    if (disposition.containsKey("name")) {
                        parts.put(disposition.get("name"), new Part(disposition.get("filename"), part.headers().get("Content-Type"), bytes));
                    } else if (json == null) {
                        json = Json.obj(Json.parse(new String(bytes, StandardCharsets.UTF_8)));
                    }
                }
            }
        } else {
            json = Json.obj(Json.parse(request.getBody().readUtf8()));
        }
        this.body = json == null ? new JsonObject() : json;
    }

    public JsonObject base() {
        return Json.obj(body.get("base"));
    }

    public String str(String key) {
        return Json.str(body, key, null);
    }

    public String str(String key, String def) {
        return Json.str(body, key, def);
    }

    public long num(String key, long def) {
        return Json.num(body, key, def);
    }

    public JsonObject obj(String key) {
        return Json.obj(body.get(key));
    }

    public JsonArray arr(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The bearer token, or "" when none. */
    public String bearer() {
        String auth = request.getHeader("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    }

    /** The calling user; a route registered with {@link Routes#api} always has one. */
    public State.User user() {
        State.User user = uid == null ? null : state.users.get(uid);
        if (user == null) {
            throw ApiError.api(ApiError.LOGGED_OUT, "not logged in");
        }
        return user;
    }

    /** The client language from {@code base.lg}, default {@code en}. */
    public String lang() {
        String lg = Json.str(base(), "lg", "");
        return lg.isEmpty() ? "en" : lg;
    }

    /** Whom per-device settings belong to: the user, else the device id from {@code base}. */
    public String owner() {
        return uid != null ? uid : "device:" + Json.str(base(), "did", "");
    }
}
