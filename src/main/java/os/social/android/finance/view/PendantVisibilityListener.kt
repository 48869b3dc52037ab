package os.social.android.finance.view

import os.social.android.ext.launchUIWithLifecycle
import os.social.android.ext.request
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.finance.viewmodel.RechargeViewModel.Companion.requestRechargeBanner
import os.social.android.request.data.home.BannerInfoList

class PendantVisibilityListener(
    private val pendant: BannerPendantView,
    private val viewModel: RechargeViewModel,
    private val needCheckScenePass: Boolean
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    // value must be a Boolean; null or any other type throws.
    if (value as Boolean) {
      // Audio-room pendants skip the bind request but still run the UI callback.
      if (!pendant.scene.equals(ChargeSceneEnum.SCENE_AUDIO_ROOM_PENDANT)) {
        viewModel.request(pendantBindRequest(viewModel, pendant), pendantSuccessUiCallback(viewModel, pendant,
            needCheckScenePass), {})
      }
      viewModel.launchUIWithLifecycle(pendantUiCallback())
    } else {
      BannerPendantView.storage
    }
    // Always returns Unit, whatever the visibility.
    return Unit
  }
}

/** Asks the server again for the pendant's banners of its scene. */
private fun pendantBindRequest(viewModel: RechargeViewModel, pendant: BannerPendantView): suspend () -> BannerInfoList =
    { viewModel.requestRechargeBanner(pendant.scene).data }

/** Shows the banners that came back on the pendant. */
private fun pendantSuccessUiCallback(viewModel: RechargeViewModel, pendant: BannerPendantView, isOnline: Boolean): (BannerInfoList?) -> Unit =
    { list -> if (list != null) pendant.bindData(list, isOnline, viewModel) }

/** Nothing more to do on the main thread once the request is under way. */
private fun pendantUiCallback(): suspend () -> Unit = {}

