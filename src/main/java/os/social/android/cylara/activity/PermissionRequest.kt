/*
 * Calls switchMic only when requestPermissions returns true, passing a copy of the permissions
 * array.
 */
package os.social.android.cylara.activity

import permission.request.requestPermissions

internal suspend fun CylaRaActivity.requestMicPermissions() {
    if (requestPermissions(this, permissions.copyOf(), 0, 0)) {
        switchMic()
    }
}
