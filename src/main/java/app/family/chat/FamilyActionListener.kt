package app.family.chat

interface FamilyActionListener {

    fun onClose()
    fun onRefresh()
    fun setLoading(show: Boolean)
    /**
     * Only onError has a default empty body, so implementers may skip it.
     */
    fun onError(userId: String) {}
    fun onSubmit()
    fun onCancel()
}
