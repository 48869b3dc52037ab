package os.social.android.finance.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import kotlinx.coroutines.launch
import os.social.android.finance.bean.LottieImageBean
import os.social.android.utils.loadCircleCropImages

/** Once the retention avatar animation is loaded, puts the avatars into its image layers and plays it. */
class RetentionAvatarListener(
    private val dialog: RechargeRetentionDialog,
    private val images: ArrayList<LottieImageBean>,
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition) {
        (dialog.context as FragmentActivity).lifecycleScope.launch {
            dialog.avatarAnimation?.loadCircleCropImages(images)
            dialog.avatarAnimation?.playAnimation()
        }
    }
}
