/*
 * Turns an asynchronous result into UI updates. What target, owner, duration and payload hold
 * depends on kind, so each branch casts them to its own types. Both gift branches end the same
 * way: they refresh the balance, refresh the bag item with the payload list, save the selection,
 * and store the uniqueId of a gift that is not from the bag under a key of their own. Kind 2 first
 * shows the gift on whichever screen is on top.
 */
package app.callbacks

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import gift.combo.ComboTypeRegistry
import family.chat.item.ReceivedTextMessageDelegate
import app.lifecycle.ActivityLifecycleBridge
import app.family.chat.FamilyChatItem
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.fragment.ChatBottomDialogFragment
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.oss.UploadModel
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.SignVoice
import os.social.android.request.data.user.UserInfo
import app.profile.IntCallback
import app.gift.GiftCache
import os.social.android.utils.StringUtils

/**
 * One-argument callback whose action is chosen by [kind]: 0 stores an uploaded voice sign,
 * 1 and 2 finish a gift send, anything else forwards an item click.
 */
class GiftSendCallback(
	val target: Any,
	val owner: Any,
	val duration: Int,
	val payload: Any,
	val kind: Int,
) : (Any?) -> Any? {
	/**
	 * Passes the upload model as payload and fixes kind at 0, so only the voice-sign branch can
	 * run.
	 */
	constructor(target: AccountViewModel, owner: IntCallback, model: UploadModel, duration: Int) : this(target, owner, duration, model, 0)

	override fun invoke(result: Any?): Any? {
		when (kind) {
			0 -> {
				// The Boolean result only picks the status given to owner: 0 on success, 300
				// otherwise. The voice is posted in both cases.
				val ok = result as Boolean
				val voice = SignVoice()
				voice.id = (payload as UploadModel).fileName
				voice.sec = duration
				voice.url = payload.url
				(target as AccountViewModel).signVoiceLiveData.postValue(voice)
				(owner as IntCallback).invoke(if (ok) 0 else 300)
			}
			1 -> {
				val gift = result as GiftInfo
				val vm = target as GiftInfo
				val fragment = owner as CylaRaGiftFragment
				// Here target is the gift being sent. If it cannot be sent continuously, the
				// continue-send button for the old combo type key is hidden.
				if (!vm.isSupportContinueSend()) {
					fragment.hideContinueSendButton(ComboTypeRegistry.typesOldKey)
				}
				fragment.viewModelOrNull?.getAccountBalances()
				fragment.refreshBagItem(vm, duration, payload as List<String>)
				fragment.saveGiftSelection(gift)
				if (!gift.isBagGift) {
					// Bag gifts are not recorded, so the stored id only changes for gifts that are
					// not from the bag.
					GiftCache.getStore().putString("audio_room_last_sent_gift_id", gift.uniqueId)
				}
			}
			2 -> {
				val gift = result as GiftInfo
				val vm = target as ChatGiftFragment
				val context = vm.context
				// Animation type 1 plays a PAG animation. Every other type is shown as a gift
				// broadcast instead.
				if (gift.animationStyle.type == 1) {
					if (context is AppCompatActivity) {
						var container: ViewGroup? = null
						// The animation goes into the frame layout of the half sheet's chat view
						// when that sheet and its binding exist. Otherwise container stays null
						// and is passed on as null.
						val sheet = context.supportFragmentManager.findFragmentByTag("ChatBottomDialogFragment_half_sheet") as? ChatBottomDialogFragment
						val chat = sheet?.getSafeBinding()?.getOrNull()?.chatView
						if (chat != null) {
							container = chat.binding?.frameLayout
						}
					os.social.android.giftknapsack.PagPlayer.enqueuePag(
						os.social.android.giftknapsack.PagPlayer,
						if (vm.from == "line") os.social.android.task.download.SimpleDownloader.BusinessType.LINE
						else os.social.android.task.download.SimpleDownloader.BusinessType.CHAT1V1_ROOM,
						os.social.android.giftknapsack.data.PagAnimationConfig(gift.animationStyle.url, gift.id),
						container,
						context,
					)
					}
				} else {
					val top = ActivityLifecycleBridge.topActivity
					if (top != null) {
						// In ChatActivity the adapter's current user is the receiver. Nothing is
						// added if that user or the broadcast view is missing.
						if (top is ChatActivity) {
							val chatView = top.bindingOrNull?.chatView
							val peer = chatView?.adapter?.currentUser
							if (peer != null) {
								val broadcast = top.bindingOrNull?.chatView?.giftBroadcastView
								if (broadcast != null) {
									// The sender is built from the signed-in account's id, avatar
									// and nickname.
									val self = UserInfo(
										userId = AccountCenter.userId,
										avatar = AccountCenter.avatarUrl,
										nickname = AccountCenter.nickname,
									)
									broadcast.addBroadcast(BaseBroadcastBean.GiftBroadcast(self, peer, gift))
								}
							}
						} else if (top is FragmentActivity) {
							val self = UserInfo(
								userId = AccountCenter.userId,
								avatar = AccountCenter.avatarUrl,
								nickname = AccountCenter.nickname,
							)
							// Other fragment activities are checked for the chat half sheet first.
							// The video and audio line checks below run only when that sheet is
							// absent.
							val sheet = top.supportFragmentManager.findFragmentByTag("ChatBottomDialogFragment_half_sheet") as? ChatBottomDialogFragment
							if (sheet != null) {
								val chatView = sheet.getSafeBinding().getOrNull()?.chatView
								if (chatView != null) {
									val peer = chatView.adapter?.currentUser
									if (peer != null) {
										chatView.giftBroadcastView.addBroadcast(BaseBroadcastBean.GiftBroadcast(self, peer, gift))
									}
								}
							} else if (top is VideoLineActivity) {
								val giftView = top.bindingOrNull?.giftBroadcastPV
								if (giftView != null) {
									giftView.addBroadcast(BaseBroadcastBean.GiftBroadcast(self, top.userInfo, gift))
								}
							} else if (top is AudioLineActivity) {
								val giftView = top.bindingOrNull?.giftBroadcastPV
								if (giftView != null) {
									giftView.addBroadcast(BaseBroadcastBean.GiftBroadcast(self, top.userInfo, gift))
								}
							}
						}
					}
				}
				// Both display paths reach this step. Here owner holds the GiftInfo passed to
				// refreshBagItem.
				vm.viewModelOrNull?.getAccountBalances()
				vm.refreshBagItem(owner as GiftInfo, duration, payload as List<String>)
				vm.saveGiftSelection(gift)
				if (!gift.isBagGift) {
					// Uses a different key from kind 1, so the two flows keep separate last-sent
					// ids.
					GiftCache.getStore().putString("last_sent_gift_id", gift.uniqueId)
				}
			}
			else -> {
				// The click is forwarded only when target is a non-empty string. Duration becomes
				// the first argument and payload the FamilyChatItem.
				if (StringUtils.isNotEmpty(target as String)) {
					(owner as ReceivedTextMessageDelegate).listener?.onItemClick(duration, payload as FamilyChatItem)
				}
			}
		}
		return Unit
	}
}
