// Stand-in for the Aliyun identity SDK's com.aliyun.identity.ocr.ui.BaseIDCardResultActivity (SDK not served): the
// base of the ID-card result screens copied into the tree. onCreate lays the screen out and fills in the recognised
// fields through the subclass's hooks; an error message shows as a toast; submitInfo keeps the edited fields and ends
// the card step with code 1000 (the face capture that follows it in the SDK is not rebuilt); finishing with a code
// tells VerifyState's callback.
package com.aliyun.identity.ocr.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;
import app.identity.VerifyState;
import com.aliyun.identity.platform.IntlFaceBaseActivity;
import java.util.HashMap;

public abstract class BaseIDCardResultActivity extends IntlFaceBaseActivity {
    public static int retryCount;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public interface BaseResultListener {
        void onOK();

        void onCancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreInit();
        setContentLayout();
        bindViews();
        onPostInit();
    }

    public abstract void setContentLayout();

    public void onPreInit() {}

    public void onPostInit() {}

    public void bindViews() { bindResultViews(); }

    public void bindResultViews() {}

    public void lockEditing() {}

    public void unlockEditing() {}

    public void saveEditedInfo() {}

    public void onNetworkRetry() {}

    public void setEditEnabled(boolean enabled) {}

    public void showValidState() {}

    public void updateSubmitState() {}

    public void showErrorMessage(int messageRes) { Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show(); }

    public void submitInfo(HashMap info) {
        saveEditedInfo();
        lockEditing();
        finishWithCode("1000");
    }

    public void finishWithCode(String code) {
        VerifyState.instance.notifyFinish(code);
        finish();
    }

    public static void finishWithError(BaseIDCardResultActivity activity, String code) { activity.finishWithCode(code); }
}
