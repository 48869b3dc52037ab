/*
 * Routes one-argument callbacks from many screens through a single function type. Each
 * EventHandler holds a target object and a case id, and invoke picks the branch for that id, casts
 * the target and the argument, and acts on the target. Branches refresh adapters and views, start
 * activities, log sync failures, or forward to another callback. Nothing is kept between calls
 * except the two constructor values. The private extensions at the end adapt the cropper and
 * pendant APIs that the crop and pendant branches call.
 */
package app.queue

import os.social.android.utils.showPromptDialog
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.callbacks2.CheckShowParams
import actions.TranslateResultHandler
import app.log.AppLog
import notification.NotificationCategoryItem
import notification.NotificationHeaderItem
import recharge.RechargeStore
import recharge2.ProductItemType0
import app.sessionui.PrimarySessionItem
import app.sessionui.SecondarySessionItem
import app.sessionui.SessionItem
import app.stats.StatsReporter
import app.util5.FamilyChatLauncher
import app.webbridge.H5Urls
import java.util.Locale
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import os.android.im.ObriNexManager
import os.android.im.bean.OSIMSession
import os.social.android.R
import os.social.android.cylara.activity.CylaRaEditAnnouncementActivity
import os.social.android.cylara.activity.CylaRaEditNameActivity
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaCustomEventPageFragment
import os.social.android.browser.BrowserActivity
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.activity.BaseActivity
import os.social.android.common.activity.CropImageFragment
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.ActivityImageCropBinding
import os.social.android.databinding.ActivityRechargeBinding
import os.social.android.databinding.FragmentCylaRaApplyListBinding
import os.social.android.databinding.FragmentPicturePreviewBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.fcm.NotificationCategory
import os.social.android.fcm.NotificationConfigResult
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.view.BannerPendantView
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.fragment.CylaRaFragment
import os.social.android.main.fragment.HomeFragment
import os.social.android.message.fragment.SessionFragment
import os.social.android.queue.event.ReminderSetAvatarDialog
import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.request.data.cylara.ApplyMicInfo
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.home.HomeEntrance
import os.social.android.request.data.translate.TranslateResult
import os.social.android.request.data.user.CertificationInfo
import os.social.android.request.error.ApiException
import os.social.android.setting.activity.SettingAboutActivity
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity
import os.social.android.setting.activity.SettingLanguageActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.fragment.VehicleFragment
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ToastUtils
import os.social.android.vip.VisitorListActivity
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.HangUpCallDialog

/**
 * 按 caseId 分发的单参数回调, target 为回调所属的对象
 */
