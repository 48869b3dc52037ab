/*
 * Implements many listener interfaces in one class, and each callback casts target to the single
 * type it works on. The caller must therefore register an instance only for the callback that
 * matches its target; any other pairing throws ClassCastException at the cast. kind chooses the
 * branch in onRefresh, and the secondary constructor fixes it at 3 for the functional area dialog.
 * Most callbacks hand straight on to a dialog, activity, fragment or view model, so this class
 * holds no state beyond its two fields.
 */
package app.nordara

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.os.third_lib.adapter.base.CommonAdapterHelper
import os.social.widget.refresh.api.RefreshLayout
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import com.os.third_lib.adapter.listener.OnItemClickListener
import app.log.AppLog
import option.OnCallOptionListener
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaInteractiveAdapter
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.cylara.view.CylaRaCustomEventPageView
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.browser.BrowserActivity
import os.social.android.browser.BrowserDialog
import os.social.android.family.gift.ui.FamilyGiftReceiverActivity
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.request.data.cylara.CylaRaInteractiveConfig
import os.social.android.rtc.LineCenter
import profile.ProfileSecretListener
import profile.ProfileEditUpdateCallBack
import os.social.widget.refresh.listener.OnRefreshListener
import unnamed.SheetFragmentFactory
import app.webbridge.H5Urls

