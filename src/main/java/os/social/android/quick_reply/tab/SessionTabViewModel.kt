/*
 * Holds the quick-reply tab list as a StateFlow that starts empty and is filled by getTabConfig
 * from QuickReplySessionPageHelper.create.
 */
package os.social.android.quick_reply.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.QuickReplyTabItem
import app.log.AppLog
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SessionTabViewModel : ViewModel() {

    private val tabState = MutableStateFlow(emptyList<QuickReplyTabItem>())
    val tabFlow = tabState.asStateFlow()

    fun getTabConfig() {
        // Each call launches its own coroutine in viewModelScope; when create throws, the default
        // tabs are published instead, so the flow does not stay empty after a failure.
        viewModelScope.launch {
            runCatching { QuickReplySessionPageHelper.create() }
                .onSuccess {
                    AppLog.info("tag_session_bi", "get session tab result succeed")
                    tabState.value = it
                }
                .onFailure {
                    AppLog.errorWithThrowable("tag_session_bi", "get session tab result failed", it)
                    tabState.value = QuickReplySessionPageHelper.defaultTabs()
                }
        }
    }
}
