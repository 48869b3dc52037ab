/*
 * Runs the family-creation screen: three view-model flows drive the create button's label, fee
 * badge, hint and enabled look, while name edits and taps are forwarded to the view model. A tap
 * fetches the balance and compares it with the fee from the cached family info, showing a
 * confirmation dialog or creating at once. The outcome arrives on createResultFlow, where success
 * notifies FamilyManager and closes the screen, and failure shows a toast. The cover Uri survives
 * recreation through the saved state, falling back to the launching intent, both under the key
 * "cover_uri".
 */
package os.social.android.family.activity

import os.social.android.utils.showCommonDialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import os.social.android.R
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityFamilyCreateBinding
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyCreateViewModel
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.request.error.ApiException
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.dpF

import app.family.callbacks.FamilyCreateCoverCallback
import app.util5.DrawableFactory
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.showView

class FamilyCreateActivity : BaseActivity<FamilyCreateViewModel, ActivityFamilyCreateBinding>() {
    override fun initView() {
        createObserver()
    }


    /**
     * Both gradients are built once per activity and swapped by the createEnabledFlow collector
     * rather than rebuilt on each change.
     */
    private val enabledBackground: GradientDrawable =
        DrawableFactory.createGradient(
            ColorHelper.parseColorOrZero("#ffeb6fff"),
            12f.dpF,
            ColorHelper.parseColorOrZero("#ff1c18ff"),
            0
        )

    private val disabledBackground: GradientDrawable =
        DrawableFactory.createGradient(
            ColorHelper.parseColorOrZero("#80e86eff"),
            12f.dpF,
            ColorHelper.parseColorOrZero("#80241cff"),
            0,
        )
    /**
     * Restored in initData and written back in onSaveInstanceState, so it must be a Parcelable Uri
     * to round-trip.
     */
    var coverUri: Uri? = null

    fun createObserver() {
        // If either the view model or the binding is missing, no flow is collected and the screen
        // never reacts to data.
        val vm = getViewModelOrNull() ?: return
        val vb = bindingOrNull ?: return


        lifecycleScope.launch {
            // collectLatest inside lifecycleScope keeps collecting until the activity is
            // destroyed.
            vm.familyInfoFlow.collectLatest { res ->
                if (res.status == MyFamilyInfoResponse.FamilyCreateStatus.UNABLE_CREATE.status && (res.consumeCoins?.toDoubleOrNull() ?: 0.0) > 0) {
                    vb.badgeGroup.showView()
                    vb.badgeTv.text = res.consumeCoins
                    vb.createTv.text = ResourceUtils.getString2(R.string.pay_and_create)
                } else {
                    vb.createTv.text = ResourceUtils.getString2(R.string.found)
                    vb.badgeGroup.hideSafely()
                }
                vb.createDescTv.text = res.createHint
            }
        }

        lifecycleScope.launch {
            // Every path of the fold dismisses the loading dialog before doing anything else.
            vm.createResultFlow.collectLatest { result ->
                result.fold(
                    onSuccess = {
                        loadingDialog?.dismiss()
                        FamilyManager.notifyJoinFamilyEvent()
                        finish()
                    }, onFailure = { e ->
                        loadingDialog?.dismiss()
                        when (e) {
                            is ApiException -> {
                                // 1001: insufficient balance
                                if (e.code == 1001) {
                                    RechargePopupView.checkShow(
                                        this@FamilyCreateActivity,
                                        lifecycleScope,
                                        ChargeSceneEnum.SCENE_FAMILY_CREATE,
                                        ""
                                    )
                                    // The toast is shown in addition to any popup that checkShow
                                    // decides to display.
                                    ToastUtils.show(getString(R.string.insufficient_balance))
                                } else {
                                    ToastUtils.show(ResourceUtils.getString2(R.string.creation_failed))
                                }
                            }

                            else -> {
                                ToastUtils.show(ResourceUtils.getString2(R.string.creation_failed))
                            }
                        }
                    }
                )

            }
        }

        lifecycleScope.launch {
            vm.createEnabledFlow.collectLatest { enabled ->
                vb.createTv.isEnabled = enabled
                // Enabled state and background are set together so the button's look always
                // matches whether it can be tapped.
                vb.createTv.background = if (enabled) enabledBackground else disabledBackground
            }
        }
    }

