// Stand-in for the Aliyun identity SDK's com.aliyun.identity.IdentityUtils (SDK not served). The SDK's request
// encryption with the verification server is not rebuilt: se carries the request data as Base64 text, sd reads such
// text back (null when it is not Base64), so both ends of the copy in the tree agree.
package com.aliyun.identity;

import android.util.Base64;

public final class IdentityUtils {
    public static String se(byte[] data, String certifyId) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String sd(byte[] data, String certifyId) {
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
