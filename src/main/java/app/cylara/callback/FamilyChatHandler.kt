/*
 * Groups four one-argument callbacks that share the fields target, position and payload; each
 * branch reads those fields as different types. Branch 0 updates the playlist at position after a
 * save, and branch 1 updates an outfit state in the chat bubble screen. Branch 2 resends a
 * received image item. The remaining branch handles taps on the floating mention notice in family
 * chat. The secondary constructor fixes typeId to 3 and orders its arguments for that mention
 * case.
 */
package app.cylara.callback

import android.view.View
import family.chat.item.ImageReceivedChatDelegate
import app.family.chat.FamilyChatItem
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.databinding.FamilyViewChatBinding
import os.social.android.family.data.FamilyFloatNotifyData
import os.social.android.family.domain.ClearMentionAction
import os.social.android.setting.fragment.ChatBubbleFragment
import os.social.android.utils.ToastUtils

/**
 * One-argument callback whose behaviour is selected by [typeId].
 */
class FamilyChatHandler(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val payload: Any?,
    @JvmField val typeId: Int
) : Function1<Any?, Unit> {

    /**
     * binding becomes target and the ClearMentionAction becomes payload; typeId 3 lands in the
     * else branch.
     */
    constructor(
        binding: FamilyViewChatBinding,
        clearMention: ClearMentionAction,
        position: Int
    ) : this(binding, position, clearMention, 3)

    override fun invoke(p1: Any?) {
        when (typeId) {
            0 -> {
                val mActivity: PlaylistManagerActivity = target as PlaylistManagerActivity
                val mData: PlaylistEntity = p1 as PlaylistEntity
                val adapter = mActivity.adapter
                val index = position

                // An empty name in the returned entity marks a duplicate playlist, the same rule
                // PlaylistActionHandler uses, and nothing is replaced then.
                if (!mData.name.isNotEmpty()) {
                    ToastUtils.show(mActivity.getString(os.social.android.R.string.the_same_playlist_already_exists))
                } else {
                    // The bounds check skips the replacement when position is no longer inside the
                    // list, for example position 5 with 5 items, but the end text and success
                    // toast still follow. The entry stored is payload, not the returned mData.
                    if (index < adapter.data.size) {
                        adapter.data.set(index, payload as PlaylistEntity)
                        adapter.notifyItemChanged(index)
                    }
                    mActivity.updateEndText()
                    ToastUtils.show(mActivity.getString(os.social.android.R.string.save_successful))
                }

            }

            1 -> {
                // When p1 is true, the outfit at position is marked off and a cancel toast is
                // shown. When it is false, the outfit is marked on and
                // AccountViewModel.loadAvatarFrame runs with no toast.
                val mEffectAction: Boolean = p1 as Boolean
                val binding: ChatBubbleFragment = target as ChatBubbleFragment
                // 更新本地显示状态
                binding.updateOutfitState(position, !mEffectAction, true)

                if (mEffectAction) {
                    ToastUtils.show(binding.getString(os.social.android.R.string.cancel_wearing_successfully))
                } else {
                    (payload as AccountViewModel).loadAvatarFrame()
                }

            }

            // Resends the item. Nothing happens when the delegate has no listener.
            2 -> {
                val view: View = p1 as View
                (target as ImageReceivedChatDelegate).listener?.onMessageResend(
                    payload as FamilyChatItem
                )
            }

            else -> {
                val view: View = p1 as View
                val binding = target as FamilyViewChatBinding
                // Type 2 scrolls to position and switches the notice to type 3 before running the
                // clear action; type 3 hides the notice and scrolls to the bottom. So a first tap
                // goes to the mention and a second tap goes to the bottom. Any other type, or no
                // data, does nothing.
                val clearMentionData: Int? = binding.floatNotifyView.data?.type
                when (clearMentionData) {
                    2 -> {
                        // runCatching stops a failing scroll from skipping the notice update and
                        // the clear action below.
                        runCatching {
                            binding.chatRV.scrollToPosition(position)
                        }
                        binding.floatNotifyView.data = FamilyFloatNotifyData(3)
                        (payload as ClearMentionAction)()
                    }

                    3 -> {
                        binding.floatNotifyView.setVisibility(View.GONE)
                        binding.chatRV.scrollToBottom("mention")
                    }
                }

            }
        }
    }
}
