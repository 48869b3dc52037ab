/*
 * Runs one of many unrelated UI and event actions each time it is invoked, choosing the action by
 * the integer kind fixed at construction. Each branch casts target, payload and the call's
 * argument to the exact types it expects, so a kind must be paired with matching objects or the
 * cast throws ClassCastException. The dispatcher keeps no mutable state of its own; branches
 * change state on the objects passed in, on the shared FamilyGiftPlayer.familyUsers set, and
 * report clicks through StatsReporter. Because it implements (Any?) -> Any?, its invoke can be
 * passed directly as a listener. Every path, including the early exits, returns Unit.
 */
package family.chat.item

import os.social.android.utils.setStartDrawable
import app.family.callbacks.ActionHandler
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.chat.ui.ActionCallback
import app.family.chat.FamilyChatItem
import ui.util2.setThrottledClickListener
import app.util5.DrawableFactory
import app.util5.ImageLoader
import app.log.AppLog
import app.login2.LoginType
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.Adapter
import os.social.android.account.activity.LoginActivity
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketBroadcastView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.browser.BrowserActivity
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityLoginBinding
import os.social.android.databinding.ActivityProfileEditBinding
import os.social.android.databinding.DialogCylaRaFunctionalAreaBinding
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBinding
import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.databinding.FragmentFamilyRelationsBinding
import os.social.android.databinding.ViewLocationPermissionGuideBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.family.gift.data.FamilyGiftPanelReceiverItem
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.gift.data.FamilyGiftReceiversResponse
import os.social.android.family.gift.ui.FamilyGiftDialog
import os.social.android.family.gift.ui.FamilyGiftFragment
import os.social.android.family.gift.ui.FamilyGiftReceiverAdapter
import os.social.android.family.gift.ui.GiftSendErrorHandler
import os.social.android.family.gift.ui.GiftSentHandler
import os.social.android.family.gift.viewmodel.FamilyGiftViewModel
import os.social.android.family.view.FamilyChatItemNewUserView
import os.social.android.family.view.FamilyChatTitleBar
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilyRoleDescDialog
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.fcm.view.FamilyChatMessagePopupView
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.home.fragment.HomeRecommendFragment
import os.social.android.home.view.GuideTipsView
import os.social.android.im.FemaleLevelChatUpPopup
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.moments.bean.MomentsNotifyBean
import os.social.android.moments.notify.MomentsCommonNotifyAdapter
import os.social.android.moments.publish.MomentsPublishImageHolder
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.adapter.MineInfoImageAdapter
import os.social.android.profile.adapter.ProfileAlbumAdapter
import os.social.android.profile.weight.ProfileBaseView
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.RelationsList
import os.social.android.request.data.user.SignVoice
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.DisplayUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.AppBar
import app.family2.FamilyGiftPlayer
import app.webbridge.H5Urls
import app.stats.StatsReporter

