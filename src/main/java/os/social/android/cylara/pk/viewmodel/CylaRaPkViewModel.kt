/*
 * Wraps four room PK requests and two per-user MMKV values for the UI. Each request method sends
 * its result into its own MutableSharedFlow through launchUIWithLifecycle. These flows are created
 * with no replay, so anything emitted while no collector is subscribed is lost. Collectors should
 * therefore subscribe before calling the matching method.
 */
package os.social.android.cylara.pk.viewmodel

import androidx.lifecycle.ViewModel
import app.util5.MmkvCacheProperty
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.cylara.pk.data.CylaRaPkCommonParam
import os.social.android.cylara.pk.data.CylaRaPkConfigResponse
import os.social.android.cylara.pk.data.CylaRaPkResponse
import os.social.android.cylara.pk.data.CylaRaPkStartParam
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.account.AccountCenter
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.cylara.CylaRaIds

class CylaRaPkViewModel : ViewModel() {
    private val repository = RoomRequests()

    val pkConfigFlow = MutableSharedFlow<CylaRaPkConfigResponse>()

    /**
     * onError is empty, so a failed config check emits nothing and collectors only ever see
     * successful responses.
     */
    fun tryGetPkConfig(param: CylaRaCommonParam) {
        request(
            onRequest = { CylaRaApiProvider.getApi().checkRoomPk(param) },
            onSuccess = { launchUIWithLifecycle { pkConfigFlow.emit(it) } },
            onError = {}
        )
    }

    /**
     * On success the Result carries the caller's own start parameter rather than the server
     * response, so collectors can tell which PK was started.
     */
    val startPkFlow = MutableSharedFlow<Result<CylaRaPkStartParam>>()

    fun startPk(param: CylaRaPkStartParam) {
        request(
            onRequest = { CylaRaApiProvider.getApi().startRoomPk(param) },
            onSuccess = { launchUIWithLifecycle { startPkFlow.emit(Result.success(param)) } },
            onError = { launchUIWithLifecycle { startPkFlow.emit(Result.failure(it)) } }
        )
    }

    /**
     * Success carries the raw endRoomPk response; failures carry the request error.
     */
    val finishPkFlow = MutableSharedFlow<Result<Any?>>()

    fun finishPk(param: CylaRaPkCommonParam) {
        request(
            onRequest = { CylaRaApiProvider.getApi().endRoomPk(param) },
            onSuccess = { launchUIWithLifecycle { finishPkFlow.emit(Result.success(it)) } },
            onError = { launchUIWithLifecycle { finishPkFlow.emit(Result.failure(it)) } }
        )
    }

    val pkInfoFlow = MutableSharedFlow<CylaRaPkResponse>()

    /**
     * As with the config check, errors are swallowed and pkInfoFlow only emits on success.
     */
    fun getPkInfo(param: CylaRaPkCommonParam) {
        request(
            onRequest = { CylaRaApiProvider.getApi().getPkInfo(param) },
            onSuccess = { launchUIWithLifecycle { pkInfoFlow.emit(it) } },
            onError = {}
        )
    }

    // Values persisted in MMKV
    var pkTimeConfigCache: String? by MmkvCacheProperty(
        CylaRaIds.cylaRaLazy.value,
        {
            "pk_time_config_${AccountCenter.userId}"
        },
        String::class.java,
        null
    )

    /**
     * Keyed by AccountCenter.userId like the time config, so each account has its own flag; null
     * means no value is stored.
     */
    var pkGuideCache: Boolean? by MmkvCacheProperty(
        CylaRaIds.cylaRaLazy.value,
        {
            "pk_guide_${AccountCenter.userId}"
        },
        Boolean::class.java,
        null
    )
}
