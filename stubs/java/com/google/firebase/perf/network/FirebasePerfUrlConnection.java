// Stand-in for Firebase Performance's com.google.firebase.perf.network.FirebasePerfUrlConnection (firebase-perf is
// not served; it traces network calls for Google): the connection is used as it is, untraced.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) { return connection; }
}
