/*
 * An InvocationHandler that forwards every proxied call to target. Calls to
 * reportSizeConfigurations have any throwable logged and swallowed, returning null. Other calls
 * rethrow what the target threw.
 */
package os.social.android.utils

import app.log.AppLog
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method


/**
 * 代理目标对象的方法调用，捕获reportSizeConfigurations抛出的异常
 */
internal class ReflectProxyHandler(
  private val target: Any
) : InvocationHandler {

  override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
    val argArray: Array<out Any> = args ?: emptyArray()
    // A null method returns null at once. Otherwise the flag is true only for the name
    // reportSizeConfigurations.
    val isVulnerableOne = "reportSizeConfigurations" == method?.name ?: return null
    if (isVulnerableOne) {
      return try {
        AppLog.debug("BugfixUtils", "reportSizeConfigurations invoke execute $proxy $method")
        method?.invoke(target, *argArray ,)
      } catch (t: Throwable) {
        AppLog.debug(
            "BugfixUtils",
            "reportSizeConfigurations exception: ${t.stackTraceToString()}"
        )
        return null
      }
    }
    return try {
      method?.invoke(target, *argArray)
    } catch (t: Throwable) {
      t.printStackTrace()
      // Unwraps InvocationTargetException, so callers see the target's own exception rather than
      // the reflection wrapper.
      throw (t as? InvocationTargetException)?.targetException ?: t
    }
  }
}
