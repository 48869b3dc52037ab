/*
 * Shows the family gift panel as a bottom-sheet dialog and keeps its receiver list and the shared
 * receiver set in step. show packs the family id, selected id, source and an optional fixed
 * receiver into the sheet config, onViewCreated reads them back (saved state first, then that
 * config), and onSaveInstanceState writes the same keys again. Members picked in the receiver
 * activity come back through giftResultLauncher into updateReceivers, which merges them into the
 * adapter and mirrors the selected ones into FamilyGiftPlayer.familyUsers. That set is cleared
 * when a send fails while no fixed receiver is set, and when the view is destroyed.
 */
package os.social.android.family.gift.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util5.EventBus
import app.chat.ui.ActionCallback
import app.family.chat.FamilyEvent
import app.family2.FamilyGiftPlayer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.logging.Logger
import os.social.android.R
import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.data.FamilyGiftPanelReceiverItem
import os.social.android.family.gift.viewmodel.FamilyGiftViewModel
import os.social.android.giftknapsack.fragment.BaseGiftDialog
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback

class FamilyGiftDialog : BaseGiftDialog<FamilyDialogGiftBinding>() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var giftResultLauncher: ActivityResultLauncher<Intent>
    var familyId: String? = null
    private var selectedId: String? = null
    private var fromSource: String? = null
    /**
     * When non-null, the send-failure handler in onViewCreated leaves the receiver list and
     * familyUsers untouched.
     */
    var receiver: FamilyUserInfo? = null
    val singleReceiver get() = receiver
    val viewModel: FamilyGiftViewModel by viewModels()
    /**
     * Makes the given members the selection while keeping items already listed. With A and B
     * listed and [B, C] passed in, A is deselected, B stays selected and C is added selected; the
     * result is then sorted.
     */
    fun updateReceivers(list: ArrayList<FamilyUserInfo>) {
        // The body runs only when getSafeBinding succeeds.
        getSafeBinding().onSuccess {
            val binding = it as FamilyDialogGiftBinding
            val users = ArrayList<FamilyGiftPanelReceiverItem>(list.size).also { result->
                list.forEach { item->
                    val newItem = FamilyGiftPanelReceiverItem(item).apply {
                        // New members start selected, so incoming receivers appear as chosen.
                        isSelected = true
                    }
                    result.add(newItem)
                }
            }
            val receiverView = binding.receiverView
            val receiverBinding = receiverView.binding
            val adapter = receiverView.adapter
            if (users.isEmpty()){
                // 没有接收者时，列表中的全部取消选中
                val list = ArrayList<FamilyGiftPanelReceiverItem>().apply {
                    // Items are kept but all deselected, so an empty result clears the selection
                    // without emptying the list.
                    addAll(adapter.data.filterNotNull().onEach { it.isSelected = false })
                }
                list.sort()
                receiverView.setData(list)
            }else{
                val newDatas = ArrayList<FamilyGiftPanelReceiverItem> ()
                // 列表中已有的项按是否在接收者中设置选中状态
                val list: List<FamilyGiftPanelReceiverItem> = adapter.data.filterNotNull().onEach {
                    // Membership is tested with `in`, so FamilyGiftPanelReceiverItem's equality
                    // decides which listed items stay selected.
                    it.isSelected = it in users
                }
                newDatas.addAll(list)
                val users2 = ArrayList<FamilyGiftPanelReceiverItem> ()
                users.forEach { user->
                    if (user !in adapter.data){
                        users2.add(user)
                    }
                }
                newDatas.addAll(users2)

                newDatas.sort()
                // Only the first 40 items of the sorted list are passed to the view.
                receiverView.setData(newDatas.take(40))
            }
            // The selection shown is the one a send goes to.
            FamilyGiftPlayer.familyUsers = receiverView.adapter.data.filterNotNull().filter { it.isSelected }.mapTo(mutableSetOf()) { it.memberInfo }
            // Any exception from scrolling is caught and dropped.
            Result.runCatching {
                receiverBinding.rv.scrollToPosition(0)
            }

        }
    }

    override fun getDialogType(): HalfDialogCallback.Type = HalfDialogCallback.Type.FAMILY_GIFT_KNAPSACK_BOARD

    override fun shouldApplyDimming(): Boolean = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FamilyDialogGiftBinding {
        return FamilyDialogGiftBinding.inflate(inflater, parent, false)
    }

    /**
     * The panel's content is hosted in containerFrame.
     */
    override fun getContainerView(): View? = withSafeBindingReturn {
            containerFrame
        }


    override fun isBlockingView(view: View): Boolean {
        // Every blocking view gets the rounded-top background, and the method always returns true.
        view.setBackgroundResource(R.drawable.bg_dialog_top_radius)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment starts, which is why
        // this happens in onCreate. The receiver list returns the members picked there.
        giftResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.data?.let { IntentCompat.getParcelableArrayListExtra(it, FamilyGiftReceiverActivity.EXTRA_RECEIVERS, FamilyUserInfo::class.java) }
                ?.let { updateReceivers(it) }
        }

    }
    /**
     * Set in onViewStateRestored to whether a saved state bundle was passed.
     */
    private var restored = false
    /**
     * Stores the most recent action reported by the receiver view.
     */
    var pendingState: ActionCallback?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If any read throws, runCatching stops there, and the fields it had not yet reached keep
        // their current values.
        runCatching {
            // Saved state wins over the launch config, so after recreation the values come from
            // onSaveInstanceState.
            familyId = savedInstanceState?.getString("familyid") ?: getConfig().extraParams?.getString("familyid")
            selectedId = savedInstanceState?.getString("selected_id") ?: getConfig().extraParams?.getString("selected_id")
            fromSource = savedInstanceState?.getString("from") ?: getConfig().extraParams?.getString("from")
            receiver = savedInstanceState?.let { BundleCompat.getParcelable(it, "receiver", FamilyUserInfo::class.java) }
                ?: getConfig().extraParams?.let { BundleCompat.getParcelable(it, "receiver", FamilyUserInfo::class.java) }
            Logger.info("gift onViewCreated -> familyId: $familyId, selectedId: $selectedId, from: $fromSource")
        }
        // 送礼失败时刷新接收者
        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.eventFlow.filterIsInstance<FamilyEvent.SendGiftFailEvent>().collectLatest {
                // 只在未指定接收者时刷新
                if (receiver == null) {
                    // The shared set is cleared before the receivers are reloaded from the view
                    // model.
                    FamilyGiftPlayer.familyUsers = null
                    viewModel.getGiftReceivers(refresh = false)
                }
            }
        }
        // A missing family id is passed to the view model as an empty string.
        viewModel.familyId = familyId ?:""
        withSafeBinding {
            // The send button, the receivers' observer and their first load (or the one given receiver).
            app.nordara.CallbackAdapter(this@FamilyGiftDialog, 23)(this)
            // Actions from the receiver view are only stored here, not acted on.
            receiverView.actionCallback = { action ->
                pendingState = action
            }
        }


    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        restored = savedInstanceState!=null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        kotlin.runCatching {
            // These keys match the ones onViewCreated reads and show writes, so both paths restore
            // the same fields.
            outState.putString("familyid", familyId)
            outState.putString("selected_id", selectedId)
            outState.putString("from", fromSource)
            // The receiver is written only when set; a null receiver leaves the key out, and
            // onViewCreated then falls back to the config.
            receiver?.let {
                outState.putParcelable("receiver", it)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the selection that updateReceivers mirrored, so it does not outlive this view.
        FamilyGiftPlayer.familyUsers = null
    }

    companion object {

        const val NO_FLAGS = 0
        /**
         * 展示礼物弹窗
         * @param context 上下文
         * @param familyId 家族ID
         * @param selectedId 默认选中的用户ID
         * @param receiver 指定的接收者
         * @param callback 弹窗回调
         */
        fun show(
            context: FragmentActivity,
            familyId: String,
            selectedId: String?,
            receiver: FamilyUserInfo?,
            callback: (() -> Unit)?
        ) {
            // The sheet config always sets "from" to "from_family_chat" and adds the receiver only
            // when one is given. The inner FamilyGiftFragment gets the same three keys as
            // arguments but never the receiver.
            BaseBottomSheetConfig(
                extraParams = bundleOf(
                    "familyid" to familyId,
                    "selected_id" to selectedId,
                    "from" to "from_family_chat",
                ).also {
                    receiver?.let { user->
                        it.putParcelable("receiver", user)
                    }
                }
            ).let { params->
                BaseContainerSheetFragment.show(
                    context.supportFragmentManager,
                    ::FamilyGiftDialog,
                    FamilyGiftFragment().apply {
                        arguments = bundleOf("familyid" to familyId, "selected_id" to selectedId, "from" to "from_family_chat")
                    },
                    "FamilyGiftDialog",
                    config = params.copy().apply {
                        // The callback is set on a copy of the config and is wrapped only when it
                        // is non-null; otherwise it is set to null.
                        this.callback = callback?.let { HalfDialogCallbackAdapter(it) }
                    }
                )
            }


        }
    }
}
