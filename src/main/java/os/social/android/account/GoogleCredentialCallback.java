package os.social.android.account;

import android.app.Activity;

import androidx.credentials.Credential;
import androidx.credentials.GetCredentialResponse;
import androidx.lifecycle.ViewModelKt;

import b7.u_2;

import f6.e;

import app.lifecycle.ActivityLifecycleBridge;

import os.social.android.MainApplication;
import os.social.android.account.view.LoginLastAccountFailedPopupView;

import app.function.l;

import social.MineInfoLoginHandler;
import social.MineInfoRegisterCallback;
import social.SessionDetailRepositoryServer;

/**
 * Google 凭据获取结果回调：凭据有效时发起 Google 登录，否则弹出上次账号登录失败提示。
 */
public final class GoogleCredentialCallback implements l {

    /**
     * Holds the register activity. The failure popup is shown on it, and the login handlers are
     * built from it.
     */
    public final MineInfoRegisterActivity activity;

    public GoogleCredentialCallback(MineInfoRegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * A null response, a null credential or a credential with null data all end in the
     * last-account failure popup. Only a full credential reaches the login path.
     */
    @Override
    public final Object invoke(Object p1) {
        GetCredentialResponse response = (GetCredentialResponse) p1;
        MineInfoRegisterActivity activity = this.activity;
        Credential credential;
        if (response == null || (credential = response.getCredential()) == null ||
            credential.getData() == null) {
            LoginLastAccountFailedPopupView.Launcher.show(activity);
        } else {
            AccountCenter accountCenter = AccountCenter.instance;
            SessionDetailRepositoryServer identityApi = new SessionDetailRepositoryServer(activity);
            MineInfoLoginHandler loginHandler = new MineInfoLoginHandler(activity, 3);
            MineInfoRegisterCallback registerCallback = new MineInfoRegisterCallback(activity, 3);
            accountCenter.getClass();
            // Login runs only when a top activity exists. With none, nothing happens and no popup
            // is shown. The task gets that top activity, which need not be the register activity.
            Activity topActivity = ActivityLifecycleBridge.getTopActivity();
            if (topActivity != null) {
                // The scope is taken from MainApplication's view model, not from the register
                // activity.
                u_2 viewModelScope = ViewModelKt.getViewModelScope(MainApplication.Companion.getViewModel());
                AccountCenter$loginWithGoogleCredential$1$1 loginTask = new AccountCenter$loginWithGoogleCredential$1$1(topActivity, response, identityApi, loginHandler, registerCallback, null);
                kotlinx.coroutines.c_2.b(viewModelScope, null, null, loginTask, 3);
            }
        }
        return e.a;
    }
}
