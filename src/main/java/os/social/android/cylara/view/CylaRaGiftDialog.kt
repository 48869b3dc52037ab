/*
 * Hosts the room gift panel as a bottom sheet. Launcher.show builds a CylaRaGiftFragment with the
 * room and an optional user as arguments, then passes it to BaseContainerSheetFragment together
 * with a factory for this dialog. The dialog inflates DialogCylaRaGiftBinding, exposes
 * giftContainer as its container, turns off dimming and reports GIFT_KNAPSACK_BOARD as its type.
 * The caller's onDismiss is wired through dismissListener, which fires from onDestroyView, so it
 * runs each time the dialog view is torn down.
 */
package os.social.android.cylara.view

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.util.CommonUtils
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.databinding.DialogCylaRaGiftBinding
import os.social.android.giftknapsack.fragment.BaseGiftDialog
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.utils.dpToPx

class CylaRaGiftDialog : BaseGiftDialog<DialogCylaRaGiftBinding>() {
    companion object Launcher {

        const val TAG = "CylaRaGiftDialog"

        const val defaultValue = 0

        /**
         * The sheet that is shown is an CylaRaGiftFragment inside BaseContainerSheetFragment,
         * with the room and an optional target user as arguments. onDismiss runs when the sheet
         * closes.
         */
        fun show(
            activity: FragmentActivity,
            roomInfo: CylaRaInfo,
            userId: String? = null,
            onDismiss: (() -> Unit)? = null,
        ) {
            val supportFragmentManager = activity.supportFragmentManager
            val fragment = CylaRaGiftFragment()
            fragment.arguments = Bundle().apply {
                putString("user_id", userId)
                // tab is fixed at 0, and selected_id and from are passed explicitly as null.
                putString("selected_id", null)
                putString("from", null)
                putInt("tab", 0)
                putParcelable("room_info", roomInfo)
            }
            BaseContainerSheetFragment.show(
                supportFragmentManager,
                { CylaRaGiftDialog().also { it.dismissListener = { _, _ -> onDismiss?.invoke() } } },
                fragment, TAG
            )
        }
    }

    /**
     * Receives whether a gift was sent and a result code; this class only ever passes false and
     * defaultValue.
     */
    var dismissListener: ((giftSent: Boolean, resultCode: Int) -> Unit)? = null

    override fun isBlockingView(view: View): Boolean {
        // Clears the view's background and makes it full width and only as tall as its content.
        val f: (View) -> Unit = {
            it.background = null
            it.updateLayoutParams {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return runCatching {
            f.invoke(view)
            true
        }.getOrElse {
            CommonUtils.logGlobalError(
                getDialogType().toString() + " childSetupBaseBottomShit exception",
                it
            )
            // Returns true even when the change throws; the error is only logged with the dialog
            // type.
            true
        }
    }

    override fun getContainerView(): View? =
        withSafeBindingReturn { giftContainer as View }

    /** The room's gift panel keeps the room visible behind it: no dim background. */
    override fun shouldApplyDimming() = false

    override fun getDialogType(): HalfDialogCallback.Type =
        HalfDialogCallback.Type.GIFT_KNAPSACK_BOARD

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCylaRaGiftBinding {
        return DialogCylaRaGiftBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown, so listeners always get giftSent false and code 0 from
        // here.
        dismissListener?.invoke(false, defaultValue)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSafeBinding().onSuccess { binding ->
            binding.root.post {
                binding.giftContainer.requestLayout()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.giftContainer.updatePadding(
                        bottom = binding.giftContainer.paddingBottom + dpToPx(15f)
                    )
                }
            }
        }
    }
}
