// Stands in for the app's servers (see StubServer): the path -> handler registry.
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Path -> handler. A request path matches a route with or without a leading slash and after any
 * prefix of whole segments, so {@code /account/au/signIn} finds {@code au/signIn}.
 */
public final class Routes {
    /** API: main-API envelope {@code {code, msg, data}}. SDK: account/pay SDK style, the envelope on success or HTTP error item. */
    public enum Style { API, SDK }

    /** Returns the answer's data (any Gson-serialisable value, or null) or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call);
    }

    record Route(Style style, boolean needsUser, Handler handler) {
    }

    private final Map<String, Route> routes = new HashMap<>();
    private Function<RecordedRequest, MockResponse> webSocket;

    /** A main-API route that needs a valid access token (else {@link ApiError#LOGGED_OUT}). */
    public void api(String path, Handler handler) {
        add(path, new Route(Style.API, true, handler));
    }

    /** A main-API route that also answers without a token ({@link Call#uid} then null). */
    public void open(String path, Handler handler) {
        add(path, new Route(Style.API, false, handler));
    }

    /** An account- or pay-SDK route ({@link Call#uid} set when a valid token came along). */
    public void sdk(String path, Handler handler) {
        add(path, new Route(Style.SDK, false, handler));
    }

    /** The handler of WebSocket upgrade requests (the IM gateway). */
    public void webSocket(Function<RecordedRequest, MockResponse> upgrade) {
        webSocket = upgrade;
    }

    Function<RecordedRequest, MockResponse> webSocket() {
        return webSocket;
    }

    private void add(String path, Route route) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        if (routes.putIfAbsent(key, route) != null) {
            throw new IllegalStateException("route registered twice: " + key);
        }
    }

    Route find(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        while (true) {
            Route route = routes.get(p);
            int slash = p.indexOf('/');
            if (route != null || slash < 0) {
                return route;
            }
            p = p.substring(slash + 1);
        }
    }
}
