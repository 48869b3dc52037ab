// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the confirm, cancel and select listeners.
package os.android.lib.pop.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}
