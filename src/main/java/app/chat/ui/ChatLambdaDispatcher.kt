/*
 * Runs one of thirty small actions, chosen by an index, against a receiver fixed at construction,
 * so a single class can stand in for many unrelated no-argument lambdas. Some branches build view
 * bindings, dialogs, view models or an HTTP client and return them. Others perform side effects,
 * such as starting an activity or closing a screen, and return Unit. Each branch casts the
 * receiver to the type it expects, so whoever creates the dispatcher must pair the index with a
 * matching receiver. Binding branches check their required child views first and throw a
 * NullPointerException naming the missing view's resource.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.credentials.CredentialManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import app.listeners2.RetryInterceptor
import ui.util2.hideSafely
import ui.util2.showView
import app.call.RtcCenter
import app.family4.FamilyChatAction
import os.android.connection.OSConnectionService
import os.sdk.account.thirdlogin.GoogleLoginManager
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.pk.ui.CylaRaPkAnimationDialog
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.pk.viewmodel.CylaRaPkViewModel
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.cylara.view.CylaRaEmojiDialog
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.cylara.viewmodel.CylaRaViewModel
import os.social.android.chat.view.ChatPopupView
import os.social.android.common.activity.CropImageFragment
import os.social.android.databinding.CylaRaDialogRedPacketResultBinding
import os.social.android.databinding.DialogCylaRaFunctionalAreaBinding
import os.social.android.databinding.DialogCylaRaMicModeBinding
import os.social.android.databinding.DialogChatBinding
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.data.FamilyUserInfo
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.viewmodel.MainViewModel
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.notify.MomentsNotifyActivity
import os.social.android.moments.notify.MomentsNotifyViewModel
import os.social.android.moments.on_main.MomentsCommonListFragment
import os.social.android.rtc.CylaRaCenter
import actions.CallbackDispatcher
import okhttp3.OkHttpClient
import unnamed.MiscActionCallback

// Shared zero-argument lambda; the index selects which block runs on the bound receiver.
class ChatLambdaDispatcher(
    val receiver: Any?,
    val index: Int
) : () -> Any? {
    /**
     * A receiver of the wrong type for its index fails with ClassCastException at the cast. Only
     * index 3 accepts a null receiver. Any index outside 0 to 28, negative ones included, falls
     * through to the functional area binding.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val popupImplView = (receiver as ChatPopupView).popupImplView
            val chatFl = R.id.chatFl
            // Only the presence of chatFl is checked, and the binding below is built from the root
            // alone, so a layout lacking it fails here with the resource name in the message.
            if (ViewBindings.findChildViewById<FrameLayout>(popupImplView, chatFl) == null) {
                val resourceName = popupImplView.resources.getResourceName(chatFl)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            DialogChatBinding(popupImplView as ConstraintLayout)
        }
        1 -> {
            val myUid = AccountCenter.userId
            // The uid is compared with the id from AccountCenter, and nothing happens for any
            // other uid. stopAudioMixing is skipped when the engine is null.
            if (receiver as String == myUid) {
                CylaRaCenter.setClientRole(2)
                RtcCenter.engine?.stopAudioMixing()
            }
            Unit
        }
        2 -> {
            val fragment = receiver as CropImageFragment
            // The callback is cleared before closeFragment, so anything run by the close finds no
            // callback to reach.
            fragment.callback = null
            fragment.closeFragment()
            Unit
        }
        // A null receiver is allowed here: the safe call skips getBottomBanners and the branch
        // still returns Unit.
        3 -> {
            (receiver as MainViewModel?)?.getBottomBanners()
            Unit
        }
        4 -> {
            (receiver as CylaRaCustomEventViewModel).getCustomEventRooms(0, 1, null)
            Unit
        }
        5 -> BeautyControllerView.d(receiver as BeautyControllerView)
        // A new CredentialManager is created from the login manager's activity on every call.
        6 -> CredentialManager.create((receiver as GoogleLoginManager).activity)
        7 -> {
            // The cast to List sits outside runCatching, so a non-list value still throws. Each
            // fallback is a new empty ArrayList, not a shared one.
            val fragment = receiver as CylaRaChatFragment
            // Falls back to an empty list when the adapter's items cannot be read
            (runCatching { fragment.adapter.data }.getOrNull() as List<*>?) ?: ArrayList<Any?>()
        }
        8 -> {
            val context = receiver as Context
            // Uses an explicit intent from the receiver context, with no extras or flags.
            context.startActivity(Intent(context, PlaylistManagerActivity::class.java))
            Unit
        }
        // Each call builds a new dialog with the receiver as its listener, and index 10 does the
        // same for the contributors rank dialog.
        9 -> CylaRaPkAnimationDialog().also {
            it.dismissListener = receiver as MiscActionCallback
        }
        10 -> CylaRaPkContributorsRankDialog().also {
            it.listener = receiver as MiscActionCallback
        }
        // A missing cached config comes back as an empty string, so this branch never returns
        // null.
        11 -> (receiver as CylaRaPkViewModel).pkTimeConfigCache ?: ""
        12 -> {
            (receiver as FamilyChatActivity).finish()
            Unit
        }
        // A ViewModelProvider scoped to the activity returns the same AccountViewModel on repeated
        // calls for that activity, as indices 16 and 25 do for their owners.
        13 -> ViewModelProvider(receiver as MomentsDetailActivity)
            .get(AccountViewModel::class.java)
        14 -> {
            (receiver as CylaRaRedPacketOpenResponse).isGiftRebated = true
            Unit
        }
        15 -> (receiver as FamilyUserInfo).countryName
        16 -> ViewModelProvider(receiver as MomentsListActivity)
            .get(AccountViewModel::class.java)
        17 -> {
            val builder = OkHttpClient.Builder()
            // addInterceptor registers an application interceptor, which OkHttp runs ahead of its
            // cache.
            builder.addInterceptor(RetryInterceptor(1))
            // The response cache lives in os_connection_cache under the service's cache directory,
            // capped at 10 × 1024 × 1024 = 10,485,760 bytes.
            builder.cache(Cache(File((receiver as OSConnectionService).cacheDir, "os_connection_cache"), 10L * 1024L * 1024L))
            val unit = TimeUnit.SECONDS
            // The connect timeout is 50 seconds, and the read and write timeouts are 10 seconds
            // each.
            builder.connectTimeout(50L, unit)
            builder.readTimeout(10L, unit)
            builder.writeTimeout(10L, unit)
            builder.build()
        }
        18 -> CylaRaRedPacketDialog().also {
            // The receiver function becomes the open callback. Index 19 likewise hands a
            // CallbackDispatcher to the list dialog.
            it.openCallback = receiver as (CylaRaRedPacketOpenResponse) -> Unit
        }
        19 -> CylaRaRedPacketListDialog().also {
            it.onOpenedCallback = receiver as CallbackDispatcher
        }
        20 -> {
            // Swaps the opening animation for the result content.
            val binding = receiver as CylaRaDialogRedPacketResultBinding
            binding.openAnimationView.hideSafely()
            binding.contentContainer.showView()
            Unit
        }
        21 -> {
            val redPacketView = receiver as CylaRaRedPacketView
            val response = redPacketView.response
            // Nothing is invoked while the view has no response or has no listener.
            if (response != null) {
                redPacketView.onOpenClickListener?.invoke(response)
            }
            Unit
        }
        22 -> {
            val fragment = receiver as HomeNearbyFragment
            // When the binding is null, no recycler or empty view is reached, yet
            // refreshAndScrollToTop still runs.
            fragment.dataBindingOrNull?.recyclerView.showView()
            fragment.dataBindingOrNull?.locationEmptyView.hideSafely()
            fragment.refreshAndScrollToTop()
            Unit
        }
        23 -> ViewModelProvider(receiver as MomentsNotifyActivity)
            .get(MomentsNotifyViewModel::class.java)
        24 -> {
            (receiver as FamilyChatAction).invoke()
            Unit
        }
        25 -> ViewModelProvider(receiver as MomentsCommonListFragment)
            .get(AccountViewModel::class.java)
        // bind attaches a binding to the dialog's existing popup view rather than inflating a new
        // one.
        26 -> DataBindingUtil.bind<DialogCylaRaMicModeBinding>((receiver as CylaRaChangeMicModeDialog).popupImplView)
        // The adapter is constructed inside the dialog's scope through run, and each call creates
        // a new one.
        27 -> (receiver as CylaRaEmojiDialog).run {
            CylaRaEmojiPageAdapter()
        }
        // View models of the float view are keyed by its identity hash
        28 -> MainApplication.getInstance().getAppViewModelProvider()
            .get(System.identityHashCode(receiver as CylaRaFloatView).toString(), CylaRaViewModel::class.java)
        else -> bindFunctionalArea((receiver as CylaRaFunctionalAreaDialog).popupImplView)
    }

    // Binds the functional area popup, reporting the first required view that is missing.
    private fun bindFunctionalArea(popupImplView: View): DialogCylaRaFunctionalAreaBinding {
        // id always holds the view being looked up, so after a break it names the first missing
        // one. For example, if groupMusic and groupSeat exist but interactiveGroup does not, the
        // message reports interactiveGroup's resource name.
        var id = R.id.groupMusic
        // The do-while(false) runs once and acts as a labelled block. Any failed lookup breaks out
        // to the throw below, while full success returns from inside.
        bind@ do {
            val groupMusic = ViewBindings.findChildViewById<Group>(popupImplView, id) ?: break@bind
            id = R.id.groupSeat
            val groupSeat = ViewBindings.findChildViewById<Group>(popupImplView, id) ?: break@bind
            id = R.id.interactiveGroup
            val interactiveGroup = ViewBindings.findChildViewById<Group>(popupImplView, id) ?: break@bind
            id = R.id.interactiveRv
            val interactiveRv = ViewBindings.findChildViewById<RecyclerView>(popupImplView, id) ?: break@bind
            id = R.id.interactiveTv
            // Some views, such as interactiveTv and the text views further down, are only checked
            // for presence and are not passed to the binding.
            ViewBindings.findChildViewById<TextView>(popupImplView, id) ?: break@bind
            id = R.id.ivAnimation
            val ivAnimation = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivAnimationSelect
            val ivAnimationSelect = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivMusic
            val ivMusic = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivSeat
            val ivSeat = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivSeatSelect
            val ivSeatSelect = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivShare
            val ivShare = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivSound
            val ivSound = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.ivSoundSelect
            val ivSoundSelect = ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            // The root cast happens here, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the first thirteen lookups have passed.
            val root = popupImplView as ConstraintLayout
            id = R.id.s_line
            ViewBindings.findChildViewById<Space>(popupImplView, id) ?: break@bind
            id = R.id.topBg
            ViewBindings.findChildViewById<AppCompatImageView>(popupImplView, id) ?: break@bind
            id = R.id.tvAnimation
            ViewBindings.findChildViewById<AppCompatTextView>(popupImplView, id) ?: break@bind
            id = R.id.tvMusic
            ViewBindings.findChildViewById<AppCompatTextView>(popupImplView, id) ?: break@bind
            id = R.id.tvSeat
            ViewBindings.findChildViewById<AppCompatTextView>(popupImplView, id) ?: break@bind
            id = R.id.tvShare
            ViewBindings.findChildViewById<AppCompatTextView>(popupImplView, id) ?: break@bind
            id = R.id.tvSound
            ViewBindings.findChildViewById<AppCompatTextView>(popupImplView, id) ?: break@bind
            id = R.id.tvTitle
            ViewBindings.findChildViewById<AppCompatTextView>(popupImplView, id) ?: break@bind
            id = R.id.v_line
            val vLine = ViewBindings.findChildViewById<View>(popupImplView, id) ?: break@bind
            return DialogCylaRaFunctionalAreaBinding(
                root, groupMusic, groupSeat, interactiveGroup, interactiveRv, ivAnimation,
                ivAnimationSelect, ivMusic, ivSeat, ivSeatSelect, ivShare,
                ivSound, ivSoundSelect, root, vLine
            )
        } while (false)
        // Reached only through a break. getResourceName turns the failing id into its resource
        // name for the message.
        val resourceName = popupImplView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
