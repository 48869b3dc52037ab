package callback

/** The confirm button of the family transfer dialog. */
fun interface TransferCallback {
    fun onConfirm()
}
