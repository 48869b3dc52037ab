package app.ocr;

/**
 * Outcome of a device verification request; onError carries a code and message.
 */
public interface ResultCallback {
    void onSuccess();

    void onError(String code, String msg);
}
