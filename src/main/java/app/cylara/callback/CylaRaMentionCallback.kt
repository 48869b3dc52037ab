/*
 * Listens to the room activity's confirm dialog and mention edit text. Confirming exits the room
 * for every action value. Deleting a mention removes the matching entry from the view model's
 * mentionUsers.
 */
package app.cylara.callback

import app.util.CommonUtils
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.family.view.MentionEditText
import os.android.lib.pop.interfaces.OnConfirmListener

class CylaRaMentionCallback(
    val activity: CylaRaActivity,
    val action: Int
) : OnConfirmListener, MentionEditText.OnMentionDeleteListener {
  override fun onConfirm() {
    when (action) {
      0 -> {
        activity.exitRoom()
      }
      else -> {
        activity.exitRoom()
      }
    }
  }

  override fun removeMentionUser(mentionUser: String?) {
    val viewModel = activity.viewModel
    // A null mention makes this throw before the guarded block, so it is not logged.
    val text = mentionUser!!
    runCatching {
      if (text.startsWith("@")) {
        val mentionUsers = viewModel.mentionUsers
        if (mentionUsers != null) {
          // Only the first entry whose nickname matches the whole text, "@" included, is dropped,
          // and the result is assigned back to the view model.
          val user = mentionUsers.firstOrNull { it.mentionedNickName == text }
          if (user != null) {
            viewModel.mentionUsers = mentionUsers - user
          }
        }
      }
    }.exceptionOrNull()?.let {
      CommonUtils.logGlobalError("audio room mention error: ", it)
    }
  }
}
