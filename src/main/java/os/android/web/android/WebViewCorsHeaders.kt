/*
 * Holds the same five CORS header names and values as ServiceWorkerCorsHeaders, as a separate type
 * built the same way at construction.
 */
package os.android.web.android

import java.util.HashMap

class WebViewCorsHeaders : HashMap<String, String>() {
    init {
        put("Access-Control-Allow-Origin", "*");
        put("Access-Control-Allow-Methods", "GET, POST, DELETE, PUT, OPTIONS");
        put("Access-Control-Max-Age", "600");
        put("Access-Control-Allow-Credentials", "true");
        put("Access-Control-Allow-Headers", "accept, authorization, Content-Type");
    }
}
