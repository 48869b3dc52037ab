/*
 * Drives the device's default vibrator for one-shot and repeating vibrations, and can cancel it.
 * Both vibrate methods first check the message settings and skip only when notifyVibrate is
 * explicitly false, so missing settings still vibrate. defaultVibrator uses VibratorManager on API
 * 31 and later and the older vibrator service before that, and it fetches the vibrator from the
 * application on each call.
 */
package os.social.android.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import os.social.android.MainApplication
import os.social.android.account.SettingManager
import os.social.android.request.data.user.Settings

object VibrateUtils {
    /**
     * Does not check the settings, so it stops a repeating pattern even after vibration has been
     * turned off.
     */
    fun cancelVibration() {
        val vibrator: Vibrator = defaultVibrator()
        if (vibrator.hasVibrator()) {
            vibrator.cancel()
        }
    }

    /**
     * 震动milliseconds毫秒
     */
    fun vibrate(milliseconds: Long) {
        val setting: Settings? = SettingManager.settings
        if (setting?.message?.notifyVibrate == false) {
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        val vibrator: Vibrator = defaultVibrator()
        if (sdkInt < Build.VERSION_CODES.O) {
            vibrator.vibrate(milliseconds)
        } else {
            runCatching {
                // 255 is the highest amplitude VibrationEffect accepts; a failure here is logged
                // and not rethrown.
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, 255))
            }.onFailure {
                app.log.AppLog.errorWithThrowable("VibrateUtils", "vibrate error: ", it)
            }
        }
    }

    /**
     * 按照pattern的节奏循环震动
     */
    fun vibratePattern(pattern: LongArray) {
        val setting: Settings? = SettingManager.settings
        if (setting?.message?.notifyVibrate == false) {
            return
        }
        val sdkInt = Build.VERSION.SDK_INT
        val vibrator: Vibrator = defaultVibrator()
        if (sdkInt >= Build.VERSION_CODES.O) {
            // Repeat index 0 restarts the pattern from its first entry, so vibration continues
            // until cancelVibration; unlike vibrate, failures here are not caught.
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            vibrator.vibrate(pattern, 0)
        }
    }

    /**
     * 获取系统默认震动器
     */
    private fun defaultVibrator(): Vibrator {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = MainApplication.getInstance().getSystemService(
                Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            return vibratorManager.defaultVibrator
        } else {
            return MainApplication.getInstance()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

}
