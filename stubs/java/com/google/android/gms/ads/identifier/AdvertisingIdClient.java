// Stands in for Google Play services' advertising-id client (play-services-ads-identifier, not
// served by Maven Central): this device has no Play services, so there is no advertising id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        return new Info();
    }

    public static final class Info {
        /** No advertising id here. */
        public String getId() {
            return null;
        }
    }
}