class EventHandler(val target: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * Each branch casts target and p1 to the types its caseId expects, so pairing the wrong target
     * or argument with an id throws ClassCastException. Any id not listed falls into the else
     * branch, which expects an CylaRaCustomEventRoom. Most branches return Unit. Branches 23
     * and 26 return a String, and 21 returns whatever onAddClick returns.
     */
    override fun invoke(p1: Any?): Any? {
        // The when expression is the return value, so the last expression of each branch is what
        // the caller receives.
        return when(caseId) {
            0 -> {
                // The view is only cast and is never used, so any non-null view dismisses the
                // dialog, while a null argument fails the non-null cast.
                val srcNotNull = p1 as View
                with(target as ReminderSetAvatarDialog) { // this: ReminderSetAvatarDialog
                    dismiss()
                }
                Unit
            }

            1 -> {
                val params = p1 as RechargeInfo
                with(target as RechargeActivity) { // this: RechargeActivity
                    // The adapter comes from the recharge binding and may be null, in which case
                    // nothing is filtered or submitted.
                    val adapter = (binding as ActivityRechargeBinding).adapter
                    adapter?.run {
                        val data = params.products
                        // Before any first recharge, a product is dropped when some first-charge
                        // product names it as associateId. For example, products A (id 5) and F
                        // (firstCharge, associateId 5) leave only F. After a first recharge, every
                        // first-charge product is dropped, which leaves A.
                        val filter = data.filter { product ->
                            if (!RechargeStore.hasFirstRecharge()) { // 没有首充过
                                // 过滤掉已绑定了首充产品的产品
                                val bind = params.products.firstOrNull { it.firstCharge && it.associateId == product.id }
                                bind == null
                            } else {
                                // 首充过的, 过滤掉所有首充产品
                                !product.firstCharge
                            }
                        }
                        // Each kept product is wrapped as a ProductItemType0 row in its original
                        // order, and the result replaces the adapter's list.
                        val list = filter.map { ProductItemType0(it) }
                        submitList(list)
                    }
                }
                Unit
            }

            2 -> {
                val task = p1 as ObriNexManager.GroupMessageSyncTask
                val syncTasks = ObriNexManager.syncTasks
                // The task is removed from the shared syncTasks collection before its size is
                // read, so the logged size counts only the tasks still left.
                syncTasks.remove(task)
                val range = task.startRange
                val size = syncTasks.size
                // Here the target is the session id string itself, used only for the log line.
                val sessionId = target as String
                AppLog.debug("group_msg_sync", "history sync error -> sessionId: $sessionId, range: $range, task size: $size")
                Unit
            }

            3 -> {
                val translate = p1 as TranslateResult
                (target as TranslateResultHandler).invoke(translate)
                Unit
            }

            4 -> {
                val srcNotNull = p1 as View
                with(target as SettingAboutActivity) { // this: SettingAboutActivity
                    // Opens the about page URL in the browser activity, using the settings
                    // activity as the context.
                    BrowserActivity.openDefault(activity, H5Urls.ABOUT_URL)
                }
                Unit
            }

            5 -> {
                // A null certification result starts nothing, and any non-null result opens the
                // identity result screen.
                val data = p1 as CertificationInfo?
                if (data != null) {
                    val context = (target as SettingIdentityActivity).activity
                    val intent = Intent()
                    intent.setClass(context, SettingIdentityResultActivity::class.java)
                    context.startActivity(intent)
                }
                Unit
            }

            6 -> {
                val srcNotNull = p1 as View
                with(target as SettingIdentityResultActivity) { // this: SettingIdentityResultActivity
                    // The screen closes only when tryRedirectIfCertified returns false.
                    if (!tryRedirectIfCertified()) {
                        finish()
                    }
                }
                Unit
            }

            7 -> {
                val localSwitched = p1 as Locale
                with(target as SettingLanguageActivity) { // this: SettingLanguageActivity
                    // Only the language codes are compared, so switching between en-US and en-GB
                    // shows no prompt. The new locale is saved and applied only when the dialog is
                    // confirmed.
                    if (LocaleUtils.getSavedLocale(activity).language != localSwitched.language) { // 语言发生变化时, 弹窗确认切换
                        showPromptDialog(
                            this, getString(R.string.my_setting_language1),
                            onConfirm = {
                                LocaleUtils.saveAndSwitch(this, localSwitched)
                            })
                    }
                }
                Unit
            }

            8 -> {
                val config = p1 as NotificationConfigResult?
                with(target as SettingNoticeActivity) { // this: SettingNoticeActivity
                    notificationAdapter?.run {
                        // Starts empty, so below API 26, on a null config, or after a conversion
                        // error, the adapter ends up with an empty list.
                        var list = emptyList<NotificationCategory>()
                        try {
                            // Notification channels exist only from Android O (API 26), so older
                            // versions log a warning and keep the empty list.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                AppLog.warn("tag_push_channel", "below android 0 not support self create channel name")
                            } else if (config != null) {
                                val resultList = arrayListOf<NotificationCategory>()
                                // For each group, a new NotificationCategory is built from the
                                // group's name and description, followed by its children, each set
                                // to localType 2 with the group id as its parent channel. A group
                                // with no children adds nothing.
                                config.pushList.forEach { group ->
                                    group.localType = 1
                                    val child = group.child
                                    if (child.isNotEmpty()) {
                                        // 分组标题
                                        val parent = NotificationCategory(group.name, group.description)
                                        resultList.add(parent)

                                        val last = child.size - 1
                                        child.forEachIndexed { index, item ->
                                            item.localType = 2
                                            item.localParentChannelId = group.id
                                            // Corner style depends on position. A single child
                                            // gets RADIUS_ALL. Three children get TOP, NONE and
                                            // BOTTOM. Two children get TOP and then BOTTOM,
                                            // because index 1 equals last.
                                            if (index == 0 && group.child.size == 1) {
                                                item.localItemBg = NotificationCategory.RADIUS_ALL
                                            } else if (index == 0) {
                                                item.localItemBg = NotificationCategory.RADIUS_TOP
                                            } else if (index > 0 && index < last) {
                                                item.localItemBg = NotificationCategory.RADIUS_NONE
                                            } else {
                                                item.localItemBg = NotificationCategory.RADIUS_BOTTOM
                                            }
                                            resultList.add(item)
                                        }
                                    }
                                }
                                // The list is assigned only after the whole loop succeeds, so an
                                // exception part way through leaves it empty.
                                list = resultList
                            }
                        } catch (t: Throwable) {
                            AppLog.error("tag_push_channel", "convert to ui list error")
                        }
                        val result = list

                        val resultList = arrayListOf<Any>()
                        resultList.addAll(buildList<Any> {
                            result.forEach {
                                // Entries with localType 1 become header rows and all others
                                // become category rows, keeping their order.
                                if (it.localType == 1) {
                                    add(NotificationHeaderItem(it))
                                } else {
                                    add(NotificationCategoryItem(it))
                                }
                            }
                        })
                        // The adapter's own items are replaced as well as the submitted list, so
                        // both hold the same rows.
                        items.clear()
                        items.addAll(resultList)
                        submitList(resultList)
                    }
                }
                Unit
            }

            9 -> {
                val data = p1 as CylaRaProfile
                with(target as CylaRaEditAnnouncementActivity) { // this: CylaRaEditAnnouncementActivity
                    // The returned profile is not read; a success toast is shown and the editor
                    // closes.
                    ToastUtils.show(getString(R.string.my_edit_save_success))
                    finish()
                }
                Unit
            }

            10 -> {
                val data = p1 as CylaRaProfile
                with(target as CylaRaEditNameActivity) { // this: CylaRaEditNameActivity
                    // As with the announcement editor, the profile is ignored, a toast confirms
                    // the save, and the screen closes.
                    ToastUtils.show(getString(R.string.my_edit_save_success))
                    finish()
                }
                Unit
            }

            11 -> {
                val apiResult = p1 as ApiState<*>
                with(target as CylaRaPunishListActivity) { // this: CylaRaPunishListActivity
                    // dispatchStateWithDefaults routes the state either to the activity's loaded
                    // handler or to its failed handler.
                    apiResult.dispatchStateWithDefaults({ onPunishListLoaded(it) }, { onPunishListFailed(it) })
                }
                Unit
            }

            12 -> {
                val insets = p1 as WindowInsetsCompat
                with(target as BaseActivity<*, *>) { // this: BaseActivity
                    // Sets the root's bottom padding to the navigation bar inset; the other insets
                    // are not applied here.
                    binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
                }
                Unit
            }

            13 -> {
                val srcNotNull = p1 as View
                with(target as CropImageFragment) { // this: CropImageFragment
                    with(dataBinding as ActivityImageCropBinding) { // this: ActivityImageCropBinding
                        // Requests the crop scaled to fit inside 1024 by 1024 with its aspect
                        // ratio kept, so a 2048 by 1536 selection comes back as 1024 by 768. The
                        // result arrives later through the cropper's listener.
                        cropImageView.requestCroppedImage(1024, 1024, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
                    }
                }
                Unit
            }

            14 -> {
                val view = p1 as View
                with(target as BannerPendantView) { // this: BannerPendantView
                    // Stores true under the preference key built from this view's scene before the
                    // pendant is detached.
                    BannerPendantView.sPref.putBoolean(BannerPendantView.buildPrefKey(scene), true)
                    // 从挂件分组中移除自己, 并修正前一个挂件的位置
                    val group = chatPendant.group
                    if (group != null) {
                        val children = group.children
                        // The entries at positions 0 and 2 are read before position 1 is removed.
                        // When both exist, the entry from 0 is linked under the entry from 2
                        // through setParent.
                        val pre = children.get(0)
                        val target = children.get(2)
                        children.remove(1)
                        if (target != null && pre != null) {
                            pre.setParent(target)
                        }
                        // If there is a previous pendant, its own offset is re-applied; otherwise
                        // the whole group takes the target view's current translationY.
                        if (pre != null) {
                            pre.setOffsetY(pre.offsetY)
                            AppLog.debug("ChatPendantManager", "removePendant prePendant:" + pre.offsetY)
                        } else {
                            val targetView = chatPendant.targetView
                            AppLog.debug("ChatPendantManager", "removePendant chatPendant:" + targetView.translationY)
                            group.setOffsetY(targetView.translationY)
                        }
                    }
                    // The group reference is cleared before the view leaves its parent, whether or
                    // not a group was found.
                    chatPendant.group = null
                    removeFromParent()
                }
                Unit
            }

            15 -> {
                val dataState = p1 as ApiState<*>
                with(target as VehicleFragment) { // this: VehicleFragment
                    dataState.dispatchStateWithDefaults({ onVehiclesLoaded(it) }, { onVehiclesFailed(it) })
                }
                Unit
            }

            16 -> {
                // The exception is only cast, so a non-ApiException argument throws; the check
                // callback is then called with null.
                p1 as ApiException
                (target as CheckShowParams).invoke(null)
                Unit
            }

            17 -> {
                val data = p1 as CylaRaProfile
                with(target as CylaRaAdapter) { // this: CylaRaAdapter
                    // Launches the room from the item's room and session ids, tags the source as
                    // audio_room_list, and passes no callback.
                    val param = CylaRaStartParam(context = context, roomId = data.roomId, sessionId = data.sessionId, fromValue = "audio_room_list")
                    CylaRaLauncher.launchRoom(param, null)
                }
                Unit
            }

            18 -> {
                val position = p1 as Int
                with(target as CylaRaFragment) { // this: CylaRaFragment
                    // Assigns the selected position to pageIndex.
                    pageIndex = position
                }
                Unit
            }

            19 -> {
                val entrance = p1 as HomeEntrance
                with(target as HomeFragment) { // this: HomeFragment
                    // The jump needs an attached fragment, so with a null context nothing opens.
                    // The ad click is still reported with the same URL.
                    context?.let { DispatchCenter.jumpToUri(it, entrance.jumpUrl) }
                    StatsReporter.reportEvent("ad_click", mapOf("ad_type" to "first_ad_click", "ad_url" to entrance.jumpUrl))
                }
                Unit
            }

            20 -> {
                val srcNotNull = p1 as View
                with(target as MessageScrollManager) { // this: MessageScrollManager
                    scrollToBottom()
                }
                Unit
            }

            21 -> {
                val view = p1 as View
                with(target as QuickReplyView) { // this: QuickReplyView
                    onAddClick(view)
                }
            }

            22 -> {
                val srcNotNull = p1 as View
                with(target as HangUpCallDialog) { // this: HangUpCallDialog
                    confirmHangUp()
                }
                Unit
            }

            23 -> {
                // 集合 toString 时的元素转换, 避免自身引用导致递归
                val collection = target as AbstractCollection<*>
                // The identity check catches a collection that contains itself, whose toString
                // would otherwise recurse. A null element becomes the text null.
                if (p1 === collection) "(this Collection)" else p1.toString()
            }

            24 -> {
                val insets = p1 as WindowInsetsCompat
                val statusHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                with(target as PicturePreviewFragment) { // this: PicturePreviewFragment
                    val binding = dataBinding as FragmentPicturePreviewBinding
                    // A zero status bar inset hides the placeholder view; otherwise it is shown
                    // and sized to that height. The bottom padding is applied in both cases.
                    if (statusHeight > 0) {
                        binding.statusBar.visibility = View.VISIBLE
                        binding.statusBar.layoutParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                    } else {
                        binding.statusBar.visibility = View.GONE
                    }
                    binding.root.updatePadding(
                        bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    )
                }
                Unit
            }

            25 -> {
                val session = p1 as SessionItem<*>
                with(target as SessionFragment) { // this: SessionFragment
                    // Checks run in order. A primary item opens a family screen, a visitor
                    // secondary item opens the visitor list, any other secondary item opens a
                    // chat, and other item types do nothing.
                    if (session is PrimarySessionItem) {
                        try {
                            val s = session.data
                            val session = s as OSIMSession
                            // The g_default session opens the family hall with from set to
                            // MessageFragment. Any other primary session opens the family chat,
                            // passing on the half-screen flag and callback.
                            if (session.sessionId == "g_default") {
                                context?.let { context ->
                                    val intent = Intent(context, FamilyHallActivity::class.java)
                                    intent.putExtra("from", "MessageFragment")
                                    context.startActivity(intent)
                                }
                            } else {
                                context?.let { context ->
                                    FamilyChatLauncher.openFamilyChat(context, isHalfScreenFragment, onHalfDialogCallback)
                                }
                            }
                        } catch (t: Throwable) {
                            // A failed cast of the item data to OSIMSession, or a launch error, is
                            // logged instead of being thrown to the caller.
                            AppLog.errorWithThrowable("tag_session_bi", "jump to family chat detail error", t)
                        }
                    } else if (session is SecondarySessionItem && session.session.isVisitorSession) {
                        context?.let { it.startActivity(Intent(it, VisitorListActivity::class.java)) }
                    } else if (session is SecondarySessionItem) {
                        // Null ids are passed as empty strings, and scene is 2 inside the
                        // half-screen fragment and 1 otherwise.
                        context?.let { context ->
                            ChatActivity.startChatActivity(
                                context = context,
                                toId = session.session.to ?: "", sessionId = session.session.sessionId ?: "",
                                onHalfDialogCallback = onHalfDialogCallback,
                                scene = if (isHalfScreenFragment) 2 else 1,
                                invokeName = "1"
                            )
                        }
                    }
                }
                Unit
            }

            27 -> {
                val bean = p1 as ApplyMicInfo
                with(target as CylaRaApplyMembersFragment) { // this: CylaRaApplyMembersFragment
                    // The member list auto-refreshes only when autoApproval is false.
                    if (!bean.autoApproval) {
                        with(dataBinding as FragmentCylaRaApplyListBinding) { // this: FragmentCylaRaApplyListBinding
                            srlMember.autoRefresh()
                        }
                    }
                }
                Unit
            }

            28 -> {
                val view = p1 as View
                with(target as CylaRaChatFragment) { // this: CylaRaChatFragment
                    // Scrolls the chat with the newMessage reason, then hides the clicked view
                    // after the fragment block.
                    scrollChat("newMessage")
                }
                view.visibility = View.GONE
                Unit
            }

            else -> {
                // The room is handed unchanged to the fragment's callback.
                val data = p1 as CylaRaCustomEventRoom
                with(target as CylaRaCustomEventPageFragment) { // this: CylaRaCustomEventPageFragment
                    // Nothing happens when callback is null.
                    callback?.invoke(data)
                }
                Unit
            }
        }
    }
}

/** Starts the asynchronous crop; the fragment's crop-complete listener receives the result. */
private fun CropImageView.requestCroppedImage(reqWidth: Int, reqHeight: Int, options: CropImageView.RequestSizeOptions) =
    croppedImageAsync(reqWidth = reqWidth, reqHeight = reqHeight, options = options)

/**
 * Pendants that are not an AbstractPendant report 0, so re-applying their offset in the pendant
 * branch sets it to 0.
 */
private val pendant.Pendant.offsetY: Float get() = (this as? pendant.AbstractPendant)?.getOffsetY() ?: 0f

/** Links this pendant under [parent]: it becomes the parent's next and the parent its previous. */
private fun pendant.Pendant.setParent(parent: pendant.Pendant) {
    linkPrevious(parent)
    parent.linkNext(this)
}

/**
 * Exposes the manager's pendants under the name that the pendant branch uses.
 */
private val pendant.PendantManager.children get() = pendants

/**
 * Forwards the value to setOffset on the manager.
 */
private fun pendant.PendantManager.setOffsetY(offsetY: Float) = setOffset(offsetY)
