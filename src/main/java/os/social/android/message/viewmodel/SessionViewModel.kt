/*
 * Keeps the session list of one chosen category for the screen and publishes it through
 * resultLiveData as ApiState values. Lists come either from refreshSessionList, which fetches on
 * the IO dispatcher, or from IMClient pushes to onSessionListChanged, which are dropped unless
 * they match the current category. Both paths store the list in sessionList and hand it to
 * notifyResult, which resolves user data off the main thread, filters by category and posts a
 * SessionResult. The observer registered in init is removed in onCleared, so the two calls must
 * stay paired.
 */
package os.social.android.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.resolveDeepChatChanged
import app.chat.resolveToUserInfo
import app.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession
import os.android.im.v1.SessionCategory
import os.social.android.ext.ApiState
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.postException
import os.social.android.ext.postSuccess
import os.social.android.ext.withMainContext
import os.social.android.family.domain.FamilyConstants
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.JsonUtils

class SessionViewModel : ViewModel(), IMClient.IMObserver {

    /**
     * Read only by filterHiddenFamily, so it affects only the ALL category.
     */
    @JvmField
    var hideFamily: Boolean = false

    @JvmField
    var sessionList: List<OSIMSession> = emptyList()

    /**
     * Emits Loading when a fetch starts, then a success carrying a SessionResult, or an exception.
     */
    @JvmField
    val resultLiveData = MutableLiveData<ApiState<SessionResult>>()

    init {
        IMClient.addObserver(this)
    }

    /** The handling of the last pushed list (pushes come one at a time, from the IM client's thread). */
    private var pushJob: Job? = null
    /** The filtering and posting of the last list, on the main thread. */
    private var notifyJob: Job? = null

    /**
     * Push handling and notifyResult read this when their coroutines run, not when they are
     * started.
     */
    @JvmField
    var category: SessionCategory = SessionCategory.ALL
    /**
     * Serves both as the limit for loadMoreSessionList and as the threshold below which a refresh
     * triggers a load-more.
     */
    @JvmField
    var pageSize: Int = 20

    /**
     * Runs on the Default dispatcher and changes each session in place, then returns the same list
     * instance rather than a copy.
     */
    private suspend fun initializeUserInfo(list: List<OSIMSession>): List<OSIMSession> {

        return withContext(Dispatchers.Default) {
            for (session in list) {
                session.resolveToUserInfo()
                session.resolveDeepChatChanged()
            }
            list
        }
    }

    /**
     * Failures are swallowed by runCatching, and nothing is posted to resultLiveData either way.
     */
    fun deleteSession(sessionId: String) {
        launchGlobalIO {
            kotlin.runCatching {
                IMClient.deleteSession(sessionId)
            }
        }
    }

    override fun onUnreadChanged(unread: Long) {

    }

    override fun onMessageSent(message: OSIMMessage?) {

    }

    override fun onUpdateMessage(message: OSIMMessage) {

    }

    override fun onSendMessageResponse(response: OSIMSendMessageResponse) {
        super.onSendMessageResponse(response)
    }

    /**
     * Pushes for another category return at once.
     */
    override fun onSessionListChanged(
        sessionCategory: SessionCategory,
        sessionList: List<OSIMSession>
    ) {
        if (sessionCategory != this.category) {
            return
        }
        // A newer list replaces the one still being handled, so an older list never lands last.
        pushJob?.cancel()
        // IMClient's threads get no blocking work here, because the family sender lookup runs on
        // the IO dispatcher.
        pushJob = viewModelScope.launch(Dispatchers.IO) { runCatching {
            //处理家庭会话最后一条消息的发送人资料
            if(category == SessionCategory.ALL){
                val familySession = sessionList.firstOrNull { session -> session.isFamilySession }
                val lastMessage = familySession?.lastMessage
                if(lastMessage != null){
                    // A missing sender becomes an empty id, so the lookup still runs.
                    val fromUserId = lastMessage.from ?: ""
                    val from = FamilyUserManager.getUserInfo(fromUserId)
                    lastMessage.any = from
                }
            }
            // The field is written on the main thread, the same thread that refreshSessionList
            // writes it on.
            withMainContext {
                this@SessionViewModel.sessionList = sessionList
                // Pushed lists carry LoadMode.UNKNOWN, so observers can tell them apart from
                // REFRESH results.
                this@SessionViewModel.notifyResult(sessionList, LoadMode.UNKNOWN)
            }
        }.onFailure {
            it.printStackTrace()
        } }
    }

    override fun onClientStateChanged(state: Int) {}

    override fun onMessageDelete(messageId: String) {
        super.onMessageDelete(messageId)
    }

    override fun onCommandMessageReceived(message: OSIMMessage) {}


    override fun onMessageArrived(message: OSIMMessage) {
    }

    fun resetPageSize(){
        AppLog.debug("tag_session_bi","limit = ${20}")
        this.pageSize = 20
    }

