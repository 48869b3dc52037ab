// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.model.ZimResBase (SDK not served): the
// verification server's answer envelope, read from its JSON; code 200 is success, ResultObject the sealed result.
package com.aliyun.identity.platform.model;

public class ZimResBase {
    public int Code;
    public String Message;
    public String ResultObject;

    public boolean isSuccess() { return Code == 200; }
}
