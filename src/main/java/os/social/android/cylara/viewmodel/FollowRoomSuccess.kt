/*
 * Reports a successful follow by invoking the callback with true.
 */
package os.social.android.cylara.viewmodel

suspend fun CylaRaViewModel.followRoomSuccess(callback: (Boolean) -> Unit) {
    callback.invoke(true)
}
