// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.api.IdentityCallback (SDK not served).
package com.aliyun.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
