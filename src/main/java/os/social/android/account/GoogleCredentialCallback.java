/*
 * Handles the result of a credential lookup as a Kotlin Function1. It casts the result to
 * GetCredentialResponse. When no usable credential data arrives, it shows the last-account login
 * failure popup. Otherwise it hands the response to AccountCenter, together with an identity API,
 * a login handler and a register callback, each built around the register activity. Both branches
 * return Unit.
 */
package os.social.android.account;

import androidx.credentials.Credential;
import androidx.credentials.GetCredentialResponse;
import os.social.android.account.view.LoginLastAccountFailedPopupView;

import kotlin.jvm.functions.Function1;

import social.MineInfoLoginHandler;
import social.MineInfoRegisterCallback;
import social.SessionDetailRepositoryServer;

/**
 * Google 凭据获取结果回调：凭据有效时发起 Google 登录，否则弹出上次账号登录失败提示。
 */
public final class GoogleCredentialCallback implements Function1<Object, Object> {

    /**
     * The activity hosts the failure popup and is passed to the constructor of every helper built
     * in the login branch.
     */
    public final MineInfoRegisterActivity activity;

    public GoogleCredentialCallback(MineInfoRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-null result of another type throws ClassCastException here, while a null result
        // falls into the failure branch.
        GetCredentialResponse response = (GetCredentialResponse) p1;
        MineInfoRegisterActivity activity = this.activity;
        Credential credential;
        // The checks short-circuit in order, so getCredential runs only on a non-null response and
        // getData only on a non-null credential.
        if (response == null || (credential = response.getCredential()) == null ||
            credential.getData() == null) {
            LoginLastAccountFailedPopupView.Launcher.INSTANCE.show(activity);
        } else {
            AccountCenter accountCenter = AccountCenter.INSTANCE;
            SessionDetailRepositoryServer identityApi = new SessionDetailRepositoryServer(activity);
            MineInfoLoginHandler loginHandler = new MineInfoLoginHandler(activity, 3);
            MineInfoRegisterCallback registerCallback = new MineInfoRegisterCallback(activity, 3);
            // Login runs only when a top activity exists (AccountCenter checks); the task gets that
            // top activity, which need not be the register activity.
            accountCenter.loginWithGoogleCredential(response, identityApi, loginHandler, registerCallback);
        }
        // Both outcomes return Unit, so the caller gets no signal of success or failure.
        return kotlin.Unit.INSTANCE;
    }
}
