/*
 * Holds the signed-in account as a singleton, keeping an in-memory copy of the account info plus
 * its JSON in an MMKV store, and ties login, logout and token refresh to the login SDK proxy.
 * getAccountInfo re-reads and re-parses the stored JSON whenever it differs from the last JSON
 * seen, while setAccountInfo writes both copies; each notifies the registered observers. init must
 * run before anything reads isLoggedIn or logs out, because those throw until LoginApiProxy is
 * initialised. API errors with code 201 lead to a retry path when logged in and to logout
 * otherwise. Most network entry points launch on the application view model scope and report
 * through callbacks.
 */
package os.social.android.account

import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.credentials.GetCredentialResponse
import social.SessionDetailRepositoryServer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import account.GoogleLoginManager
import account.LoginOption
import account.LogoutListener
import app.net.error.ApiExceptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import device.DeviceIdHolder
import app.globals.AppContext
import app.network.ClientFactory
import social.ResponseInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.storage.SharedPrefsStore
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import app.login.LoginCallback
import os.sdk.account.bean.SendVerificationCodeResponse
import os.sdk.account.platform.LoginApiProxy
import os.sdk.common.APException
import os.sdk.common.AppViewModel
import os.sdk.network.AuthInterceptor
import os.sdk.network.HttpClient
import os.sdk.network.HttpClientInstance
import os.social.android.MainApplication
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.PhoneLoginVerifyActivity
import os.social.android.ext.ApiState
import os.social.android.ext.requestGlobal
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.error.ApiException
import os.social.android.utils.DeviceInfo
import app.util4.JsonUtils
import com.tencent.mmkv.MMKV
import sdkstore.SdkStorage
import userapi.UserApiProvider
import os.social.android.account.sendSms as sendSmsBlock
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

@Suppress("unused")
object AccountCenter : LogoutListener, ApiExceptions.ApiExceptionListener {
    /**
     * Keys used in this object are "info", "last_account", "access_token" and "device_id".
     */
    val oauthStore = MMKV.mmkvWithID("oauth.mmkv")
    /**
     * A copy-on-write set lets observers be added while a dispatch loop is iterating; each loop
     * walks a snapshot, and adding an equal observer twice has no effect.
     */
    internal val infoObservers = CopyOnWriteArraySet<InfoObserver>()

    /**
     * Read and written from coroutines as well as the main thread, so it is volatile.
     */
    @Volatile
    private var accountInfo: AccountInfo? = null

    /**
     * JSON last parsed or written; getAccountInfo compares it with the stored string to decide
     * whether to re-parse.
     */
    @Volatile
    private var cachedInfoJson: String? = null
    var profile: AccountProfile? = null
    var lastAccount: LastAccount? = null
    var lastAccountDraft: LastAccount? = null
    var savedText: String? = null
    var savedValue: String? = null
    var savedLabel: String? = null
    var savedFlag: Boolean? = null
    var phoneCodeResponse: SendVerificationCodeResponse? = null
    var emailCodeResponse: SendVerificationCodeResponse? = null
    /**
     * Empty until init loads or creates the stored device id.
     */
    var deviceId = ""

    /**
     * Set by logout and used once by the observer added in init, which passes it to the login
     * screen and then clears it.
     */
    private var kickOutMessage: String? = null
    var countDownTimer: CountDownTimer? = null
    val countdownListeners = CopyOnWriteArraySet<CountdownListener>()
    /**
     * The properties above are declared first so oauthStore and infoObservers exist when this
     * block runs; reading userId here already goes through getAccountInfo.
     */
    init {
        if (!userId.isBlank()) {
            FirebaseCrashlytics.getInstance().setCustomKey("uid", userId)
        }
        // Registering here makes onException, onStateError and onCallbacksError receive API
        // errors.
        ApiExceptions.handlers.add(this)

        // Every callback of this observer returns false, so dispatch always continues past it to
        // later observers.
        addInfoObserver(object : InfoObserver {
            override fun onInfoUpdate(info: AccountInfo?): Boolean {
                if (!userId.isBlank()) {
                    FirebaseCrashlytics.getInstance().setCustomKey("uid", userId)
                }
                return false
            }

            override fun onLoginSuccess(): Boolean = false

            // Opens the login screen with a cleared task unless a login screen is already on top,
            // and passes the kick-out message only once.
            override fun onLogout(e: APException?): Boolean {
                val top = ActivityLifecycleBridge.topActivity
                if (top !is LoginActivity &&
                    top !is PhoneLoginActivity &&
                    top !is PhoneLoginVerifyActivity) {
                    val app = MainApplication.instance
                    val intent = Intent(app, LoginActivity::class.java)
                    kickOutMessage?.let {
                        intent.putExtra("kick_out_message", it)
                        kickOutMessage = null
                    }
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    app.startActivity(intent)
                }
                return false
            }
        })
    }

