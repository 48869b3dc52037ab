// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.model.IdentityOcrVerifyContent (SDK not
// served): the server's verdict on a device verification, read from its JSON.
package com.aliyun.identity.platform.model;

public class IdentityOcrVerifyContent {
    public String bizCode;
    public String bizMessage;

    public boolean isOCRVerifySuccess() { return "OCR_VERIFY_SUCCESS".equals(bizCode); }
}
