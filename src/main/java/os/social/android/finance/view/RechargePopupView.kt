/*
 * Shows a recharge offer as a bottom sheet, and its companion gives the entry point that decides
 * how to present it. checkShow either opens RechargeActivity directly or loads RechargeInfo on the
 * IO dispatcher, fills in the popup's public fields and shows it. onCreate records the gold
 * balance and registers the back-key retention check. onViewCreated listens for third-party
 * payment success, builds a RechargePopupController, and either embeds the first-charge fragment
 * or lets the controller pick a product. showRetentionDialog later reads that controller from
 * state, along with scene, rechargeInfo and the recorded balance, so these fields must be set
 * before the sheet is shown.
 */
package os.social.android.finance.view

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.log.AppLog
import moments.event.MomentsEvent
import os.android.lib.pop.core.BasePopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.DialogRechargeFirstChargeBinding
import os.social.android.finance.activity.RechargeActivity
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.finance.viewmodel.RechargeViewModel.Companion.loadRechargeInfo
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.DisplayUtils
import os.social.android.widget.xpop.LoadingDialog
import app.finance.recharge.RechargePopupController
import os.android.lib.pop.core.PopupInfo
import recharge.RechargeStore
import java.lang.ref.WeakReference

class RechargePopupView : BaseContainerSheetFragment<DialogRechargeFirstChargeBinding>() {
    /**
     * Runs from onDestroyView, so it fires whenever the sheet's view is torn down, not only when
     * the user closes it.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * Set once a TpPaySucceedEvent arrives; while true, showRetentionDialog shows nothing.
     */
    private var isH5RechargeSucceed = false
    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.RECHARGE
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRechargeFirstChargeBinding {
        return DialogRechargeFirstChargeBinding.inflate(inflater, container, false)
    }

    /**
     * Clears the view's background and stretches it to MATCH_PARENT height; any Throwable is
     * logged and swallowed, and the result is true either way.
     */
    override fun isBlockingView(v: View): Boolean {
        try {
            v.background = null
            val layoutParams = v.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            v.layoutParams = layoutParams
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(
                "tag_half_base",
                "${getDialogType()} childSetupBaseBottomShit exception",
                t
            )
        }
        return true
    }

    /**
     * Required by showRetentionDialog, which returns without showing anything when it is null.
     */
    var scene: ChargeSceneEnum? = null

    /**
     * Decides whether the back key opens the retention dialog; checkShow assigns it only when
     * isShowRetention is true.
     */
    var shouldShowRetention: (() -> Boolean)? = null
    /**
     * Resolves the weak resultCallback; yields null once the referent is collected or if it was
     * never set.
     */
    val closeCallback get() = resultCallback?.get()

