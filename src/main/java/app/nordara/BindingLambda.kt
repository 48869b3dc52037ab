/*
 * Builds or acts on one value per call. The constructor fixes an untyped target and an integer
 * kind. Each invoke() usually casts the target to the type its kind expects, then returns one of:
 * a view binding, a dialog or host object, a field value, a flag, or Unit after a side effect.
 * Three kinds check a popup's inflated view tree id by id and build a binding from the children
 * they find, throwing with the name of the first missing id; two other kinds pass the tree to data
 * binding instead. Nothing is cached, so repeated calls repeat the lookups and side effects.
 */
package app.nordara

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.activity.ActionHost
import app.host.FragmentActivityHost
import app.host.FragmentHost
import app.imagecrop.CropImageUtils
import com.google.android.material.imageview.ShapeableImageView
import os.android.lib.pop.core.BasePopupView
import os.social.android.R
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.LoginActivity
import os.social.android.account.data.WealthLevelUpgradeMessageContent
import os.social.android.account.dialog.WealthLevelUpgradeDialog
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaMemberDialog
import os.social.android.cylara.view.CylaRaMusicPlayerDialog
import os.social.android.cylara.view.CylaRaOnlineMemberDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.fragment.ChatFragment
import os.social.android.chat.fragment.ChatSweetRuleDialog
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.CylaRaMemberDialogBinding
import os.social.android.databinding.DialogCylaRaGameCenterBinding
import os.social.android.databinding.DialogCylaRaMemberListBinding
import os.social.android.databinding.DialogCylaRaMusicPlayerBinding
import os.social.android.databinding.LayoutVideoEnhancementDialogBinding
import os.social.android.family.gift.ui.FamilyGiftReceiverAdapter
import os.social.android.home.view.GuideTipsDialog
import os.social.android.home.view.GuideTipsBean
import os.social.android.message.fragment.HalfSheetDialog
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.view.VideoEnhanceConfigDialog
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.request.data.chat.SessionUnlockInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.getFileUri
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.ImageSelectorPopupView

/**
 * Shared initializer for several screens; [kind] selects which value is built from [target].
 */
