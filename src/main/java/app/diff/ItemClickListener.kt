package app.diff

/** Told by [AsyncListDiffer] each time a new list is submitted to the adapter. */
fun interface ItemClickListener {
    fun onAdapterChanged()
}
