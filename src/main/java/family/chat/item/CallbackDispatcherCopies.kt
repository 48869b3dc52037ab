/*
 * Provides a single-argument function object that routes a call by a fixed kind code to a handler,
 * using two values bound at construction plus the argument of each call. Only kind 24 is routed:
 * it passes the bound view model, the bound chat view and the incoming View to
 * FamilyChatView.handleClick and hands back that result. Every other kind ignores all three
 * values.
 */
package family.chat.item

// Case 24 of CallbackDispatcher: FamilyChatView.handleClick exists nowhere; so this stays in the exclusion
// file.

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
 * kind, target and payload are fixed when the object is built, while arg comes with each call.
 * Because it implements (Any?) -> Any?, an instance can be passed wherever a one-argument Kotlin
 * function is expected, such as a click handler that receives the clicked View.
 */
class CallbackDispatcherCopy(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : (Any?) -> Any? {
    /**
     * For example, kind 24 with a FamilyChatViewModel target, a FamilyChatView payload and a View
     * arg returns handleClick's result, while kind 5 returns Unit without reading the arguments.
     * In kind 24 a null in any of the three also fails its non-null cast and throws.
     */
    override fun invoke(arg: Any?): Any? {
        // Each kind expects fixed types for target, payload and arg. A mismatch throws
        // ClassCastException. Every branch returns Unit except kind 24.
        when (kind) {
            // The only branch that returns the handler's result instead of Unit.
            24 -> return FamilyChatView.handleClick(
                target as FamilyChatViewModel,
                payload as FamilyChatView,
                arg as View
            )
        }
        // Reached for every kind except 24, including kinds with no branch at all, so an unknown
        // kind is silently a no-op.
        return Unit
    }
}