class CylaRaActionListener(
    val target: Any,
    val kind: Int,
) : ChipGroup.OnCheckedStateChangeListener,
    OnItemClickListener,
    OnConfirmListener,
    OnItemChildClickListener,
    OnRefreshListener,
    OnApplyWindowInsetsListener,
    OnSelectListener,
    OnCallOptionListener,
    ProfileSecretListener {
    override fun onCheckedChanged(
        group: ChipGroup,
        checkedIds: List<Int>,
    ) {
        // With no chip checked, checkedChipId is View.NO_ID, for which findViewById yields null,
        // so the change is ignored.
        val chip =
            group.findViewById<Chip>(group.checkedChipId)
                ?: return
        val dialog = target as CylaRaCreateLabelDialog
        // The chip tag must hold a decimal integer, e.g. tag "3" calls callback(3); any other tag
        // makes toInt throw before the dialog is dismissed.
        dialog.callback(chip.tag.toString().toInt())
        dialog.dismiss()
    }

    override fun onItemClick(
        helper: CommonAdapterHelper<*, *>,
        view: View,
        position: Int,
    ) {
        val pageView = target as CylaRaCustomEventPageView
        val item = pageView.adapter.data.getOrNull(position) as CylaRaCustomEventRoom? ?: return
        // A status of 1 goes only to the booking callback and opens no room page; every other
        // status falls through to the browser.
        if (item.status == 1) {
            pageView.onBookClickListener?.invoke(item)
            return
        }
        item.id?.let { roomId ->
            BrowserActivity.openDefault(
                pageView.context,
                H5Urls.activityRoomUrl(roomId),
            )
        }
    }

    /**
     * A confirm is taken to mean the float view should be released through release2.
     */
    override fun onConfirm() {
        (target as CylaRaFloatView).release2()
    }

    override fun onRefresh(layoutHost: RefreshLayout) {
        // kind 4 reloads the family gift receivers, every other kind the relations list
        when (kind) {
            4 -> {
                val a = target as FamilyGiftReceiverActivity
                a.viewModel.refresh()
            }

            else -> {
                val f = target as RelationsFragment
                // The offset is reset before the load, so the list is fetched again from offset 0
                // instead of continuing from the last page.
                f.offset = 0L
                val vm = f.viewModel
                vm.loadRelationData(f.relationType, f.offset)
            }
        }
    }

    override fun onItemChildClick(
        helper: CommonAdapterHelper<*, *>,
        view: View,
        position: Int,
    ) {
        val dialog = target as CylaRaFunctionalAreaDialog
        val item =
            dialog.adapter.data
                .getOrNull(position) as CylaRaInteractiveConfig?
                ?: return
        // Items are routed by their url without the query part
        val cleanUrl =
            runCatching { item.url?.let { Uri.parse(it) }?.buildUpon()?.clearQuery()?.build().toString() }
                .getOrNull()
                ?: ""
        // Only the query-free url is logged, not the original with its parameters.
        AppLog.debug("tag_audio_room_red_packet", "click url: $cleanUrl")
        when (cleanUrl) {
            "osdialog://social.app/room/redpacket" -> {
                // The dialog is dismissed first; the send dialog then gets the full url, query
                // included, not the cleaned one.
                dialog.dismiss()
                (dialog.context as? CylaRaActivity)
                    ?.redPacketHelper
                    ?.showSendDialog(item.url.orEmpty())
            }

            "osdialog://social.app/room/pk/start" -> {
                dialog.dismiss()
                // The dialog is already gone here, so a missing activity or pkFeature ends the
                // click with nothing shown.
                val feature = (dialog.context as? CylaRaActivity)?.pkFeature ?: return
                feature.activity.pkViewModel.tryGetPkConfig(
                    CylaRaCommonParam(
                        feature.activity.roomId,
                        feature.activity.sessionId,
                    ),
                )
            }

            "osdialog://social.app/room/custom_activity" -> {
                // This branch keeps the functional area dialog open and passes it to the sheet
                // through the callback.
                val activity = dialog.context as? CylaRaActivity ?: return
                val roomId = dialog.mRoomId
                val callback = CylaRaDialogCallback(dialog, 1)
                val fragmentManager = activity.supportFragmentManager ?: return
                val factory = SheetFragmentFactory(callback, 5)
                val args = Bundle()
                // The room id travels to the sheet as the "room_id" argument.
                args.putString("room_id", roomId)
                BaseContainerSheetFragment.show(
                    fragmentManager,
                    factory,
                    tag = "CylaRaCustomEventDialog",
                    config =
                        BaseBottomSheetConfig(
                            0.8f,
                            isDraggable = false,
                            arguments = args,
                            backgroundRes = R.drawable.bg_dialog_top_radius,
                        ),
                )
            }

            else -> {
                // Any other url opens in a browser dialog, but only when the url is non-null and
                // the dialog sits in a FragmentActivity.
                if (item.url != null && dialog.context is FragmentActivity) {
                    val activity = dialog.context as FragmentActivity
                    dialog.dismiss()
                    // windowTransparentMode=true is appended to the original url, so any query it
                    // already had is kept.
                    BrowserDialog.showDialog(
                        activity.supportFragmentManager,
                        Uri
                            .parse(item.url)
                            .buildUpon()
                            .appendQueryParameter("windowTransparentMode", "true")
                            .build()
                            .toString(),
                    )
                }
            }
        }
    }

    override fun updateSecret(value: Any?) {
        // value must be a String; the profile field is then written under the key "secret" with
        // callback kind 6.
        val secret = value as String
        val activity = target as ProfileEditActivity
        val model = activity.viewModel as AccountViewModel

        model.updateProfile(
            "secret",
            secret.toString(),
            ProfileEditUpdateCallBack(activity, 6),
        )
    }

    // The call sheet is a plain select list, so its pick arrives here.
    override fun onSelect(position: Int, text: String) = onCallOptionSelected(position, text)

    override fun onCallOptionSelected(
        type: Int,
        option: String,
    ) {
        val activity = target as ProfileActivity
        // The option text is compared with the localized labels, so audio gives call type 1, video
        // type 2, and any other text does nothing.
        when (option) {
            activity.getString(R.string.audio_call) -> {
                LineCenter.callWithDefaults(
                    activity,
                    1,
                    104,
                    activity.userId,
                    activity.accountProfile?.profile?.avatar?.url,
                    "4",
                )
            }
            activity.getString(R.string.video_call) -> {
                LineCenter.callWithDefaults(
                    activity,
                    2,
                    104,
                    activity.userId,
                    activity.accountProfile?.profile?.avatar?.url,
                    "4",
                )
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // The insets go to the ImageBinder and are returned unchanged, so they are not consumed
        // and still reach child views.
        val binder = target as ImageBinder
        binder.invoke(insets)
        return insets
    }

    /**
     * The adapter argument is accepted but not stored; only the dialog and kind 3 are kept.
     */
    constructor(dialog: CylaRaFunctionalAreaDialog, adapter: CylaRaInteractiveAdapter)
        : this(target = dialog, kind = 3)
}