    override fun initListener() {
        val vm = getViewModelOrNull() ?: return
        val vb = bindingOrNull ?: return

        // Picker results go to FamilyCreateCoverCallback, which receives this activity, the view
        // model and the binding; the launcher is only started by the cover click below.
        val pickLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FamilyCreateCoverCallback(this,vm,vb))

        vb.coverIv.setThrottledClickListener { pickLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*")) }

        // The throttled listener limits repeated taps, each of which starts a coroutine that
        // fetches the balance.
        vb.createTv.setThrottledClickListener(action = {
            lifecycleScope.launch {
                val balance = vm.getBalance()
                // The dialog or direct creation must run on the main thread because both touch
                // views.
                withContext(Dispatchers.Main) {
                    confirmCreateFamily(balance, vm, this@FamilyCreateActivity)
                }
            }
        })

        vb.nameEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The raw, untrimmed text is pushed on every keystroke; createFamily trims
                // separately when it reads the field.
                vm.nameInput.value = s.toString()
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        val vm = getViewModelOrNull() ?: return
        val vb = bindingOrNull ?: return

        // 优先从 savedInstanceState 恢复，其次从 intent 读取
        coverUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "cover_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "cover_uri", Uri::class.java)

        StatusBarUtils.applyStatusBarHeight(vb.statusBar)
        // This request feeds familyInfoFlow, whose cached value confirmCreateFamily later reads
        // for the fee.
        vm.getMyFamilyInfo()

        // Both badge images are mirrored horizontally in right-to-left layouts so they point the
        // right way.
        vb.badgeBgIv.scaleX = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
        vb.badgeBottomIv.scaleX = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }

    override fun isFullScreen(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.activity_family_create
    }

    fun createFamily() {
        val vm = getViewModelOrNull() ?: return
        val vb = bindingOrNull ?: return
        val name = vb.nameEdt.text.toString().trim()
        // The name comes straight from the edit field at call time, not from vm.nameInput.
        vm.createFamily(name, vm.initialString)
    }


    // With enough balance the fee is confirmed in a dialog first; otherwise creation is attempted directly.
    fun confirmCreateFamily(
        balance: Double, vm: FamilyCreateViewModel, self: FamilyCreateActivity
    ) {
        // replayCache.firstOrNull() yields null before any family info has arrived, so the fee is
        // then treated as 0.0 and any non-negative balance takes the dialog path. Example: balance
        // 50 against a fee of "100" gives 50 < 100 and goes to the else branch.
        if (balance >= (vm.familyInfoFlow.replayCache.firstOrNull()?.consumeCoins?.toDoubleOrNull()
                ?: 0.0)
        ) {
            loadingDialog?.dismiss()

            val title = getString(R.string.prompt)
            // The dialog text shows the raw consumeCoins string, not the parsed number.
            val subtitle = ResourceUtils.getFormattedString(
                R.string.creating_a_family_will_incur_a_fee,
                vm.familyInfoFlow.replayCache.firstOrNull()?.consumeCoins ?: ""
            )

            // Confirming shows the loading dialog, then creates (MultiListener 9).
            showCommonDialog(self, title, subtitle, app.mine.MultiListener(self, 9),
                bg = ResourceUtils.getDrawable(R.drawable.family_btn_common_12))
        } else {
            // Creation is still attempted here, so the outcome depends on the result flow, where
            // code 1001 leads to the recharge popup.
            createFamily()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored when no cover is chosen, and initData then falls back to the intent
        // extra.
        coverUri?.let { outState.putParcelable("cover_uri", it) }
    }
}
