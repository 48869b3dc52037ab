// Stand-in for the Aliyun identity SDK's com.aliyun.identity.ocr.ui.GlobalPassportIDCardResultActivity (SDK not served; this
// result screen is not among the SDK's screens copied into the tree and nothing starts it here): a plain screen whose
// V(), the field check that the tree's text watchers call after each edit, has no fields to check.
package com.aliyun.identity.ocr.ui;

public class GlobalPassportIDCardResultActivity extends BaseIDCardResultActivity {
    @Override
    public void setContentLayout() {}

    public void V() {}
}
