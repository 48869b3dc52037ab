// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log), a native logger not served: writes each line to
// logcat and, buffered, to the app's log file cacheDir/oslog/app_<yyyyMMdd>.log (the folder the app's log salvage
// zips); appenderFlush writes the buffer out.
package com.tencent.mars.xlog;

import android.app.ActivityThread;
import android.app.Application;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Log {
    private static BufferedWriter writer;
    private static String day;

    public static void v(String tag, String msg) { write('V', tag, msg); android.util.Log.v(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg) { write('D', tag, msg); android.util.Log.d(tag, String.valueOf(msg)); }
    public static void i(String tag, String msg) { write('I', tag, msg); android.util.Log.i(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { write('W', tag, msg); android.util.Log.w(tag, String.valueOf(msg)); }
    public static void e(String tag, String msg) { write('E', tag, msg); android.util.Log.e(tag, String.valueOf(msg)); }

    public static synchronized void appenderFlush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped, as xlog drops it
        }
    }

    public static void appenderFlushSync(boolean isSync) {
        appenderFlush();
    }

    private static synchronized void write(char level, String tag, String msg) {
        Application app = ActivityThread.currentApplication();
        if (app == null) return;
        Date now = new Date();
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (!today.equals(day)) {
                if (writer != null) writer.close();
                File dir = new File(app.getCacheDir(), "oslog");
                dir.mkdirs();
                writer = new BufferedWriter(new FileWriter(new File(dir, "app_" + today + ".log"), true));
                day = today;
            }
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            writer = null;
            day = null;
        }
    }
}
