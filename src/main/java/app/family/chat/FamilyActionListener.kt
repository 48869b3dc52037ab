/*
 * Callbacks for a family screen; every method defaults to doing nothing.
 */
package app.family.chat

interface FamilyActionListener {

    fun onClose() {}
    fun onRefresh() {}
    fun setLoading(show: Boolean) {}
    fun onError(userId: String) {}
    fun onSubmit() {}
    fun onCancel() {}
}
