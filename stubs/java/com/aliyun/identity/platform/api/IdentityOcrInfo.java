// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.api.IdentityOcrInfo (SDK not served): one
// recognised card side.
package com.aliyun.identity.platform.api;

import com.aliyun.identity.platform.model.IDCardOcrResult;

public class IdentityOcrInfo {
    public IDCardOcrResult ocrResult;
}
