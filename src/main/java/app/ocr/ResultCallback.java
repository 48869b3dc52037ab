package app.ocr;

/**
 * Outcome of a device verification request; onError carries a code and message.
 */
public interface ResultCallback {
    void onSuccess();

    void onError(String code, String msg);

    /** The short name the response handlers call; the same as onError. */
    default void a(String code, String msg) {
        onError(code, msg);
    }
}
