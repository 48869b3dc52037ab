/*
 * A closed set of UI events carried by EventBus, where only RefreshPage holds data, a type string.
 */
package app.event

sealed class UiEvent {

    data object FirstRechargeSucceedEventFromPendant : UiEvent()

    data object HistoryRecordNotifyGoogleLogin : UiEvent()

    data class RefreshPage(val type: String) : UiEvent()

    data object RefreshGiftListEvent : UiEvent()

    data object AcquireLocationPermission : UiEvent()

}
