package app.ocr;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts the identity SDK's requests to the verification server: the action and its parameters form-encoded, with
 * the gateway domain and region set last. The listener gets the body of any answer (the server's error envelope
 * too), or the failure's message when no answer came; both on OkHttp's thread.
 */
public final class ApiClient {
    public static String uapDomain;
    public static String pop;

    private static final OkHttpClient client = new OkHttpClient();

    public static void post(String url, String action, Map<String, String> params, OcrResultListener listener) {
        FormBody.Builder form = new FormBody.Builder().add("Action", action);
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        if (uapDomain != null) form.add("UapDomain", uapDomain);
        if (pop != null) form.add("Pop", pop);
        client.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    listener.onSuccess(r.body() == null ? null : r.body().string());
                }
            }
        });
    }
}
