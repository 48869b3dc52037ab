/*
 * Routes callbacks from dialogs, lists and refresh widgets to screen-specific actions, picking the
 * behaviour by the constructor's tag or by which interface method is called. Each instance only
 * works when owner and value hold the types that its branch casts them to; a mismatch throws
 * ClassCastException. onConfirm switches on tag, while onItemChildClick, onRefresh and
 * onItemSelect ignore tag and assume one fixed pairing each. Some branches chain further tagged
 * callbacks (TaggedHandler, z_2), passing the same captured objects forward.
 */
package androidx.media3.exoplayer.analytics

import os.social.android.utils.showCommonDialog
import android.content.Context
import android.view.View
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import app.callback.LanguageDetector.Companion as ConfigLookup
import app.cylara.callback.TaggedCallback
import app.queue.ClickActionHandler as TaggedHandler
import java.util.Locale
import listener.ConfirmCallback
import os.android.lib.pop.interfaces.OnConfirmListener
import listener.OnItemSelectListener
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.cylara.viewmodel.CylaRaMusicViewModel
import os.social.android.cylara.viewmodel.CylaRaSettingViewModel
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.message.fragment.SessionFragment
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.setting.activity.SettingLanguageActivity
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.widget.refresh.listener.OnRefreshListener
import os.social.widget.refresh.api.RefreshLayout
import app.support.ServerTimeSync as ServerTime
import app.sessionui.SecondarySessionItem
import app.sessionui.SessionItem

/**
 * Callback shared by several call sites. [tag] selects the branch to run, [owner] and [value]
 * carry the captured values.
 */
class b_2(
    val tag: Int,
    val owner: Any?,
    val value: Any?,
) : OnConfirmListener,
    OnItemSelectListener,
    os.android.lib.pop.interfaces.OnSelectListener,
    OnItemChildClickListener,
    ConfirmCallback,
    OnRefreshListener {

    /**
     * Any tag other than 6, 9, 10 or 16 falls to the else branch, which expects a
     * ProfileEditActivity owner and a String value.
     */
    override fun onConfirm() {
        when (tag) {
            6 -> {
                val language = (value as Locale).language
                val context: Context = owner as SettingLanguageActivity
                // commit() writes synchronously, which matters because the process is killed a few
                // lines later; an asynchronous write could be lost.
                context.getSharedPreferences("language.spf", 4).edit().putString("language", language).commit()
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                if (launchIntent != null) {
                    // NEW_TASK | CLEAR_TASK: restart the app so the new language applies
                    launchIntent.flags = 268468224
                    context.startActivity(launchIntent)
                }
                // The process is killed even when no launch intent was found, so the app then
                // simply exits.
                android.os.Process.killProcess(android.os.Process.myPid())
                return
            }
            9 -> {
                val activity = owner as PlaylistMusicManagerActivity
                val model = activity.viewModel
                val music = value as MusicEntity
                // Removal completes through a TaggedHandler with tag 10 that carries the same
                // activity and music entity.
                CylaRaMusicViewModel.removeMusic(music, TaggedHandler(10, activity, music))
                return
            }
            10 -> {
                // Sends a copy with type 3 and leaves the original ContentData unchanged; if the
                // view has no callBack, nothing is saved.
                val updated = (owner as ContentData).copy(type = 3L)
                (value as QuickReplyView).callBack?.onSaveRequested(updated)
                return
            }
            16 -> {
                val dialog = owner as CylaRaChangeMicModeDialog
                // The chosen mode is handed to the dialog's callback before the dialog closes.
                dialog.callback.invoke(value as RoomMicModeInfo)
                dialog.dismissDialog()
                return
            }
            else -> {
                (owner as ProfileEditActivity).viewModel.updateValue(value as String)
                return
            }
        }
    }


    override fun onItemChildClick(helper: CommonAdapterHelper<*, *>, view: View, position: Int) {
        // getOrNull makes an out-of-range position a no-op instead of throwing.
        val contributor = (owner as CylaRaPkContributorsRankDialog.PkResultRankAdapter).data.getOrNull(position)
        if (contributor != null) {
            val member = contributor.member
            // A contributor whose userId is "0" opens no profile.
            if (member?.userId != "0") {
                // Profiles open only when the dialog's activity is a CylaRaActivity; any other
                // host ignores the click.
                val activity = (value as CylaRaPkContributorsRankDialog).activity as? CylaRaActivity
                if (activity != null) {
                    activity.showUserProfile(contributor.member?.userId)
                }
            }
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        val fragment = owner as InviteRelationsFragment
        // Resetting lastId to 0 and loading from 0 restarts the list from its beginning.
        fragment.lastId = 0L
        val relationType = fragment.relationType
        (value as InviteRelationsViewModel).loadRelations(relationType, 0L)
    }

    /**
     * Both selection interfaces share one handler, so owner must be a SessionFragment for either.
     */
    override fun onSelect(position: Int, text: String) = onItemSelect(position, text)

    override fun onItemSelect(index: Int, text: String) {
        val fragment = owner as SessionFragment
        if (!fragment.isDetached) {
            val context = fragment.context
            if (context != null) {
                // Menu choices are matched by comparing text to localized strings, so labels must
                // match R.string exactly; unmatched text does nothing.
                val isTopping = text == context.getString(R.string.im_topping)
                val item = value as SessionItem<*>
                if (!isTopping && text != context.getString(R.string.im_cancel_topping)) {
                    if (text == context.getString(R.string.im_delete)) {
                        val title = context.getString(R.string.prompt)
                        val message = context.getString(R.string.im_deletepop1)
                        // Delete only asks for confirmation here; z_2 with tag 10 receives the
                        // item and fragment for the next step.
                        showCommonDialog(context, title, message, z_2(10, item, fragment))
                        return
                    }
                } else {
                    // Topping and cancel-topping take the same path and require a
                    // SecondarySessionItem.
                    val chatItem = item as SecondarySessionItem
                    val sessionId = chatItem.session.sessionId
                    if (sessionId != null) {
                        val model = fragment.viewModel
                        val session = chatItem.session
                        // A null topping counts as not topped, so it requests true; true requests
                        // false.
                        model?.setSessionTopping(sessionId, session.topping != true)
                        // The message is picked from session.topping as read after the request:
                        // true shows the cancel-success text, otherwise the up-success text.
                        ToastUtils.show(
                            context.getString(
                                if (session.topping == true) R.string.im_more_chat_up_cancel_success
                                else R.string.im_more_chat_up_success,
                            ),
                        )
                    }
                }
            }
        }
    }

}
