/*
 * Holds either the family chat dialog fragment or the activity, so callers can branch exhaustively
 * on which one hosts the chat.
 */
package app.family.chat

import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.view.FamilyChatDialogFragment

/**
 * 统一的上下文类型
 */

sealed class ChatContext {
    data class FragmentContext(val fragment: FamilyChatDialogFragment) : ChatContext()
    data class ActivityContext(val activity: FamilyChatActivity) : ChatContext()
}
