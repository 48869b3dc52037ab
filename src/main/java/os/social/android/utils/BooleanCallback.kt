/*
 * Single-method callback that reports whether an operation succeeded.
 */
package os.social.android.utils

abstract class BooleanCallback {

  abstract fun onResult(isSuccess: Boolean)
}
