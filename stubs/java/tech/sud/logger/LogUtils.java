// Stand-in for the SUD game SDK's file logger tech.sud.logger.LogUtils (SDK not served): lines go to logcat.
package tech.sud.logger;

import android.util.Log;

public class LogUtils {
    public static void file(String tag, String msg) { file(Log.INFO, tag, msg); }
    public static void file(int priority, String tag, String msg) { Log.println(priority, tag, String.valueOf(msg)); }
    public static String getErrorInfo(Throwable t) { return Log.getStackTraceString(t); }
}