    /**
     * Empty string when no account info is available, never null.
     */
    @JvmStatic
    val userId: String
        get() = getAccountInfo()?.userId ?: ""

    fun currentAccountId(): String = userId

    /**
     * 退出登录
     */
    fun logout(malLogout: String?) {
        // Stored before the session is cleared so the login screen opened on logout can show it.
        kickOutMessage = malLogout
        // Calling logout before LoginApiProxy is initialised throws the init error instead of
        // logging out.
        val credentials = if (LoginApiProxy.inited) {
            LoginApiProxy.apis.client.credentials
        } else {
            throw GoogleLoginManager.getInitError()
        }
        // With non-empty credentials the remote logout runs first and local state is cleared only
        // after it, inside the coroutine; with null or empty credentials the local clear happens
        // at once.
        if (credentials?.isEmpty == false) {
            MainApplication.appViewModel.viewModelScope.launch {
                LogoutBlock().run()
                setAccountInfo(null)
                onLogout(null)
            }
        } else {
            setAccountInfo(null)
            onLogout(null)
        }
    }

    override fun onLogout(ex: APException?): Boolean {
        // Skipped while a login screen is on top, so it is not stacked again, and skipped when an
        // observer is registered, since the one added in init starts the login screen itself.
        // NEW_TASK is needed to start from the application context, and CLEAR_TASK drops the
        // back stack.
        val top = ActivityLifecycleBridge.topActivity
        if (infoObservers.isEmpty() &&
            top !is LoginActivity &&
            top !is PhoneLoginActivity &&
            top !is PhoneLoginVerifyActivity) {
            val app = MainApplication.instance
            val intent = Intent(app, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            app.startActivity(intent)
        }

        // Observers run in set order and the first one returning true stops the loop; that true is
        // passed back to the caller as "consumed".
        for (observer in infoObservers) {
            if (observer.onLogout(ex)) {
                return true
            }
        }

        return false
    }

    override fun onException(ex: ApiException) {
        // Only code 201 is handled; every other code is ignored here.
        if (ex.code == 201) {
            if (isLoggedIn) {
                MainApplication.appViewModel.viewModelScope.launch {
                    OnApiExceptionBlock().run()
                }
            } else {
                logout(null)
            }
        }
    }

    /**
     * 检查是否登录了
     */
    val isLoggedIn: Boolean
        get() {
            // Throws the init error when read before init, so callers must not check login state
            // that early.
            val credentials = if (LoginApiProxy.inited) {
                LoginApiProxy.apis.client.credentials
            } else {
                throw GoogleLoginManager.getInitError()
            }
            // Both conditions are needed, e.g. valid credentials with the "info" key removed still
            // give false.
            return credentials?.isEmpty == false &&
                    !(getAccountInfo()?.userId ?: "").isBlank()
        }

    val isMale: Boolean
        get() {
            val accountInfo = getAccountInfo()
            // Gender 1 gives isMale and 2 gives isFemale; any other value or no account gives
            // false for both.
            return accountInfo != null && accountInfo.gender == 1
        }

    val isFemale: Boolean
        get() {
            val accountInfo = getAccountInfo()
            return accountInfo != null && accountInfo.gender == 2
        }

    val nickname: String
        get() {
            val accountInfo = getAccountInfo()
            return accountInfo?.nickname ?: ""
        }

    val avatarUrl: String
        get() {
            val accountInfo = getAccountInfo()
            return accountInfo?.avatar?.url ?: ""
        }

    /**
     * Reads the store on every call; when another writer has changed "info", the cached object is
     * replaced and all observers are told, ignoring their return values.
     */
    fun getAccountInfo(): AccountInfo? {
        val currentCached = cachedInfoJson
        if (currentCached != oauthStore.decodeString("info")) {
            //缓存失效
            val storedJson = oauthStore.decodeString("info", null)
            if (storedJson != null) {
                accountInfo = JsonUtils.fromJson(storedJson, AccountInfo::class.java)
            }
            // Remembering the stored string means the next call with an unchanged store returns
            // without parsing again.
            cachedInfoJson = storedJson
            for (listener in infoObservers) {
                listener.onInfoUpdate(accountInfo)
            }
        }
        return accountInfo
    }

    /**
     * A non-null account is written to memory and the store; null removes "info" but leaves
     * lastAccount as it is.
     */
    fun setAccountInfo(accountInfo: AccountInfo?) {
        this.accountInfo = accountInfo
        if (accountInfo != null) {
            lastAccountDraft?.let {
                // Missing nickname or display id on the draft is filled from the account, e.g. a
                // draft with a nickname but no display id gets both copied over.
                if (it.nickname == null || it.displayId == null) {
                    it.nickname = accountInfo.nickname
                    it.displayId = accountInfo.displayId
                }

                // The draft becomes the persisted last account; the draft itself is not cleared.
                this.lastAccount = it
                oauthStore.encode("last_account", JsonUtils.toJson4(it))
            }

            val json = JsonUtils.toJson4(accountInfo)
            // Setting the cache to the written JSON keeps the next getAccountInfo from re-parsing
            // and notifying observers a second time.
            cachedInfoJson = json
            oauthStore.encode("info", json)


        } else {
            cachedInfoJson = null
            oauthStore.remove("info")
        }

        val iter = infoObservers.iterator()
        // The empty body is intended: next() calls each observer and the loop stops at the first
        // that returns true.
        while (iter.hasNext() && !(iter.next().onInfoUpdate(accountInfo))) {
        }
    }

    fun addInfoObserver(listener: InfoObserver) {
        infoObservers.add(listener)
    }

    @Suppress("unused")
    interface InfoObserver {
        /**
         * @return 如果返回true表示事件被消费不再分发
         */
        fun onInfoUpdate(info: AccountInfo?): Boolean

        /**
         * @return 如果返回true表示事件被消费不再分发
         */
        fun onLoginSuccess(): Boolean

        /**
         * @return 如果返回true表示事件被消费不再分发
         */
        fun onLogout(ex: APException?): Boolean
    }

    /**
     * The access token is read only after refreshToken returns and is saved under "access_token",
     * which getAccessToken returns; either proxy check throws the init error if the proxy is not
     * ready.
     */
    internal suspend fun refreshAccessTokenInternal() {
        if (LoginApiProxy.inited) {
            val apis = LoginApiProxy.apis
            apis.refreshToken()
            if (LoginApiProxy.inited) {
                val apis = LoginApiProxy.apis
                val accessToken = apis.getAccessToken()
                oauthStore.encode("access_token", accessToken)
            } else {
                throw GoogleLoginManager.getInitError()
            }
        } else {
            throw GoogleLoginManager.getInitError()
        }
    }

    fun refreshAccessToken(logoutOnFailure: Boolean) {
        MainApplication.appViewModel.viewModelScope.launch {
            // Any failure is caught here; init passes false, so a failed refresh at startup keeps
            // the session.
            runCatching {
                refreshAccessTokenInternal()
            }.onFailure {
                if (logoutOnFailure) {
                    logout(null)
                }
            }
        }
    }

    /**
     * Google登录相关方法
     */
    fun loginWithGoogle(loginCallback: LoginCallback, onSuccess: (AccountInfo) -> Unit, onError: (Throwable) -> Unit) {
        // With no top activity nothing is launched and neither callback is called.
        ActivityLifecycleBridge.topActivity?.let { activity ->
            MainApplication.appViewModel.viewModelScope.launch {
                loginWithGoogleFlow(activity, loginCallback, onSuccess, onError)
            }
        }
    }

    fun loginWithGoogleCredential(response: GetCredentialResponse, listener: SessionDetailRepositoryServer, onSuccess: (AccountInfo) -> Unit, onError: (Throwable) -> Unit) {
        ActivityLifecycleBridge.topActivity?.let { activity ->
            MainApplication.appViewModel.viewModelScope.launch {
                loginWithGoogleCredentialFlow(activity, response, listener, onSuccess, onError)
            }
        }
    }

    /**
     * Empty string when no token has been saved.
     */
    fun getAccessToken(): String = oauthStore.decodeString("access_token", "") ?: ""

    /**
     * 设置APP的设备ID
     */
    fun init(app: MainApplication) {
        // A device id is created only when none was stored; once "device_id" exists this block is
        // skipped.
        if (!oauthStore.contains("device_id")){
            if (TextUtils.isEmpty(DeviceInfo.uuid)) {
                val androidId = DeviceInfo.getAndroidId()
                if (!TextUtils.isEmpty(androidId)) {
                    // Both halves come from the same Android ID hash: for hash 5 the high half is
                    // 5 and the low half is 5 shl 32; shifting drops the upper 32 bits of the
                    // sign-extended value.
                    val deviceUuid = UUID(androidId.hashCode().toLong().toLong(), (androidId.hashCode().toLong().toLong() shl 32).toLong())
                    DeviceInfo.uuid = deviceUuid.toString()
                }}
            deviceId = DeviceInfo.uuid
            oauthStore.encode("device_id", deviceId)
        }

        // The final client is built from this one, so it has both ResponseInterceptor and
        // AuthInterceptor.
        val clientBuilder = ClientFactory.newClientBuilder().apply {
            this.addInterceptor(ResponseInterceptor())
        }
        val requestClient = clientBuilder.build()

        AppContext.application = app
        // The factory is created only once; each init call still makes a new ViewModelStore and
        // view model.
        if (AppContext.viewModelFactory == null) {
            AppContext.viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
        val viewModelFactory = AppContext.viewModelFactory
        AppContext.appViewModel = ViewModelProvider(ViewModelStore(), viewModelFactory!!).get(AppViewModel::class.java)

        if (SdkStorage.store == null) {
            SdkStorage.store = SharedPrefsStore()
        }

        val clientBuilder4 = requestClient.newBuilder()
        clientBuilder4.apply {
            addInterceptor(AuthInterceptor())
        }
        val client4 = clientBuilder4.build()

        HttpClientInstance.httpClient = HttpClient(client4)

        synchronized(GoogleLoginManager) {
            LoginApiProxy.addListener(this)
        }

        val config = LoginOption(mutableListOf(os.social.android.ServerSetting.url("https://api.sample.example/account")))

        // Calling init again does not re-initialise the proxy.
        if (!LoginApiProxy.inited) {
            LoginApiProxy.init(config)
        }
        // Still empty when the id was already stored, so it is loaded here.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = oauthStore.decodeString("device_id", "")?:""
        }
        if (LoginApiProxy.inited) {
            // Only ids of at least 10 characters are passed to DeviceIdHolder and SdkStorage.
            if (deviceId.isNotEmpty() && deviceId.length >= 10) {
                AppLog.debug("DeviceIdInstance", "set deviceId: $deviceId")
                DeviceIdHolder.deviceId = deviceId
                SdkStorage.store?.putString("os_sdk_did", deviceId)
            }
        }

        //读取用户信息
        val info: String? = oauthStore.decodeString("info", null)
        if (info != null) {
            val accountInfo: AccountInfo? = JsonUtils.fromJson(info, AccountInfo::class.java)
            // Notifies observers and rewrites the same JSON; lastAccountDraft is normally null at
            // this point, so last_account is not touched.
            setAccountInfo(accountInfo)
        }

        //读取上一个账号信息
        val lastAccount: String? = oauthStore.decodeString("last_account", null)
        if (lastAccount != null) {
            AccountCenter.lastAccount = JsonUtils.fromJson(lastAccount, LastAccount::class.java)
            // Re-encoding rewrites the stored form, and a value that fails to parse to an object
            // removes the key.
            if (this.lastAccount != null)
                oauthStore.encode("last_account", JsonUtils.toJson4(this.lastAccount))
            else
                oauthStore.remove("last_account")
        }

        //获取我的个人信息
        if (DeviceInfo.isMainProcess(app)) {
            // The refresh runs asynchronously, so the isLoggedIn check below does not wait for it.
            refreshAccessToken(false)
            if (isLoggedIn) {
                // Only the profile result is kept; errors are ignored.
                requestGlobal({ UserApiProvider.get().getProfile().data }, {
                    AccountCenter.profile = it
                }, {})
            }
        }
    }

    fun checkMailExists(emailConfirm: String, onSuccess: (Boolean) -> Unit, callback: (Throwable) -> Unit) {
        MainApplication.appViewModel.viewModelScope.launch {
            // Calls the package-level function of the same name, not this method.
            os.social.android.account.checkMailExists(emailConfirm, onSuccess, callback)
        }
    }

    fun checkPhoneNumberExists(
        phoneNumber: String, countryCode: String?,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit, ) {
        MainApplication.appViewModel.viewModelScope.launch {
            // A null country code is sent as an empty string, and the argument order changes to
            // country code first.
            os.social.android.account.checkPhoneNumberExists(countryCode ?: "", phoneNumber, onSuccess, onError)
        }
    }

    fun sendSms(
        phoneNumber: String, countryCode: String?,
        onSuccess: (SendVerificationCodeResponse) -> Unit,
        onError: (Throwable) -> Unit, ) {
        MainApplication.appViewModel.viewModelScope.launch {
            sendSmsBlock(countryCode ?: "", phoneNumber, onSuccess, onError)
        }
    }

    fun loginWithVerifyCode(code: String, onSuccess: (AccountInfo) -> Unit, onError: (Throwable) -> Unit) {
        // Without a stored verification id nothing happens and neither callback is called.
        phoneCodeResponse?.verificationId?.let {
            MainApplication.appViewModel.viewModelScope.launch {
                loginWithVerifyCodeFlow(it, code, onSuccess, onError)
            }
        }
    }

    fun loginWithVerifyEmailCode(code: String, onSuccess: (AccountInfo) -> Unit, onError: (Throwable) -> Unit) {
        // Uses the verification id from the last email code request, so getEmailLoginCode must
        // have succeeded first.
        emailCodeResponse?.verificationId?.let {
            MainApplication.appViewModel.viewModelScope.launch {
                LoginWithVerifyEmailCodeBlock(it, code, onSuccess, onError).run()
            }
        }
    }

    fun getEmailLoginCode(email: String, onDispatchEmailLoginCallback: (SendVerificationCodeResponse) -> Unit, onError: (Throwable) -> Unit)  {
        MainApplication.appViewModel.viewModelScope.launch {
            os.social.android.account.getEmailLoginCode(email, onDispatchEmailLoginCallback, onError)
        }
    }

    interface CountdownListener {
        fun onTick(remainingSeconds: Long)
        fun onFinish()
    }

    override fun <T> onStateError(error: ApiException, scope: CoroutineScope, block: suspend () -> ApiResponse<T?>?, apiResponseState: MutableLiveData<ApiState<T?>?>, loadingMessage: String) {
        // Same 201 rule as onException; the unchecked casts let one retry block serve any result
        // type and post into the caller's state LiveData.
        if (error.code == 201) {
            if (isLoggedIn) {
                MainApplication.appViewModel.viewModelScope.launch {
                    ApiExceptionBlock(apiResponseState as MutableLiveData<Any?>, scope, block as suspend () -> ApiResponse<Any>, loadingMessage)()
                }
            } else {
                logout(null)
            }
        }
    }

    override fun <T> onCallbacksError(ex: ApiException, scope: CoroutineScope, block: suspend () -> ApiResponse<T?>?, success: (T?) -> Unit, error: (ApiException) -> Unit, loadingMessage: String) {
        // Like onStateError, but the retry reports through the caller's success and error
        // callbacks instead of a LiveData.
        if (ex.code == 201) {
            if (isLoggedIn) {
                MainApplication.appViewModel.viewModelScope.launch {
                    ApiExceptionRetryBlock(scope, block as suspend () -> Any, success as (Any) -> Unit, error as (Any) -> Unit, loadingMessage)()
                }
            } else {
                logout(null)
            }
        }
    }
}
