/*
 * Reports a failed follow by invoking the callback with false.
 */
package os.social.android.cylara.viewmodel

suspend fun CylaRaViewModel.followRoomFailure(callback: (Boolean) -> Unit) {
    callback.invoke(false)
}
