// Stands in for the app's servers: main API, account SDK server, pay verification, uploads and the
// IM WebSocket gateway, all on one local port with in-memory state. Tests start it in-process;
// the start command runs main(). The app is pointed at it with -Dos.social.server=<url()>.
package stubserver;

import java.io.IOException;
import java.net.InetAddress;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The stand-in server. {@code StubServer.start()}, then {@link #url()}, {@link #state()}, {@link #close()}. */
public final class StubServer implements AutoCloseable {
    private final MockWebServer web = new MockWebServer();
    private final State state = new State();
    private final Routes routes = new Routes();

    private StubServer() {
    }

    /** Starts on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        StubServer server = new StubServer();
        for (Module module : Modules.all()) {
            module.install(server.routes, server);
        }
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request);
            }
        });
        server.web.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    /** Starts on the port given (default 8080) and runs until killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    /** e.g. {@code http://127.0.0.1:PORT/}: the value for {@code -Dos.social.server}. */
    public String url() {
        return "http://127.0.0.1:" + web.getPort() + "/";
    }

    /** The IM gateway, {@code ws://127.0.0.1:PORT/} (clients add {@code ?ticker=<token>}). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + web.getPort() + "/";
    }

    public int port() {
        return web.getPort();
    }

    public State state() {
        return state;
    }

    @Override
    public void close() throws IOException {
        try {
            web.shutdown();
        } catch (IOException slow) {
            // The port is closed; connections still open (the IM socket) may take longer than the 5 s that
            // MockWebServer waits for them on a loaded machine, and end with the process.
        }
    }

    private MockResponse dispatch(RecordedRequest request) {
        Routes.Style style = Routes.Style.API;
        try {
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && routes.webSocket() != null) {
                return routes.webSocket().apply(request);
            }
            Call call = new Call(this, request);
            String path = call.path.startsWith("/") ? call.path.substring(1) : call.path;
            State.StoredFile file;
            synchronized (state) {
                file = state.files.get(path);
            }
            if (file != null && "GET".equals(request.getMethod())) {
                return stamp(new MockResponse().setHeader("Content-Type", file.contentType())
                        .setBody(new Buffer().write(file.bytes())));
            }
            // A download client (okdownload) asks a file's length first: its headers, no body.
            if (file != null && "HEAD".equals(request.getMethod())) {
                return stamp(new MockResponse().setHeader("Content-Type", file.contentType())
                        .setHeader("Content-Length", file.bytes().length));
            }
            Routes.Route route = routes.find(path);
            if (route == null && "GET".equals(request.getMethod())) {
                return stamp(new MockResponse().setResponseCode(404).setBody("not found: " + call.path));
            }
            if (route == null) {
                System.err.println("stub server: no route for " + request.getMethod() + " " + call.path);
                throw ApiError.api(404, "the stub server has no endpoint " + call.path);
            }
            style = route.style();
            Object data;
            synchronized (state) {
                State.Token token = state.token(call.bearer());
                if (token != null && !token.refresh()) {
                    call.uid = token.uid();
                }
                if (route.needsUser()) {
                    if (token == null || token.refresh()) {
                        throw ApiError.api(ApiError.LOGGED_OUT, "not logged in");
                    }
                    if (token.expired()) {
                        throw ApiError.api(ApiError.TOKEN_EXPIRED, "access token expired");
                    }
                } else if (token != null && token.expired()) {
                    call.uid = null;
                }
                data = route.handler().handle(call);
            }
            if (data instanceof State.StoredFile page) { // a page a route writes from the state (BrowserModule)
                return stamp(new MockResponse().setHeader("Content-Type", page.contentType()).setBody(new Buffer().write(page.bytes())));
            }
            // Both styles answer success in the envelope: the account SDK's client unwraps it
            // (social.ResponseInterceptor) before reading the bare data.
            return json(200, Json.map("code", 0, "msg", "ok", "data", data));
        } catch (ApiError e) {
            if (style == Routes.Style.SDK) {
                return json(e.http, Json.map("error", e.error, "error_code", e.code, "error_description", e.getMessage()));
            }
            return json(e.http, Json.map("code", e.code, "msg", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            return json(500, Json.map("code", 500, "msg", "stub server error: " + e, "error", "internal",
                    "error_code", 13, "error_description", String.valueOf(e)));
        }
    }

    private static MockResponse json(int status, Object body) {
        return stamp(new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.GSON.toJson(body)));
    }

    /** Every answer carries the server time in milliseconds ({@code ServerTimeSync} reads it). */
    private static MockResponse stamp(MockResponse response) {
        return response.setHeader("sts", String.valueOf(System.currentTimeMillis()));
    }
}
