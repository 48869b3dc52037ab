/*
 * Holds the state of a family-creation screen and runs its requests on IO, publishing results to
 * the UI through shared flows. The name and cover flows drive whether creation is enabled. A
 * PayCenter listener is registered at construction and removed in onCleared, and each payment
 * result reloads the family info. Gold balance is read through a lazily created ProfileService.
 */
package os.social.android.family.viewmodel

import userapi.ProfileService
import os.social.android.common.request
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.family.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.ext.requestNoHandler
import os.social.android.family.activity.FamilyCreateCoinsListener
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.family.domain.CreateFamilyUseCase
import os.social.android.family.domain.GetMyFamilyInfoUseCase
import os.social.android.finance.PayCenter

class FamilyCreateViewModel : ViewModel() {
    /**
     * Lazy so the ProfileService is only built when a balance is first requested.
     */
    val coinsLazy = lazy { ProfileService() }
    private val repository = AppUtils()
    val familyRepository = GetMyFamilyInfoUseCase(repository)
    private val createFamilyUseCase = CreateFamilyUseCase(repository, familyRepository)

    /**
     * With no replay, a result emitted while nothing collects is dropped.
     */
    val createResultFlow = MutableSharedFlow<Result<Any?>>()
    /**
     * Replay of one lets a collector that subscribes later still get the latest info.
     */
    val familyInfoFlow = MutableSharedFlow<MyFamilyInfoResponse>(replay = 1)

    val nameState = MutableStateFlow("")
    val coverState = MutableStateFlow("")

    var statusText = ""

    //是否可以创建
    val createEnabledFlow = combine(nameState, coverState) { name, cover ->
        !name.isBlank() && !cover.isBlank()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        false
    )

    /**
     * Name and cover come from the arguments, not from nameState or coverState. Success and
     * failure are both wrapped in a Result and emitted from the UI context.
     */
    fun createFamily(name: String, cover: String) {
        launchIOWithLifecycle {
            createFamilyUseCase(name, cover)
                .onSuccess { response -> launchUIWithLifecycle { createResultFlow.emit(Result.success(response)) } }
                .onFailure { e -> launchUIWithLifecycle { createResultFlow.emit(Result.failure(e)) } }
        }
    }

    /**
     * Only success is emitted, so on failure collectors keep the last replayed value.
     */
    fun getMyFamilyInfo() {
        launchIOWithLifecycle {
            familyRepository()
                .onSuccess { familyInfoFlow.emit(it) }
        }
    }

    val payObserver = object : PayCenter.PayResultListener {
        override fun onResult() {
            getMyFamilyInfo()
        }
    }

    /**
     * This must be paired with the removal in onCleared.
     */
    init {
        PayCenter.listeners.add(payObserver)
    }

    /**
     * The balance text is parsed to a Double, so "12.5" gives 12.5 and non-numeric text gives 0.0.
     * The last lambda also reports 0.0.
     */
    fun getAccountCoins(activity: FamilyCreateCoinsListener) {
        request({
            // creates the service on first use
            coinsLazy.value.getAccountBalances()
        }, {
            activity.invoke(it.gold.balance.toDoubleOrNull() ?: 0.0)
        }, {
            activity.invoke(0.0)
        })
    }

    /** The gold balance, 0.0 when it cannot be read. */
    suspend fun getBalance(): Double =
        runCatching { coinsLazy.value.getAccountBalances().data.gold.balance.toDoubleOrNull() }.getOrNull() ?: 0.0

    /** The typed name (coverState carries it; nameState carries the uploaded cover url). */
    val nameInput get() = coverState

    /** The uploaded cover's object id. */
    val initialString get() = statusText

    override fun onCleared() {
        super.onCleared()
        // This stops PayCenter calling getMyFamilyInfo on a cleared ViewModel.
        PayCenter.listeners.remove(payObserver)
    }
}
