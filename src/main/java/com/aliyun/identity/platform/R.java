package com.aliyun.identity.platform;

/** R of the Aliyun identity SDK's platform screens copied into the tree (the theme is in res, its id from sdkstubs' range). */
public final class R {
    public static final class style {
        public static int IdentityToygerAppTheme = 0x7f132e00;
    }
}