class BindingLambda(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Dispatches on kind with no separate handling for unknown values: every kind outside 0 to 18,
     * negatives included, falls into the final branch and expects a VideoEnhanceConfigDialog. The
     * casts are to non-null types, so a null target throws in every branch except 13.
     */
    override fun invoke(): Any? {
        // Holds the id of the view being looked up. When a lookup returns null, the nested ifs
        // fall through with this still set, so the thrown message names the first missing view
        // rather than the last one checked.
        var notFoundId: Int
        when (kind) {
            0 -> {
                // popupImplView is treated as the layout root; findChildViewById searches below
                // it. The same root is cast to ConstraintLayout only after every lookup succeeds.
                val view = (target as CylaRaGameCenterDialog).popupImplView
                notFoundId = R.id.groupEmpty
                // groupEmpty, ivEmpty, roomRankTv, titleTV, tvEmpty, userRankContainer and
                // userRankTv are only checked for presence and are not passed to the binding, so
                // the layout must still contain them even though this branch keeps no reference.
                if (ViewBindings.findChildViewById<Group>(view, notFoundId) != null) {
                    notFoundId = R.id.ivEmpty
                    if (ViewBindings.findChildViewById<ImageView>(view, notFoundId) != null) {
                        notFoundId = R.id.roomRankContainer
                        val roomRankContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, notFoundId)
                        if (roomRankContainer != null) {
                            notFoundId = R.id.roomRankTv
                            if (ViewBindings.findChildViewById<TextView>(view, notFoundId) != null) {
                                notFoundId = R.id.rvGame
                                val rvGame = ViewBindings.findChildViewById<RecyclerView>(view, notFoundId)
                                if (rvGame != null) {
                                    notFoundId = R.id.titleTV
                                    if (ViewBindings.findChildViewById<TextView>(view, notFoundId) != null) {
                                        notFoundId = R.id.tvEmpty
                                        if (ViewBindings.findChildViewById<TextView>(view, notFoundId) != null) {
                                            notFoundId = R.id.userRankClickView
                                            val userRankClickView = ViewBindings.findChildViewById<View>(view, notFoundId)
                                            if (userRankClickView != null) {
                                                notFoundId = R.id.userRankContainer
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, notFoundId) != null) {
                                                    notFoundId = R.id.userRankRv
                                                    val userRankRv = ViewBindings.findChildViewById<RecyclerView>(view, notFoundId)
                                                    if (userRankRv != null) {
                                                        notFoundId = R.id.userRankTv
                                                        if (ViewBindings.findChildViewById<TextView>(view, notFoundId) != null) {
                                                            // The five arguments must stay in the binding's
                                                            // parameter order; the root cast throws
                                                            // ClassCastException if the popup's root is not a
                                                            // ConstraintLayout.
                                                            return DialogCylaRaGameCenterBinding(
                                                                view as ConstraintLayout,
                                                                roomRankContainer,
                                                                rvGame,
                                                                userRankClickView,
                                                                userRankRv
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. For example, if rvGame is absent
                // the chain stops right after notFoundId is set to R.id.rvGame, and
                // getResourceName gives its full package:type/entry name for the message.
                val name = view.resources.getResourceName(notFoundId)
                // A layout that does not match this branch is reported by throwing, not by
                // returning, so kinds 0, 2 and the final branch never hand a null binding to the
                // caller.
                throw NullPointerException("Missing required view with ID: $name")
            }

            1 -> {
                val popupImplView = (target as CylaRaMemberDialog).popupImplView
                // getDefaultComponent returns whatever component was last registered with
                // DataBindingUtil, and it is passed to bind as it is.
                val component = DataBindingUtil.getDefaultComponent()
                // Unlike kind 0, no ids are checked here: data binding binds the popup view that
                // is already inflated, and the result is returned unchanged.
                val binding = DataBindingUtil.bind<CylaRaMemberDialogBinding>(popupImplView, component)
                return binding
            }

            2 -> {
                // Follows the same validation pattern as kind 0, over seventeen ids; clBottom,
                // fragmentView, groupBottom, s_line and topBg are only checked for presence.
                val view2 = (target as CylaRaMusicPlayerDialog).popupImplView
                notFoundId = R.id.barProgress
                val barProgress = ViewBindings.findChildViewById<AppCompatSeekBar>(view2, notFoundId)
                if (barProgress != null) {
                    notFoundId = R.id.clBottom
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view2, notFoundId) != null) {
                        notFoundId = R.id.fragmentView
                        if (ViewBindings.findChildViewById<FrameLayout>(view2, notFoundId) != null) {
                            notFoundId = R.id.groupBottom
                            if (ViewBindings.findChildViewById<Group>(view2, notFoundId) != null) {
                                notFoundId = R.id.ivMode
                                val ivMode = ViewBindings.findChildViewById<AppCompatImageView>(view2, notFoundId)
                                if (ivMode != null) {
                                    notFoundId = R.id.ivNext
                                    val ivNext = ViewBindings.findChildViewById<AppCompatImageView>(view2, notFoundId)
                                    if (ivNext != null) {
                                        notFoundId = R.id.ivPlayer
                                        val ivPlayer = ViewBindings.findChildViewById<AppCompatImageView>(view2, notFoundId)
                                        if (ivPlayer != null) {
                                            notFoundId = R.id.ivPrevious
                                            val ivPrevious = ViewBindings.findChildViewById<AppCompatImageView>(view2, notFoundId)
                                            if (ivPrevious != null) {
                                                notFoundId = R.id.ivVolume
                                                // ivVolume is kept in a local but never passed to
                                                // the binding, so in effect it is only a presence
                                                // check.
                                                val ivVolume = ViewBindings.findChildViewById<AppCompatImageView>(view2, notFoundId)
                                                if (ivVolume != null) {
                                                    notFoundId = R.id.playBG
                                                    val playBG = ViewBindings.findChildViewById<ShapeableImageView>(view2, notFoundId)
                                                    if (playBG != null) {
                                                        // The root cast happens here, before s_line and the
                                                        // later lookups. A root that is not a
                                                        // ConstraintLayout therefore fails with
                                                        // ClassCastException even when a later view is also
                                                        // missing.
                                                        val constraintLayout = view2 as ConstraintLayout
                                                        notFoundId = R.id.s_line
                                                        if (ViewBindings.findChildViewById<Space>(view2, notFoundId) != null) {
                                                            notFoundId = R.id.topBg
                                                            if (ViewBindings.findChildViewById<ImageView>(view2, notFoundId) != null) {
                                                                notFoundId = R.id.tvAdd
                                                                val tvAdd = ViewBindings.findChildViewById<AppCompatTextView>(view2, notFoundId)
                                                                if (tvAdd != null) {
                                                                    notFoundId = R.id.tvCurrentTime
                                                                    val tvCurrentTime = ViewBindings.findChildViewById<AppCompatTextView>(view2, notFoundId)
                                                                    if (tvCurrentTime != null) {
                                                                        notFoundId = R.id.tvTitle
                                                                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view2, notFoundId)
                                                                        if (tvTitle != null) {
                                                                            notFoundId = R.id.tvTotalTime
                                                                            val tvTotalTime = ViewBindings.findChildViewById<AppCompatTextView>(view2, notFoundId)
                                                                            if (tvTotalTime != null) {
                                                                                notFoundId = R.id.v_line
                                                                                val vLine = ViewBindings.findChildViewById<View>(view2, notFoundId)
                                                                                if (vLine != null) {
                                                                                    // Arguments follow the binding's parameter order,
                                                                                    // not the lookup order: ivPrevious comes before
                                                                                    // ivPlayer and ivNext, and tvAdd is last. Reordering
                                                                                    // the lookups does no harm. Reordering these
                                                                                    // arguments swaps same-typed image and text views
                                                                                    // with no compile error.
                                                                                    return DialogCylaRaMusicPlayerBinding(
                                                                                        constraintLayout,
                                                                                        barProgress,
                                                                                        ivPrevious,
                                                                                        ivPlayer,
                                                                                        ivNext,
                                                                                        playBG,
                                                                                        ivMode,
                                                                                        tvCurrentTime,
                                                                                        tvTotalTime,
                                                                                        tvTitle,
                                                                                        vLine,
                                                                                        tvAdd
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: with every view present except tvTitle, notFoundId was last set to
                // R.id.tvTitle, and that name is reported.
                val name2 = view2.resources.getResourceName(notFoundId)
                throw NullPointerException("Missing required view with ID: $name2")
            }

            3 -> {
                val popupImplView2 = (target as CylaRaOnlineMemberDialog).popupImplView
                val component2 = DataBindingUtil.getDefaultComponent()
                // Mirrors kind 1 for the online member list binding type, again with no id checks
                // before binding.
                val binding2 = DataBindingUtil.bind<DialogCylaRaMemberListBinding>(popupImplView2, component2)
                return binding2
            }

            // The cast only checks that target is a Function2, because its type arguments are
            // erased. A callback with other parameter types is not caught here.
            4 -> return GuideTipsDialog(target as Function2<GuideTipsBean, HalfSheetDialog, Unit>)
            5 -> {
                // Star projections accept an ActionHost with any type arguments. show() runs on
                // every invoke, so this branch is a side effect that returns Unit.
                val actionHost = target as ActionHost<*, *>
                actionHost.show()
                return Unit
            }

            6 -> {
                // Counts the items whose checked flag is true. Example: 19 checked gives false
                // with no toast; 20 or more gives true and shows the limit message from resources.
                val checkedCount = (target as FamilyGiftReceiverAdapter).items.count { it.checked }
                val reachedLimit = checkedCount >= 20
                if (reachedLimit) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_can_only_choose_a_maximum_of_20_people))
                }
                // The result is the boolean itself, so the comparison against 20 is this branch's
                // whole contract.
                return reachedLimit
            }

            7 -> {
                val mineInfoRegisterActivity = target as MineInfoRegisterActivity
                // The avatar URI is cleared even when no popup is held; it is cleared before the
                // popup is dismissed.
                mineInfoRegisterActivity.avatarUri = null
                // Copied into a local so the null check and dismiss() act on the same reference.
                val popupView: BasePopupView? = mineInfoRegisterActivity.popupView
                if (popupView != null) {
                    popupView.dismiss()
                }
                return Unit
            }

            8 -> {
                val activity = (target as FragmentActivityHost).activity
                // Only a BaseActivity exposes activityResultLauncher, so any other activity type
                // stops with IllegalStateException instead of returning null.
                if (activity !is BaseActivity<*, *>) {
                    throw IllegalStateException("Activity must be instance of BaseActivity")
                }
                return activity.activityResultLauncher
            }

            // Wraps the chat activity in a new host object on each call; no instance is reused.
            9 -> return FragmentActivityHost(target as ChatActivity)
            10 -> {
                val profileEditActivity = target as ProfileEditActivity
                val launcher = profileEditActivity.launcher
                // The file from CropImageUtils.createImageFile is turned into a URI and stored on
                // the activity before the selector is shown. Each call creates another file and
                // replaces avatarUri.
                val uri = getFileUri(profileEditActivity, CropImageUtils.createImageFile(profileEditActivity))
                profileEditActivity.avatarUri = uri
                // The same URI just stored on the activity is passed to the selector along with
                // the activity's launcher, and the last argument is an empty string.
                ImageSelectorPopupView.show(profileEditActivity, launcher, uri, "")
                return Unit
            }

            11 -> {
                val binding = (target as LoginActivity).binding
                // If the activity's binding is null, the ?. access returns null instead of
                // throwing, so callers of this kind must accept a null result.
                return binding?.videoLogin
            }

            // Returns the field as stored, with no conversion.
            12 -> return (target as UserInfo).countryUnicode
            // Returns target unchanged and uncast, so this is the only branch where a null target
            // does not throw.
            13 -> return target
            14 -> {
                // A new dialog is built and given the message content but not shown; showing it is
                // left to the caller.
                val wealthLevelUpgradeDialog = WealthLevelUpgradeDialog()
                val wealthLevelUpgradeMessageContent = target as WealthLevelUpgradeMessageContent
                wealthLevelUpgradeDialog.content = wealthLevelUpgradeMessageContent
                return wealthLevelUpgradeDialog
            }

            // Ends the call through the audio activity and returns Unit; kind 16 does the same
            // through the video activity.
            15 -> {
                (target as AudioLineActivity).hangUp()
                return Unit
            }

            16 -> {
                (target as VideoLineActivity).hangUp()
                return Unit
            }

            // The fragment counterpart of kind 9, again creating a new host on each call.
            17 -> return FragmentHost(target as ChatFragment)
            18 -> {
                // Like kind 14, builds the dialog and sets its data without showing it.
                val chatSweetRuleDialog = ChatSweetRuleDialog()
                chatSweetRuleDialog.unlockInfo = target as SessionUnlockInfo
                return chatSweetRuleDialog
            }

            else -> {
                // Runs six lookups, and every view found is passed to the binding, so unlike kinds
                // 0 and 2 no id here is only a presence check.
                val dialog2 = (target as VideoEnhanceConfigDialog).popupImplView
                notFoundId = R.id.ivDarkLight
                val ivDarkLight = ViewBindings.findChildViewById<ShapeableImageView>(dialog2, notFoundId)
                if (ivDarkLight != null) {
                    notFoundId = R.id.ivDimLight
                    val ivDimLight = ViewBindings.findChildViewById<ShapeableImageView>(dialog2, notFoundId)
                    if (ivDimLight != null) {
                        notFoundId = R.id.iv_video_denoise
                        val ivVideoDenoise = ViewBindings.findChildViewById<ShapeableImageView>(dialog2, notFoundId)
                        if (ivVideoDenoise != null) {
                            notFoundId = R.id.tvDarkLight
                            val tvDarkLight = ViewBindings.findChildViewById<AppCompatTextView>(dialog2, notFoundId)
                            if (tvDarkLight != null) {
                                notFoundId = R.id.tvDimLight
                                val tvDimLight = ViewBindings.findChildViewById<AppCompatTextView>(dialog2, notFoundId)
                                if (tvDimLight != null) {
                                    notFoundId = R.id.tv_video_denoise
                                    val tvVideoDenoise = ViewBindings.findChildViewById<AppCompatTextView>(dialog2, notFoundId)
                                    if (tvVideoDenoise != null) {
                                        // The root cast waits until all six children are found, so
                                        // a missing child is reported before a wrong root type.
                                        return LayoutVideoEnhancementDialogBinding(
                                            dialog2 as ConstraintLayout,
                                            ivDarkLight,
                                            ivDimLight,
                                            ivVideoDenoise,
                                            tvDarkLight,
                                            tvDimLight,
                                            tvVideoDenoise
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if iv_video_denoise is missing, the dark and dim lookups succeed,
                // notFoundId stays at R.id.iv_video_denoise, and that name is reported.
                val name3 = dialog2.resources.getResourceName(notFoundId)
                throw NullPointerException("Missing required view with ID: $name3")
            }
        }
    }
}
