/*
 * Provides device and process identity. The Android id is read from secure settings and cached in
 * memory. processName works out the current process name through up to three fallbacks: /proc
 * cmdline, then ActivityManager, then the ps command output. isMainProcess compares that name with
 * the package name.
 */
package os.social.android.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.provider.Settings
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.Scanner
import os.social.android.MainApplication

object DeviceInfo {

  private var emptyString = ""
  private var androidId: String? = emptyString

  /** The device UUID derived from the Android id, filled in by the account center on first launch. */
  var uuid: String = ""

  fun getAndroidId(): String {
      // A null or empty cached value triggers a fresh read on every call. If settings return null,
      // the caller gets an empty string and the next call reads again.
      if (TextUtils.isEmpty(this.androidId)) {
        this.androidId = Settings.Secure.getString(
          MainApplication.instance.contentResolver,
          "android_id"
        )
      }

      return this.androidId ?: emptyString
    }

  /**
   * The name is recomputed on every read and never cached, so each access may open files or start
   * a process.
   */
  val processName: String?
    get() {
      var pName: String? = null
      val pid = Process.myPid()

      var reader: BufferedReader? = null
      try {
        reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
        // cmdline is NUL-separated. Trimming every char up to a space removes the NUL padding
        // after the first argument.
        pName = reader.readLine()
        if (!TextUtils.isEmpty(pName)) {
          pName = pName?.trim { it <= ' ' }
        }
      } catch (throwable: Throwable) {
        throwable.printStackTrace()
      }

      try {
        reader?.close()
      } catch (throwable: Throwable) {
        throwable.printStackTrace()
      }

      // Falls back to the running-process list, matched by pid, when /proc gives nothing usable.
      if (pName == null || pName.trim { it <= ' ' } == "") {
        val activityManager =
          MainApplication.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = activityManager.runningAppProcesses
        pName = if (processInfos != null && !processInfos.isEmpty()) {
          processInfos.firstOrNull { it.pid == pid }?.processName
        } else {
          null
        }
      }

      if (pName == null || pName.trim { it <= ' ' } == "") {
        pName = null
        try {
          val p = Runtime.getRuntime().exec("ps")
          val scanner = Scanner(p.inputStream)
          var str: String
          while (scanner.hasNextLine()) {
            str = scanner.nextLine()
            // A ps line counts only if it contains the pid and the package name after column 0.
            // The name is taken from the package name to the end of that line.
            if (str.contains(pid.toString() + "", false)) {
              val packageName = MainApplication.instance.packageName
              val col = str.indexOf(packageName)
              if (col > 0) {
                pName = str.substring(col)
                break
              }
            }
          }
          scanner.close()
        } catch (e: IOException) {
          e.printStackTrace()
        }

      }

      return pName?.trim { it <= ' ' }
    }

  /**
   * A null process name never equals the package name, so that case returns false.
   */
  fun isMainProcess(application: Application): Boolean {
    return application.packageName == this.processName
  }

}
