/*
 * Runs a runtime-permission request inside a headless fragment and reports outcomes through a
 * ResultDispatcher callback. The list comes from the INTENT_TO_START argument. onCreate restores
 * two per-group timestamp maps from the "permission" MMKV store, and onActivityCreated starts
 * checkAndRequestPermissions, which reports permissions already granted and then asks the system,
 * shows a settings dialog, or detaches. onRequestPermissionsResult splits the answer into granted
 * and denied and passes denied ones to showPermissionDialog when the rationale state allows. A
 * per-permission MMKV boolean, set the first time its rationale is checked, decides between the
 * system prompt and that dialog.
 */
package os.social.android.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.utils.DateUtils
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.utils.showCommonDialog
import os.social.android.utils.JsonUtils
import os.social.android.utils.ResourceUtils
import permission.request.PermissionRequestHolder
import app.background.MMKVHolder

/**
 * Results reach the caller only through callback; while it is null they are dropped.
 */
class RequestPermissionFragment : Fragment() {

    /**
     * Maps a group key (the pending permissions sorted and joined with "/") to the epoch millis of
     * its last system prompt; persisted as JSON under request_limit_days.
     */
    val requestTimes = LinkedHashMap<String, Long>()
    /**
     * Same shape as requestTimes, but stamped when the settings dialog is shown; persisted under
     * jump_to_set_dialog_limit_days.
     */
    val jumpDialogTimes = LinkedHashMap<String, Long>()
    val pendingPermissions = ArrayList<String>()
    val grantedPermissions = ArrayList<String>()
    var callback: PermissionRequestHolder.ResultDispatcher? = null

    /**
     * Holds one boolean per permission name plus the two JSON timestamp maps.
     */
    val mmkv: MMKV = MMKVHolder.openMmkvById("permission")
    /**
     * Last rationale state written by shouldShowRequestPermissionRationale;
     * onRequestPermissionsResult reads it to choose between the dialog and a plain denial.
     */
    var showRationale = false

    init {
        // Keeps this instance, with its lists and maps, across activity recreation.
        retainInstance = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        checkAndRequestPermissions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissionListJson = mmkv.decodeString("request_limit_days")
        val timesMap = JsonUtils
            .fromJson(permissionListJson, object : TypeToken<Map<String?, Long?>?>() {}.type) as Map<String, Long>?
        if (timesMap != null) {
            // Only a non-null parsed map is merged, so a first run starts empty and every group
            // counts as never prompted.
            this.requestTimes.putAll(timesMap)
        }
        val jumpDialogPermissionListJson = mmkv.decodeString("jump_to_set_dialog_limit_days")
        val jumpDialogTimesMap = JsonUtils
            .fromJson(jumpDialogPermissionListJson, object : TypeToken<Map<String?, Long?>?>() {}.type) as Map<String, Long>?
        if (jumpDialogTimesMap != null) {
            this.jumpDialogTimes.putAll(jumpDialogTimesMap)
        }
        arguments?.getStringArray("INTENT_TO_START")?.let {
            pendingPermissions.addAll(it.toList())
        }
    }

    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        // Both returns give this system answer unchanged; the MMKV flag and the field only record
        // side state.
        val showRationale = super.shouldShowRequestPermissionRationale(permission)

