/*
 * Attaches a suppressed exception to its cause, handing off to the ThrowableHelper base when the
 * Android API level read by reflection is below 19. SdkVersion reads the level once, when it is
 * first initialised.
 */
package app.suppression

import app.exception.compat.ThrowableHelper

open class SuppressionHelper : ThrowableHelper() {

    final override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        // A null level (not on Android, or unreadable) takes the direct addSuppressed path.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressedSafely(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object SdkVersion {
        // Android API level read by reflection; null when not on Android or not positive
        @JvmField
        val sdkInt: Int? = run {
            val fetchedVersion: Int? = fetchSdkIntTry()
            if (fetchedVersion != null && fetchedVersion > 0) fetchedVersion else null
        }

        private fun fetchSdkIntTry(): Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null).let { value: Any? ->
                    if (value is Int) value else null
                }
        } catch (ex: Throwable) {
            // Any failure, such as the Build class not existing off Android, yields null.
            null
        }
    }
}
