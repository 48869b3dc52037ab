/*
 * Reads the first clipboard item as trimmed text. It returns null when the clip cannot be read, is
 * empty or has no text.
 */
package os.social.android.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {

  /**
   * 获取剪贴板文本内容
   */
  fun getClipboardText(context: Context): String? {
    val clipboardManager =
      context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Any throwable from reading the clip is printed and treated the same as an empty clipboard.
    val primaryClip = try {
      clipboardManager.primaryClip
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
      null
    }
    if (primaryClip == null || primaryClip.itemCount <= 0) {
      return null
    }
    val clipboardItem = primaryClip.getItemAt(0)

    return (clipboardItem.text?.toString() ?: return null).trim()
  }

}
