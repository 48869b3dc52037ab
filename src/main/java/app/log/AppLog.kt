/*
 * Gates xlog output behind a volatile enabled switch and a minimum level. Each public helper has a
 * numeric priority (1 debug, 2 info, 3 warn, 4 error). It forwards only when enabled is set and
 * level is at or below that priority. print then maps the priority to the matching xlog call.
 */
package app.log

import com.tencent.mars.xlog.Log

object AppLog {

    @Volatile
    var enabled = false
    /**
     * Minimum priority to emit. For example, level 3 drops debug and info but passes warn and
     * error, 0 lets every helper through, and 5 or more silences all of them.
     */
    var level = 0

    /** Whether the logger writes (the activities flush it on destroy only then). */
    fun isReady(): Boolean = enabled

    /** The name ServiceSupplier logs under: an info line. */
    @JvmStatic
    fun log(tag: String?, msg: String?) = info(tag, msg)

    fun debug(tag: String?, msg: String?) {
        // A null tag or message drops the line silently.
        if (enabled && level <= 1 && tag != null && msg != null) {
            print(1, tag, msg)
        }
    }

    @JvmStatic
    fun error(tag: String?, msg: String?) {
        if (enabled && level <= 4 && tag != null && msg != null) {
            print(4, tag, msg)
        }
    }

    fun errorWithThrowable(tag: String?, msg: String?, t: Throwable?) {
        // A null throwable also returns with no output, so the message alone is never logged here.
        if (t == null || !enabled || level > 4 || tag == null || msg == null) {
            return
        }
        print(4, tag, "$msg, t = " + android.util.Log.getStackTraceString(t))
    }

    /**
     * Unlike the other helpers, this does not check tag or t for null before printing.
     */
    fun errorCause(tag: String?, t: Throwable?) {
        if (enabled && level <= 4) {
            print(4, tag, "t = " + android.util.Log.getStackTraceString(t))
        }
    }

    @JvmStatic
    fun info(tag: String?, msg: String?) {
        if (enabled && level <= 2 && tag != null && msg != null) {
            print(2, tag, msg)
        }
    }

    /**
     * Priority 0 falls through to verbose, and values outside 0..4 print nothing. This checks
     * enabled again but not level, so direct callers bypass the level filter.
     */
    fun print(priority: Int, tag: String?, msg: String?) {
        if (enabled) {
            if (priority != 0) {
                if (priority == 1) {
                    Log.d(tag, msg)
                    return
                } else if (priority == 2) {
                    Log.i(tag, msg)
                    return
                } else if (priority == 3) {
                    Log.w(tag, msg)
                    return
                } else if (priority == 4) {
                    Log.e(tag, msg)
                    return
                } else {
                    return
                }
            }
            Log.v(tag, msg)
        }
    }

    @JvmStatic
    fun warn(tag: String?, msg: String?) {
        if (enabled && level <= 3 && tag != null && msg != null) {
            print(3, tag, msg)
        }
    }
}
