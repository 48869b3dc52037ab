/*
 * Header map filled at construction with permissive CORS values: any origin, five methods, three
 * headers, credentials allowed and a 600-second preflight cache.
 */
package os.android.web.android

import java.util.HashMap

class ServiceWorkerCorsHeaders : HashMap<String, String>() {
    init {
        put("Access-Control-Allow-Origin", "*")
        put("Access-Control-Allow-Methods", "GET, POST, DELETE, PUT, OPTIONS")
        put("Access-Control-Max-Age", "600")
        put("Access-Control-Allow-Credentials", "true")
        put("Access-Control-Allow-Headers", "accept, authorization, Content-Type")
    }
}
