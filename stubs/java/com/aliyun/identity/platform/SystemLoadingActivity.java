// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.SystemLoadingActivity (SDK not served; the
// loading screen that starts a verification is not rebuilt and nothing starts it here): H ends the flow with the code
// a failed init request gave.
package com.aliyun.identity.platform;

import app.identity.VerifyState;

public class SystemLoadingActivity extends IntlFaceBaseActivity {
    public static String[] c = new String[0];

    public void H(String code) {
        VerifyState.instance.notifyFinish(code);
        finish();
    }
}
