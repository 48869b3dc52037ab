/*
 * Receives a request's raw response body on success or an error message on failure.
 */
package app.ocr;

public interface OcrResultListener {
    void onSuccess(final String data);

    void onError(String msg);
}
