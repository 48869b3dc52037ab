/*
 * Loads a chat bubble image file as a nine-patch drawable, shows it on the target's image view and
 * caches it under the target's bubble name. Decoding runs in the caller's coroutine context, while
 * every view and cache update goes through withMainContext. Each failed path ends with the
 * helper's default bubble on the view: a missing file, a bitmap without a valid nine-patch chunk,
 * or any thrown error.
 */
package os.social.android.cylara.adapter

import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import app.util.CommonUtils
import os.social.android.MainApplication
import os.social.android.ext.withMainContext
import java.io.File

/** Top-level coroutine that performs the actual chat bubble image load. */
@Suppress("LongParameterList")
internal suspend fun loadChatBubble(
  file: File,
  chatBubbleHelper: ChatBubbleHelper,
  target: ChatBubbleHelper.ChatBubbleTarget,
) {
  try {
    if (!file.exists()) {
      withMainContext { chatBubbleHelper.setDefaultBubble(target.imageView) }
      return
    }
    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
    // If decodeFile returns null for an unreadable image, this call throws a NullPointerException,
    // which the catch below turns into the default bubble.
    val chunk = bitmap.getNinePatchChunk()
    if (NinePatch.isNinePatchChunk(chunk)) {
      val app = MainApplication.instance
      val resources = MainApplication.AppAccessor.getInstance().resources
      val padding = Rect()
      val bubble = NinePatchDrawable(resources, bitmap, chunk, padding, null)
      withMainContext {
        target.imageView.setImageDrawable(bubble)
        // Only successful loads are cached, so a failed bubble is tried again on its next load.
        chatBubbleHelper.bubbleCache.put(target.bubbleName, bubble)
      }
    } else {
      withMainContext { chatBubbleHelper.setDefaultBubble(target.imageView) }
    }
  } catch (e: Throwable) {
    // Catching Throwable also covers errors such as running out of memory while decoding.
    CommonUtils.logGlobalError("load chat bubble error1: $e", null)
    withMainContext { chatBubbleHelper.setDefaultBubble(target.imageView) }
  }
}
