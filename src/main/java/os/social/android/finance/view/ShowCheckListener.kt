/*
 * The work runs in a coroutine on the given scope, and nothing happens when scope is null. It
 * first checks whether the host is gone. Then, for a non-empty banner list, it shows and binds a
 * pendant and passes the view to success. For a null or empty list, it clears the pendant stored
 * under viewIndex. groupView and lifecycle must be non-null whenever the list has banners, or the
 * !! throws.
 */
package os.social.android.finance.view

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.request.data.home.BannerInfoList

/**
 * BannerPendantView.checkShow's answer to the banner request: with banners, the pendant is shown in the
 * host's group and bound; without, any pendant already shown for this host is removed.
 */
class ShowCheckListener(
    private val scope: CoroutineScope?,
    private val activity: AppCompatActivity?,
    private val fragment: Fragment?,
    private val groupView: ViewGroup?,
    private val lifecycle: Lifecycle?,
    private val scene: ChargeSceneEnum,
    private val bottomMargin: Int,
    private val viewIndex: Int,
    private val viewModel: RechargeViewModel,
    private val success: ((BannerPendantView) -> Unit)?
) : (BannerInfoList?) -> Unit {
  override fun invoke(list: BannerInfoList?) {
    scope?.launch {
      // Skips all work when the activity is finishing or destroyed, and a null activity does not
      // stop it.
      if (activity?.isFinishing == true || activity?.isDestroyed == true) return@launch
      if (fragment?.isDetached == true) return@launch
      if (list != null && list.list.isNotEmpty()) {
          // The pendant is bound as not online (false), whatever needCheckScenePass the pendant
          // listener may use.
          val view = BannerPendantView.show(groupView!!, lifecycle!!, scene, bottomMargin, viewIndex, viewModel, null)
          view.bindData (list, false, viewModel)
          success?.invoke(view)

      } else {
          // Removes the map entry before detaching the view, so later lookups by viewIndex find no
          // pendant.
          BannerPendantView.pendantViews[viewIndex]?.let {
              BannerPendantView.pendantViews.remove(viewIndex)
              it.removeFromParent()
          }
      }
    }
  }
}