        // With coarse location already granted, a fine-location check returns early and leaves the
        // MMKV flag and the field as they were.
        if ( permission == Manifest.permission.ACCESS_FINE_LOCATION
                && ContextCompat.checkSelfPermission(
                    MainApplication.getInstance(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            AppLog.debug(
                "AppLocationManager",
                "permission rationale coarse location enable")
            return showRationale
        }
        // First check of this permission: flag it and force the field to true, so the denial that
        // sets the flag does not open the settings dialog when this is the last permission
        // checked.
        if (!mmkv.decodeBool(permission)) {
            mmkv.encode(permission, true)
            this@RequestPermissionFragment.showRationale = true
        } else {
            this@RequestPermissionFragment.showRationale = showRationale
        }
        return showRationale
    }

    fun checkAndRequestPermissions() {
        // Cleared first so the copy added in onCreate, or by an earlier call, is not duplicated.
        pendingPermissions.clear()
        arguments?.getStringArray("INTENT_TO_START")?.let {
            pendingPermissions.addAll(
                it.toList()
            )
        }

        grantedPermissions.clear()
        val disProcessPermissions = pendingPermissions.iterator()
        while (disProcessPermissions.hasNext()) {
            val permission = disProcessPermissions.next()
            // Without a context the permission stays pending rather than counting as granted.
            val context = context ?: continue
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                disProcessPermissions.remove()
                grantedPermissions.add(
                    permission
                )
            }
        }

        // Nothing left to ask: report the granted list, which is empty when INTENT_TO_START was
        // missing or empty, and detach.
        if (pendingPermissions.isEmpty()) {
            val callback = callback
            callback?.dispatchResult(grantedPermissions, true)
            removeFragment()
            return
        }

        // Partly granted: report the granted ones now; the rest go on below and are reported
        // separately.
        if (grantedPermissions.isNotEmpty()) {
            val callback = callback
            callback?.dispatchResult(grantedPermissions, true)
        }

        // A limit of 0 or less skips the day check and leaves requestPermissions true.
        val limitRequestDay = arguments?.getInt("request_limit_day", 0) ?: 0

        var requestPermissions = true
        if (limitRequestDay > 0) {
            // Example: CAMERA and RECORD_AUDIO in either order give the key
            // android.permission.CAMERA/android.permission.RECORD_AUDIO, so the limit applies per
            // group.
            val permissionGroupKey = pendingPermissions.sorted().joinToString("/")

            val lastPreRequestTimestamps = requestTimes[permissionGroupKey] ?: 0L
            // Example: with a limit of 3 and a daysBetween result of 2, requestPermissions is
            // false, so both the prompt and the dialog are skipped.
            requestPermissions = DateUtils.daysBetween(
                System.currentTimeMillis(),
                lastPreRequestTimestamps
            ) >= (
                arguments?.getInt("request_limit_day", 0) ?: 0)
        }

        // The system prompt is used only while some pending permission has no MMKV flag; its
        // timestamp is saved here only, so the limit counts from the last real prompt.
        if (requestPermissions && pendingPermissions.any { !mmkv.decodeBool(it) }) {
            requestPermissions(pendingPermissions.toTypedArray(), 115)

            // save request times
            val permissionGroupKey = pendingPermissions.sorted().joinToString("/")
            requestTimes[permissionGroupKey] = System.currentTimeMillis()
            mmkv.encode("request_limit_days", JsonUtils.toJson3(requestTimes))
            return
        }

        // anyShowRationale also flags every pending permission as a side effect.
        if (requestPermissions && anyShowRationale(pendingPermissions)) {
            showPermissionDialog(pendingPermissions)
            return
        }
        // Reached when the day limit blocks or no flag is set; no result is dispatched for the
        // pending permissions here.
        removeFragment()
    }

    fun removeFragment() {
        // fragmentManager is null once detached, making this a no-op; commitAllowingStateLoss
        // avoids the IllegalStateException a plain commit throws after the host saved its state.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Walks permissions and grantResults in parallel; 0 is PackageManager.PERMISSION_GRANTED.
        val requestedPermissions = permissions.toList()
        val granted = ArrayList<String>()
        val denied = ArrayList<String>()
        for (i in requestedPermissions.indices) {
            val permission = requestedPermissions[i]
            val grantResult = grantResults[i]
            if (grantResult == 0) {
                granted.add(permission)
            } else {
                denied.add(permission)
            }
        }

        // Example: CAMERA granted and RECORD_AUDIO denied reports CAMERA as true here, and the
        // fragment stays until RECORD_AUDIO is handled below.
        if (granted.isNotEmpty()) {
            callback?.dispatchResult(granted, true)
            if (denied.isEmpty()) {
                removeFragment()
            }
        }

        if (denied.isEmpty()) {
            // Both lists empty means the system returned empty arrays for an interrupted request;
            // the whole pending list is then reported as not granted.
            if (granted.isEmpty()) {
                callback?.dispatchResult(pendingPermissions, false)
                removeFragment()
            }
            return
        }


        // anyShowRationale runs first and rewrites the field, so !showRationale follows the last
        // denied permission checked: true when it was already flagged and the system offers no
        // rationale.
        if (anyShowRationale(denied) && !showRationale) {
            showPermissionDialog(denied)
            return
        }

        callback?.dispatchResult(denied, false)
        removeFragment()
    }

