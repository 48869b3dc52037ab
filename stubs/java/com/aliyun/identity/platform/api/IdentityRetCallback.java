// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.api.IdentityRetCallback (SDK not served): told
// the code a verification flow ends with.
package com.aliyun.identity.platform.api;

public interface IdentityRetCallback {
    void onIdentityFinish(String result);
}
