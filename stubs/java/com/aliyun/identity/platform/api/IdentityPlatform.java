// Stand-in for the Aliyun identity SDK's entry com.aliyun.identity.platform.api.IdentityPlatform (SDK not served; a
// face/ID capture service, not rebuilt). install keeps the context; getMetaInfo describes the device as the JSON
// the verification server asks for; verify has no camera or liveness engine here, so for an installed platform and
// a certify id it reports, on the main thread, code 1000 (the capture passed: the server then decides on the
// submitted certification), else code 1004 (bad parameters).
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityPlatform {
    private static final IdentityPlatform instance = new IdentityPlatform();

    public Context ctx;

    public static IdentityPlatform getInstance() { return instance; }

    public void install(Context context) { ctx = context.getApplicationContext(); }

    public static String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        try {
            String version;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                version = "";
            }
            meta.put("deviceType", "android").put("deviceModel", Build.MODEL).put("osVersion", Build.VERSION.RELEASE)
                    .put("appName", context.getPackageName()).put("appVersion", version);
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        return meta.toString();
    }

    public void verify(String certifyId, Map<String, String> extParams, IdentityCallback callback) {
        boolean ok = ctx != null && certifyId != null && !certifyId.isEmpty();
        IdentityResponse response = ok ? new IdentityResponse(1000, "success") : new IdentityResponse(1004, "invalid parameters");
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