    /**
     * The call's return value is ignored; since it sets the flag on first sight, the flag check is
     * true for any permission except a never-flagged ACCESS_FINE_LOCATION while coarse location is
     * granted. The loop never stops early, so each permission gets checked.
     */
    fun anyShowRationale(permissions: ArrayList<String>): Boolean {
        var result = false
        for (permission in permissions) {
            shouldShowRequestPermissionRationale(permission)
            if (mmkv.decodeBool(permission)) {
                result = true
            }
        }
        return result
    }

    fun showPermissionDialog(deniedPermissions: ArrayList<String>) {
        // Text and icon follow the first permission only; an empty list returns without reporting.
        val permission = deniedPermissions.firstOrNull() ?: return
        // A positive jump_to_set_dialog_limit_day allows the dialog once per group within that
        // many days; showing it stamps the group, and a blocked group is reported as denied at
        // once.
        val notReachJumpDialogCount = if (arguments?.getInt("jump_to_set_dialog_limit_day", 0) ?: 0 > 0) {
            // has limit: check limit day
            val permissionGroupKey = deniedPermissions.sorted().joinToString("/")
            val lastPreRequestTimestamps = jumpDialogTimes[permissionGroupKey] ?: 0L
            val reachJumpDialogLimit = DateUtils.daysBetween(
                System.currentTimeMillis(),
                lastPreRequestTimestamps
            ) >= (arguments?.getInt("jump_to_set_dialog_limit_day", 0) ?: 0)
            if (reachJumpDialogLimit) {
                // will to show dialog, record times
                jumpDialogTimes[permissionGroupKey] = System.currentTimeMillis()
                mmkv.encode(
                    "jump_to_set_dialog_limit_days",
                    JsonUtils.toJson3(jumpDialogTimes)
                )
            }
            reachJumpDialogLimit
        } else {
            // no limit: always show
            true
        }

        if (notReachJumpDialogCount) {
            val context = context ?: return
            // Permissions other than location, camera and microphone get an empty message.
            val tips = when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION -> {
                    ResourceUtils.getString2(R.string.no_location2)
                }

                Manifest.permission.CAMERA -> {
                    getString(R.string.video_camera_pop2, getString(R.string.app_name))
                }
                Manifest.permission.RECORD_AUDIO -> {
                    getString(R.string.video_microphone_pop2, getString(R.string.app_name))
                }
                else -> {
                    ""
                }
            }

            // All three listeners get the same denied list, so they act on the set the dialog
            // describes.
            // Confirm opens the app's settings page; cancel and close report the group as denied.
            val dialogActionListener = OnConfirmListener {
                // Opening settings neither reports a result nor detaches the fragment.
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
            }
            val itemPickListener = OnCancelListener {
                callback?.dispatchResult(deniedPermissions, false)
                removeFragment()
            }
            // Forwards to the cancel listener, so this path reports and detaches exactly as cancel
            // does.
            val itemPickDispatcher = OnConfirmListener { itemPickListener.onCancel() }

            showCommonDialog(
                context, tips, "", dialogActionListener,
                "", itemPickListener, "", if (permission == Manifest.permission.RECORD_AUDIO) {
                        // permission_ic_microphone
                        ContextCompat.getDrawable(context, R.drawable.permission_ic_microphone)
                    } else if (permission == Manifest.permission.CAMERA) {
                        // permission_ic_camera
                        ContextCompat.getDrawable(context, R.drawable.permission_ic_camera)
                    } else {
                        null

                    },ContextCompat.getDrawable(context, R.drawable.btn_primary_bg_12), itemPickDispatcher)
        } else {
            val callback = callback
            callback?.dispatchResult(deniedPermissions, false)
            removeFragment()
        }
    }

}
