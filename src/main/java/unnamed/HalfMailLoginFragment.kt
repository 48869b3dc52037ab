package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import app.util5.DrawableFactory

import os.social.android.R
import os.social.android.databinding.DialogHalfMailLoginFragmentBinding
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils

class HalfMailLoginFragment : BaseContainerSheetFragment<DialogHalfMailLoginFragmentBinding>() {

    /**
     * Starts as INPUT_EMAIL; HalfMailLoginCallback step 1 switches to VERIFY_CODE after a code is
     * sent.
     */
    enum class Mode {
        INPUT_EMAIL,
        VERIFY_CODE
    }

    companion object {

        const val TAG_INDEX = 0

        object Launcher {
            fun show(
                fragmentManager: FragmentManager?,
                factory: () -> HalfMailLoginFragment,
                config: BaseBottomSheetConfig?
            ) {
                BaseContainerSheetFragment.show(
                    fragmentManager ?: return,
                    factory,
                    tag = "HalfMailLoginFragment_half_sheet",
                    config = config
                )
            }
        }
    }

    /**
     * Created by HalfMailLoginCallback step 2 on resend; replaced, never run twice at once.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Set back to false on both send success and send error.
     */
    var isSendingCode = false
    var mode = Mode.INPUT_EMAIL
    var isFirstStep = true

    val gradientNormal: GradientDrawable = DrawableFactory.createGradient(
        ResourceUtils.parseColorSafe("#E86EFF"),
        DisplayUtils.dpToPx(44f).toFloat(),
        ResourceUtils.parseColorSafe("#241CFF"),
        0
    )
    /**
     * Same two colors as gradientNormal with a 4C alpha prefix in #AARRGGBB form.
     */
    val gradientFaded: GradientDrawable = DrawableFactory.createGradient(
        ResourceUtils.parseColorSafe("#4CE86EFF"),
        DisplayUtils.dpToPx(44f).toFloat(),
        ResourceUtils.parseColorSafe("#4C241CFF"),
        0
    )

    override fun getContainerView(): View? {
        return null
    }

    override fun getThemeRes(): Int {
        return R.style.BottomSheetDialogStyle2
    }

    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.HALF_MAIL_LOGIN
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogHalfMailLoginFragmentBinding {
        return DialogHalfMailLoginFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Cancel the resend countdown so it cannot tick into a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binding steps run in this order: button text and icon, then watchers and the click
        // listener, then setup step 3.
        withSafeBinding(HalfMailLoginCallback(this, 3))
        withSafeBinding(HalfMailLoginCallback(this, 0))
        withSafeBinding(HalfMailLoginSetup(this, 3))
    }
}