    /**
     * Gold balance at creation, compared later to detect a completed purchase; stays empty when
     * the profile has no gold balance.
     */
    private var cacheCoin = ""
    // The back-key check, held here for the sheet's life: resultCallback holds it only weakly.
    private lateinit var retentionCheck: () -> Boolean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before any purchase, so a different balance later means a recharge went through.
        AccountCenter.profile?.balances?.gold?.let {
            cacheCoin = it.balance
        }
        // A null provider counts as false; only a true answer shows the retention dialog, and that
        // answer is returned to the caller.
        retentionCheck = {
            val result = shouldShowRetention?.invoke() == true
            if (result) {
                showRetentionDialog()
            }
            result
        }
        resultCallback = WeakReference(retentionCheck)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDismiss?.invoke()
    }

    var sourcePage = ""

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        getSafeBinding().onSuccess {
            val binding = it as DialogRechargeFirstChargeBinding
            // Scoped to the view lifecycle, so the event collection stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // close once a third-party payment succeeds
                EventFlowHolder.eventSender
                    .filter { event -> event is MomentsEvent.TpPaySucceedEvent }
                    .map { event -> event as MomentsEvent.TpPaySucceedEvent }
                    .collectLatest {
                        isH5RechargeSucceed = true
                        dismiss()
                    }
            }
            // Lets the caller adjust the binding before the controller and child fragment are set
            // up.
            onBind?.invoke(this, binding)
            binding.contentLayout.setOnClickListener {
                dismiss()
            }
            val rechargeHelper = RechargePopupController()
            rechargeHelper.isSelecting = true
            rechargeHelper.popup = this
            rechargeHelper.rechargeInfo = rechargeInfo
            // With no recharge info there is nothing to offer, so the sheet closes; state is still
            // assigned below.
            if (rechargeHelper.rechargeInfo == null) {
                dismiss()
            } else {
                // First-charge path: taken only when the info carries a first product and
                // RechargeStore reports no first recharge yet; otherwise the controller chooses
                // via selectProduct(null).
                if (rechargeHelper.rechargeInfo!!.first != null
                    && !RechargeStore.hasFirstRecharge()
                ) {
                    rechargeHelper.isSelecting = true
                    rechargeHelper.selectedProduct = rechargeHelper.rechargeInfo!!.first
                    val fragmentManager = childFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    val fragment = RechargeFirstChargeFragment()
                    fragment.popupView = rechargeHelper.popup
                    fragment.dialogHelper = rechargeHelper
                    fragment.product = rechargeHelper.rechargeInfo!!.first!!
                    fragment.freeCode = rechargeHelper.rechargeInfo!!.routerUrl ?: ""
                    transaction.replace(
                        R.id.recharge_pop_container,
                        fragment,
                        RechargeFirstChargeFragment::class.java.simpleName
                    )
                    // Runs the transaction synchronously and does not throw if the fragment state
                    // is already saved.
                    transaction.commitNowAllowingStateLoss()
                } else {
                    rechargeHelper.selectProduct(null)
                }
            }
            // showRetentionDialog reads this controller for the selected product and the
            // isSelecting flag.
            this.state = rechargeHelper
        }
    }
    /**
     * Holds the caller's resultBlock passed in through checkShow.
     */
    var onResult: ((Boolean) -> Unit)? = null

    var onBind: ((RechargePopupView, DialogRechargeFirstChargeBinding) -> Unit)? = null

    var rechargeInfo: RechargeInfo? = null

    /**
     * Proceeds only if no third-party payment succeeded and the balance still equals the snapshot;
     * for example, with cacheCoin "100" and a current balance of "150", it logs and returns. It
     * then also needs scene, rechargeInfo, a live activity and isShowRetentionPop.
     */
    fun showRetentionDialog() {
        if (!isH5RechargeSucceed && cacheCoin == AccountCenter.profile?.balances?.gold?.balance) {
            val sc = scene ?: return
            val rInfo = rechargeInfo ?: return
            val context = activity
            if (context != null && rInfo.isShowRetentionPop) {
                val helper = state
                // Prefers the product the controller selected, falling back to the first listed
                // product.
                val related: RechargeInfo.Product = helper?.selectedProduct ?: rInfo.products[0]
                val dialog: BasePopupView = RechargeRetentionDialog(
                    context,
                    sc,
                    helper != null && helper.isSelecting,
                    related,
                    rInfo.routerUrl ?: "",
                    sourcePage
                ) { result: Any? -> dismiss() }
                val config = PopupInfo()
                config.dismissOnBackPressed = true
                config.autoDismiss = true
                config.hasShadowBg = true
                config.atView = null
                config.moveUpToKeyboard = true
                config.popupPosition = null
                config.hasStatusBar = true
                config.hasStatusBarShadow = false
                config.hasNavigationBar = true
                config.hasNavigationBar = true
                config.isClickThrough = false
                config.isTouchThrough = false
                config.isDestroyOnDismiss = false
                config.shadowBgColor = 0
                config.animationDuration = -1
                config.isDestroyOnDismiss = false
                config.dismissOnTouchOutside = true
                // screen width minus 33dp
                config.popupWidth = Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(33f)
                dialog.popupInfo = config
                dialog.show()
            }
            return
        }
        // Reached when retention is skipped because a payment succeeded or the balance changed.
        val newCoin = AccountCenter.profile?.balances?.gold?.balance
        AppLog.debug(
            "tag_account",
            "ignore showRetentionDialog isH5RechargeSucceed = $isH5RechargeSucceed cacheCoin = $cacheCoin newCoin = $newCoin"
        )
    }

    companion object {
        /**
         * One view model is shared by every checkShow call.
         */
        private val viewModel = RechargeViewModel()
        /**
         * Adapts showSourceDialog into resultBlock and leaves every other option at its default.
         */
        fun checkShow(context: Context, scope: LifecycleCoroutineScope, scene: ChargeSceneEnum, showSourceDialog: (Any?) -> Any?) =
            checkShow(context, scope, scene, resultBlock = { showSourceDialog(it) })

        fun checkShow(
            context: Context,
            scope: LifecycleCoroutineScope,
            scene: ChargeSceneEnum,
            packageId: String = "",
            isShowRetention: Boolean = false,
            callbacks: (() -> Boolean)? = null,
            callRechargeWaitBinder: ((RechargePopupView, DialogRechargeFirstChargeBinding) -> Unit)? = null,
            familyDialogAction: (() -> Unit)? = null,
            resultBlock: ((Boolean) -> Unit)? = null
        ) {
            if (scene.condition == 1) {   //跳转充值
                // Passes the scene and its from value to RechargeActivity, and no popup is shown.
                val intent = Intent(context, RechargeActivity::class.java)
                intent.putExtra("scene", scene)
                intent.putExtra("from", scene.from)
                context.startActivity(intent)
                return
            }
            val loadingDialog =
                if (scene.condition == 1) LoadingDialog.show(
                    context
                ) else null
            scope.launch(Dispatchers.IO) {
                viewModel.loadRechargeInfo { rechargeInfo: RechargeInfo? ->
                    loadingDialog?.dismiss()
                    // A null result or a context that is not a FragmentActivity ends the call
                    // silently with no popup.
                    val activity = context as? FragmentActivity
                    if (rechargeInfo == null || activity == null) {
                        return@loadRechargeInfo
                    }
                    // All fields are set before show, so onCreate and onViewCreated already see
                    // them.
                    val popup = RechargePopupView()
                    popup.rechargeInfo = rechargeInfo
                    popup.scene = scene
                    popup.sourcePage = packageId
                    popup.onBind = callRechargeWaitBinder
                    popup.onDismiss = familyDialogAction
                    popup.onResult = resultBlock
                    // Without this, shouldShowRetention stays null and the back-key check always
                    // returns false.
                    if (isShowRetention) {
                        popup.shouldShowRetention = callbacks
                    }
                    popup.show(activity.supportFragmentManager, RechargePopupView::class.java.simpleName)
                }
            }

        }
    }

    /**
     * Built in onViewCreated; null until then, and showRetentionDialog handles that null.
     */
    var state: RechargePopupController? = null
}