/**
 * Runs one of several small callbacks, chosen by [kind], on its [target] and [payload].
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {

    /**
     * The suppression covers the cast of target to a function type in kind 5, which the runtime
     * can check only as Function1 and not by its parameter types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 through 28 have their own branches except 24, so 24 and any unlisted value reach
        // the else branch, which expects a ProfileBaseView target and an AccountInfo payload.
        when (kind) {
            0 -> {
                val delegate = target as GiftReceivedChatDelegate
                // The listener is nullable, so when none is set the safe call skips the action and
                // the payload is never cast.
                delegate.listener?.onGiftReceived(payload as FamilyChatGift)
            }
            1 -> {
                val delegate = target as GiftSentChatDelegate
                delegate.listener?.onAvatarClick(payload as FamilyChatItem)
            }
            2 -> {
                val delegate = target as ImageSentChatDelegate
                delegate.listener?.onAvatarClick(payload as FamilyChatItem)
            }
            3 -> {
                val nickName = arg as String
                val delegate = target as ReceivedTextMessageDelegate
                delegate.listener?.onUserClick(
                    FamilyUserInfo(
                        (payload as FamilyChatItem).message.atList?.firstOrNull { it.text == nickName }?.atUserId.toString()
                    )
                )
            }
            4 -> {
                // The language is stored on the message as an extra before the icon is updated,
                // even when it is null or blank.
                val language = arg as String?
                IMClient.setMessageExtra(target as OSIMMessage, "language", language)
                val it = payload as FamilyChatItemMessageTextReceivedBinding
                // Example with app locale "en": a detected "fr" shows the icon, a detected "en"
                // hides it, and a null, blank or "und" language always hides it. With app locale
                // "id", either "in" or "id" hides it and "en" shows it.
                it.autoTranslateIV.visibility =
                    if (!language.isNullOrBlank() && language != "und") {
                        val appLanguage = LocaleUtils.getSavedLocale(it.root.context).language
                        // Indonesian may be reported as either "in" or "id".
                        if (appLanguage != "in" && appLanguage != "id") {
                            if (language == LocaleUtils.getSavedLocale(it.root.context).language) View.GONE else View.VISIBLE
                        } else if (language == "in" || language == "id") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
            }
            5 -> {
                // The supplied back action runs first. The click is then reported only if
                // StatsReporter maps the simple class name of the AppBar's context to a page name.
                val backIcon = arg as View
                (target as (View) -> Any?).invoke(backIcon)
                val pageName: String? =
                    StatsReporter.pageNameFor((payload as AppBar).context.javaClass.simpleName)
                if (pageName != null) {
                    StatsReporter.reportEvent(
                        "app_buttonclick",
                        mapOf("button_name" to "back_button", "page_name" to pageName)
                    )
                }
            }
            6 -> {
                val name = target as CylaRaRedPacketBroadcastView
                AppLog.debug(
                    "tag_audio_room_red_packet",
                    "click url:" + name.broadcastData?.jumpUrl
                )
                // The URL is logged even when it is null. The jump happens only for a non-null,
                // non-empty URL, and payload is cast to Context only on that path.
                name.broadcastData
                    ?.jumpUrl?.takeIf { it.length > 0 }
                    ?.let { text ->
                        DispatchCenter.jumpToUri(
                            payload as Context,
                            text
                        )
                    }
            }
            7 -> {
                val exception = arg as ApiException
                // Only an ApiException with this code triggers the recharge popup and the balance
                // toast; any other code leaves the screen unchanged.
                if (exception.code == 1001) {
                    val fragment = target as HomeRecommendFragment
                    val context = fragment.context
                    // A fragment that has no context gets neither the popup nor the toast, and
                    // payload is never cast.
                    if (context != null) {
                        RechargePopupView.checkShow(
                            context,
                            fragment.lifecycleScope,
                            ChargeSceneEnum.SCENE_1V1_HOME_CHAT,
                            (payload as UserInfo).avatar
                        )
                        ToastUtils.show(context.getString(R.string.insufficient_balance))
                    }
                }
            }
            8 -> {
                val holder = arg as View
                val notifyAdapter = target as MomentsCommonNotifyAdapter
                // If the adapter has no notifyFragment, the tap is dropped.
                notifyAdapter.notifyFragment?.openDetail(holder, payload as MomentsNotifyBean)
            }
            9 -> {
                // This branch follows the same visibility rules as kind 4 but reads the message
                // from a FamilyChatItem target. Example: app locale "in" with detected "id" gives
                // GONE, and detected "en" gives VISIBLE.
                val targetLanguage = arg as String?
                val itemMessage = target as FamilyChatItem
                IMClient.setMessageExtra(itemMessage.message, "language", targetLanguage)
                val itemBinding = payload as FamilyChatItemMessageTextReceivedBinding
                itemBinding.autoTranslateIV.visibility =
                    if (!targetLanguage.isNullOrBlank() && targetLanguage != "und") {
                        val appLanguage = LocaleUtils.getSavedLocale(itemBinding.root.context).language
                        // Indonesian may be reported as either "in" or "id".
                        if (appLanguage != "in" && appLanguage != "id") {
                            if (targetLanguage == LocaleUtils.getSavedLocale(itemBinding.root.context).language) View.GONE else View.VISIBLE
                        } else if (targetLanguage == "in" || targetLanguage == "id") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.GONE
                    }
            }
            10 -> {
                val cylaRaFunctionalAreaDialog = target as DialogCylaRaFunctionalAreaBinding
                val index: View = cylaRaFunctionalAreaDialog.ivAnimationSelect
                // The selection is flipped first so the callback, always called with index 0,
                // receives the new state. Example: a view that was unselected sends true.
                index.isSelected = !index.isSelected
                val str = payload as CylaRaFunctionalAreaDialog
                str.callback.invoke(
                    0,
                    cylaRaFunctionalAreaDialog.ivAnimationSelect.isSelected
                )
            }
            11 -> {
                // A first page replaces the list, and later pages append. Example: the cursor is 0
                // and 10 items arrive with index 10, so setList runs, load-more stays on and the
                // cursor becomes 10. Next, an empty page turns load-more off and the cursor takes
                // that page's index. A null result changes neither the list nor the cursor.
                val requestCursor = arg as RelationsList?
                val fragment = target as InviteRelationsFragment
                if (requestCursor != null) {
                    val binding = payload as FragmentFamilyRelationsBinding
                    val refreshLayout = binding.refreshLayout
                    if (fragment.requestCursor == 0L) {
                        fragment.memberAdapter.setList(requestCursor.list)
                        refreshLayout.setEnableLoadMore(requestCursor.list.isNotEmpty())
                    } else {
                        if (requestCursor.list.isEmpty()) {
                            refreshLayout.setEnableLoadMore(false)
                        }
                        fragment.memberAdapter.addData(requestCursor.list)
                    }
                    fragment.requestCursor = requestCursor.index
                }
                // This check runs whether or not a page arrived, so the first empty load shows the
                // placeholder. It is skipped while the fragment has no context.
                if (fragment.memberAdapter.data.isEmpty()) {
                    val context = fragment.context
                    if (context != null) {
                        val emptyView = EmptyListView(context)
                        emptyView.setEmptyImage(R.drawable.empty_ic_list)
                        emptyView.setEmptyText(fragment.getString(R.string.list_is_empty))
                        fragment.memberAdapter.setEmptyView(emptyView)
                    }
                }
            }
            12 -> {
                val itemBinding = arg as ViewLocationPermissionGuideBinding
                // The divider and title backgrounds are rebuilt on every call, with sizes
                // converted from dp to pixels through DisplayUtils.
                val mDivider =
                    DrawableFactory.createFromColors(
                        listOf("#C5FFFB", "#FFC9FF", "#D7C9FF"),
                        DisplayUtils.dpToPx(0f).toFloat()
                    )
                itemBinding.divider.background = mDivider
                val mTitleText = DrawableFactory.createSolid(DisplayUtils.dpToPx(36f).toFloat(), 0xFFFFFFFF.toInt())
                itemBinding.titleText.background = mTitleText
                val typeName = target as GuideTipsView.Data?
                itemBinding.descText.text = typeName?.title
                // An action title that is null or empty hides the action button. A null data
                // object does the same and also sets the description text to null.
                itemBinding.titleText.visibility =
                    if ((typeName?.actionTitle).isNullOrEmpty()) View.GONE else View.VISIBLE
                itemBinding.titleText.text = typeName?.actionTitle
                // The click is throttled and routed through a new ActionHandler built with kind
                // 15, the GuideTipsView and this data.
                itemBinding.titleText.setThrottledClickListener(
                    ActionHandler(
                        15,
                        payload as GuideTipsView,
                        typeName
                    )::invoke
                )
            }
            13 -> {
                val holder = target as MomentsPublishImageHolder
                val activity = holder.activity
                if (activity != null) {
                    val data = payload as MomentsMediaPublishItemBean
                    val publishAdapter = activity.adapter
                    // Only items with localType 0 open the preview; other tapped items, or a
                    // missing adapter, do nothing.
                    if (publishAdapter != null && data.localType == 0) {
                        val imageUrls = ArrayList<String>()
                        val images = publishAdapter.items.filter { it.localType == 0 }
                        // Start the preview at the tapped image.
                        var position = 0
                        // The preview starts at the last image whose compressed path matches the
                        // tapped item, and at 0 if none matches. Example: items [video, A, B] with
                        // B tapped give images [A, B], so position is 1.
                        images.forEachIndexed { index, image ->
                            imageUrls.add(image.imageUrl)
                            if (image.localPathAfterCompress == data.localPathAfterCompress) {
                                position = index
                            }
                        }
                        // The current user's id from AccountCenter is passed along with the URLs
                        // and the start position.
                        PicturePreviewFragment.show(activity, imageUrls, position, AccountCenter.userId)
                    }
                }
            }
            14 -> {
                // Blocked, deleted and current-user entries are dropped, at most the first 20
                // remaining are kept in response order, and each one starts unselected.
                val r = arg as FamilyGiftReceiversResponse
                val receiverView = (target as FamilyDialogGiftBinding).receiverView
                val items = r.list
                    .filter { !it.isBlock && !it.isAccountDeleted && !it.isCurrentUser }
                    .take(20)
                    .map { info ->
                        FamilyGiftPanelReceiverItem(info).apply { isSelected = false }
                    }
                val dialog = payload as FamilyGiftDialog
                dialog.viewModel
                receiverView.setData(items)
                // Any deferred action runs once, after the receivers are set, and is then cleared
                // so a later response does not run it again.
                dialog.pendingState?.invoke()
                dialog.pendingState = null
            }
            15 -> {
                // The recipient set is shared through FamilyGiftPlayer and is created empty when
                // missing, so an empty selection ends here with a toast and no gift is sent.
                var receivers = FamilyGiftPlayer.familyUsers
                if (receivers == null) {
                    receivers = LinkedHashSet()
                    FamilyGiftPlayer.familyUsers = receivers
                }
                if (receivers.isEmpty()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.please_choose_a_gift_recipient))
                    return Unit
                }
                var familyUsers = FamilyGiftPlayer.familyUsers
                if (familyUsers == null) {
                    familyUsers = LinkedHashSet()
                    FamilyGiftPlayer.familyUsers = familyUsers
                }
                val selectedGift = target as FamilyGiftFragment
                // Each of these preconditions exits quietly with Unit: no selected gift, no page
                // value in the view model, or a failed wealth-level check on the selected tab.
                val gift = selectedGift.adapter.pageTracker.selectedGift ?: return Unit
                val model = payload as FamilyGiftViewModel
                val send = model.pageLiveData.value ?: return Unit
                // The ids are copied in the set's iteration order. The same ids, gift and page
                // value are passed to both the request and the success handler.
                val userIds = ArrayList(familyUsers.map { it.userId })
                if (!selectedGift.checkWealthLevel(selectedGift.dataBindingOrNull?.tabLayout, selectedGift.adapter, gift))
                    return Unit
                model.sendGift(userIds, gift, send, GiftSentHandler(selectedGift, model, gift, send, userIds, familyUsers), GiftSendErrorHandler(selectedGift, gift))
                // The giveaway click is recorded after sendGift is called, whatever its outcome.
                selectedGift.onGiveawayClicked()
            }
            16 -> {
                val checked = arg as Boolean
                (target as FamilyGiftReceiverItem).checked = checked
                val view = payload as FamilyGiftReceiverAdapter
                view.onSelectedChange?.invoke(checked)
            }
            17 -> {
                val str = target as FemaleLevelChatUpPopup
                // The popup is dismissed first, then the star-level rights page opens in the
                // browser activity over the payload Activity.
                str.dismiss()
                BrowserActivity.openDefault(
                    payload as Activity,
                    H5Urls.starLevelRightsUrl
                )
            }
            18 -> {
                // The argument is the tapped index and becomes the preview's start position within
                // the adapter's imageUrls.
                val position = arg as Int
                PicturePreviewFragment.show(
                    target as ProfileEditActivity,
                    (payload as MineInfoImageAdapter).imageUrls,
                    position
                )
            }
            19 -> {
                val type = arg as Boolean
                val activity = target as ProfileEditActivity
                // The pending avatar URI is cleared and any loading dialog is dismissed whatever
                // the result; only a true argument shows the payload bitmap in the avatar view.
                activity.avatarUri = null
                val loadingDialog = activity.loadingDialog
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                if (type) {
                    ImageLoader.loadImageWithFallback(
                        (activity.binding as ActivityProfileEditBinding).ivAvatar,
                        payload as Bitmap,
                        null
                    )
                }
            }
            20 -> {
                (target as Adapter).clickListener?.invoke(payload as LoginType)
            }
            21 -> {
                val identifier = arg as Throwable
                val apiException = identifier as? ApiException
                // This path hides help through the activity's nullable binding, while the error
                // path below shows help through the payload binding instead.
                if (apiException != null && apiException.code == 202) {
                    // Code 202 continues with registration instead of showing an error.
                    val activity = target as LoginActivity
                    (activity.bindingOrNull as ActivityLoginBinding?)?.clHelp?.visibility = View.GONE
                    MineInfoRegisterActivity.start(
                        activity,
                        "google"
                    )
                } else if ((identifier as? APException)?.errorItem?.errorCode != -200002) {
                    ToastUtils.show(identifier.message)
                    (payload as ActivityLoginBinding).clHelp.visibility = View.VISIBLE
                }
            }
            22 -> {
                val itemNewUserView = target as FamilyChatItemNewUserView
                // Playback is marked stopped, and the label gets back its voice icon and duration.
                // Example: sec 7 shows "7s".
                itemNewUserView.voicePlaying = false
                val itemBinding = itemNewUserView.binding
                itemBinding.voiceSignTv.setStartDrawable(R.drawable.family_ic_voice_sign)
                itemBinding.voiceSignTv.text = "${(payload as SignVoice).sec}s"
            }
            23 -> {
                val a2 = arg as View
                val context2 = target as FamilyChatTitleBar
                // When the title bar has no back listener, nothing is forwarded, but the click is
                // still reported if the payload context maps to a page name.
                context2.backPressListener?.onClick(a2)
                val context3 = payload as Context
                val pageName = StatsReporter.pageNameFor(context3.javaClass.simpleName)
                if (pageName != null) {
                    StatsReporter.reportEvent(
                        "app_buttonclick",
                        mapOf("button_name" to "back_button", "page_name" to pageName)
                    )
                }
            }
            25 -> {
                val familyProfileDialog = target as FamilyProfileViewModel
                // The dialog is dismissed and its job receives the user info only when the check
                // fails; for an available user nothing happens.
                val isValid = FamilyUserManager.checkUserAvailable(
                    familyProfileDialog.getFamilyUserInfo()
                )
                if (!isValid) {
                    val profileDialog = payload as FamilyProfileDialog
                    profileDialog.dismiss()
                    profileDialog.job?.invoke(
                        familyProfileDialog.getFamilyUserInfo()
                    )
                }
            }
            26 -> {
                val familyRoleDescDialog = arg as FamilyRoleDescDialog
                // The role description dialog gets a new ActionCallback built with kind 13, the
                // operation dialog and its view model.
                familyRoleDescDialog.callback = ActionCallback(
                    13,
                    target as FamilyProfileOperationDialog,
                    payload as FamilyProfileOperationViewModel
                )
            }
            // The tapped photo's URL goes to onUrlClick, and the call is skipped when no handler
            // is set.
            27 -> (target as ProfileAlbumAdapter).onUrlClick?.invoke((payload as Photo).url)
            28 -> {
                val context1 = payload as FamilyChatMessagePopupView
                val deepLink = target as String?
                if (deepLink != null) {
                    // The deep link is opened only when present, but a track_id in the message
                    // data is reported as a push click either way.
                    DispatchCenter.jumpToUri(context1.context, deepLink)
                }
                val pushId = context1.message.data["track_id"]
                if (pushId != null) {
                    StatsReporter.reportEvent(
                        "push_click",
                        mutableMapOf("push_id" to pushId, "push_channel" to "firebase")
                    )
                }
            }
            else -> {
                val view = target as ProfileBaseView
                val sec2 = payload as AccountInfo
                // The clipboard service is looked up from the application context rather than the
                // view's own context.
                val message = view.context
                    .applicationContext
                    .getSystemService("clipboard") as ClipboardManager
                // A failure while writing the clip is only printed, and the copy toast is shown
                // either way.
                try {
                    message.setPrimaryClip(
                        ClipData.newPlainText(
                            "",
                            sec2.displayId
                        )
                    )
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                ToastUtils.show(view.context.getString(R.string.my_copy))
            }
        }
        // All branches that do not exit early fall through to this single Unit result.
        return Unit
    }
}
