// Stand-in for the SUD game SDK's tech.sud.mgp.logger.SudLogger (SDK not served): logs to logcat.
package tech.sud.mgp.logger;

import android.util.Log;

public class SudLogger {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
