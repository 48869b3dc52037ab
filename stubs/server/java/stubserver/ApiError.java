// Stands in for the app's servers (see StubServer): an error answer thrown by a handler.
package stubserver;

/**
 * An error answer. Main API routes answer {@code {code, msg}} with HTTP 200; account/pay SDK routes
 * answer HTTP {@link #http} with the SDK's error item {@code {error, error_code, error_description}}.
 */
public final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /** Main API: the client's logged-out code (AccountCenter/GlobalApiExceptionHandler log out on it). */
    public static final int LOGGED_OUT = 202;
    /** Main API: access token expired; the client refreshes it and retries. */
    public static final int TOKEN_EXPIRED = 201;

    public final int code;
    public final int http;
    public final String error;

    private ApiError(int http, String error, int code, String message) {
        super(message);
        this.http = http;
        this.error = error;
        this.code = code;
    }

    /** A main-API error: envelope {@code {code, msg}}. */
    public static ApiError api(int code, String msg) {
        return new ApiError(200, String.valueOf(code), code, msg);
    }

    /** An SDK error item with HTTP status {@code http}, e.g. {@code sdk(401, "invalid_grant", 16, "...")}. */
    public static ApiError sdk(int http, String error, int code, String description) {
        return new ApiError(http, error, code, description);
    }
}
