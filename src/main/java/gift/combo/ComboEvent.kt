/*
 * Events about combo gift sending, carrying the continue ID that identifies the combo and, for
 * local sends, a Long value.
 */
package gift.combo

sealed class ComboEvent {

    data class LocalSendGiftComboEvent(var continueId: String, var data: Long) :
        ComboEvent()

    data class HideOutContinueButton(var continueId: String) : ComboEvent()
}
