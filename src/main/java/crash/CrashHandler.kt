package crash

/**
 * Holds the default uncaught-exception handler that was in place when it was created, so a screen whose SDK
 * replaces it can put it back.
 */
class CrashHandler private constructor() {
    val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    companion object {
        val instance = CrashHandler()
    }
}
