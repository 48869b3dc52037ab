package os.social.android.finance.view

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.home.BannerInfoList

/**
 * The Ref holders are shared mutable boxes, so checkShow's writes to result, tagRef and limit are
 * seen by every holder.
 */
class ShowCheckListener(
    private val scopeRef: Ref.ObjectRef<*>,
    private val activity: AppCompatActivity,
    private val fragment: Fragment,
    private val result: Ref.ObjectRef<List<BannerInfo>?>,
    private val tagRef: Ref.ObjectRef<BannerInfo?>?,
    private val from: ChargeSceneEnum,
    private val scale: Int,
    private val limit: Ref.IntRef,
    private val viewModel: RechargeViewModel,
    private val handler: (Any?) -> Any
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    // value must be a BannerInfoList, or the cast throws.
    val bannerList = value as BannerInfoList
    (scopeRef.element as LifecycleCoroutineScope?)?.launch {
      BannerPendantView.checkShow(activity, fragment, bannerList, result, tagRef, from, scale, limit, viewModel, handler)
    }
    return Unit
  }
}