    /**
     * This call posts only Loading and failures. No success is posted from here.
     */
    fun loadMoreSessionList(category: SessionCategory){
        viewModelScope.launch {
            kotlin.runCatching {
                this@SessionViewModel.category = category
                resultLiveData.value = ApiState.Loading("")
                withContext(Dispatchers.IO){
                    IMClient.loadMoreSessionList(this@SessionViewModel.pageSize, category)
                }
            }.onFailure {
                resultLiveData.postException(it)
            }
        }
    }
    /**
     * Category is set before launching, so a push that arrives meanwhile is already checked
     * against the new category.
     */
    fun refreshSessionList(category: SessionCategory) {
        this.category = category
        viewModelScope.launch {
            kotlin.runCatching {
                val start = System.currentTimeMillis()
                resultLiveData.value = ApiState.Loading("")
                withContext(Dispatchers.IO){
                    val list = async {
                        IMClient.refreshSessionList(category)
                    }.await()
                    list
                }
            }.onSuccess { sessionList ->
                this@SessionViewModel.sessionList = sessionList
                this@SessionViewModel.notifyResult(sessionList, LoadMode.REFRESH)
                // If the refresh returns fewer sessions than a page, more are loaded at once. For
                // example, with pageSize 20, a refresh that returns 12 sessions calls
                // loadMoreSessionList.
                if (this@SessionViewModel.sessionList.size < this@SessionViewModel.pageSize) {
                    this@SessionViewModel.loadMoreSessionList(this@SessionViewModel.category)
                }
            }.onFailure {
               resultLiveData.postException(it)
            }
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher with no context switch, and errors are discarded.
     */
    fun setSessionTopping(sessionId: String, isTop: Boolean) {
        viewModelScope.launch {
            kotlin.runCatching {
                IMClient.setSessionTopping(sessionId, isTop)
            }
        }
    }


    /**
     * Without this, IMClient would keep calling back into a cleared ViewModel.
     */
    override fun onCleared() {
        IMClient.removeObserver(this)
    }

    private fun notifyResult(sessionList: List<OSIMSession>, mode: LoadMode) {
        // Likewise here: the list of the latest call is the one posted.
        notifyJob?.cancel()
        notifyJob = viewModelScope.launch {
            runCatching {
                // The when branch is picked by the category current at run time, not by the
                // category that produced the list. UNREAD and HOT_CHAT share the same filter.
                when (category) {
                    SessionCategory.ALL -> {
                        resultLiveData.postSuccess(SessionResult(filterHiddenFamily(initializeUserInfo(sessionList)), mode)
                        )
                    }
                    SessionCategory.UNREAD -> {
                        resultLiveData.postSuccess(SessionResult(keepNonOfficial(initializeUserInfo(sessionList)), mode))
                    }
                    SessionCategory.HOT_CHAT -> {
                        resultLiveData.postSuccess(SessionResult(keepNonOfficial(initializeUserInfo(sessionList)), mode))
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }

        }
    }

    /**
     * 过滤掉官方会话
     */
    private fun keepNonOfficial(sessions: List<OSIMSession>): ArrayList<OSIMSession> {
        val result: ArrayList<OSIMSession> = ArrayList()
        for (next in sessions) {
            // Parses extra lazily before it is read.
            this.resolveExtra(next)
            val info = next.extra as UserInfo?
            if (info == null || !UserInfo.isOfficialId(info.userId)) {
                result.add(next)
            }
        }
        return result
    }

    /**
     * 隐藏家庭时过滤掉默认家庭群会话
     */
    private fun filterHiddenFamily(sessions: List<OSIMSession>): ArrayList<OSIMSession> {
        val result = ArrayList<OSIMSession>()
        for (next in sessions) {
            // A session is dropped only when all three hold: hideFamily is true, the session is a
            // family session, and its id equals USER_GROUP_SESSION_ID.
            if (!this.hideFamily || !next.isFamilySession || !FamilyConstants.USER_GROUP_SESSION_ID.equals(
                    next.sessionId
                )
            ) {
                result.add(next)
            }
        }
        return result
    }


    private fun resolveExtra(session: OSIMSession) {
        // An existing extra is never overwritten, so each session is parsed at most once after a
        // successful parse.
        if (session.extra == null) {
            val toInfo = session.toInfo
            if (!toInfo.isNullOrEmpty()) {
                var info: UserInfo? = null

                try {
                    info = JsonUtils.fromJson<UserInfo>(toInfo, UserInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // After a parse failure this stores null, so the next pass tries parsing again.
                session.extra = info
            }
        }
    }

    /**
     * The list is a fresh ArrayList built by the filters, separate from the list held in
     * sessionList.
     */
    data class SessionResult(val sessionList: ArrayList<OSIMSession>,val loadMode: LoadMode)
    enum class LoadMode{
        REFRESH,
        UNKNOWN
    }
}
