// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfOkHttpClient (not served): the
// call runs as it is, untraced.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException { return call.execute(); }

    public static void enqueue(Call call, Callback callback) { call.enqueue(callback); }
}
