// Stand-in for the Aliyun identity SDK's com.aliyun.identity.platform.FinalVerifyActivity (SDK not served; the
// final upload-and-verify screen is not rebuilt and nothing starts it here): the handler the upload callback reports
// to (1002 all files uploaded, 1003 a file failed).
package com.aliyun.identity.platform;

import android.os.Handler;
import android.os.Looper;

public class FinalVerifyActivity extends IntlFaceBaseActivity {
    public final Handler b = new Handler(Looper.getMainLooper());
}
