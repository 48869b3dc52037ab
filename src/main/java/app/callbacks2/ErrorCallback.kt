/*
 * Handles results that come back to several screens, picking the branch by `type` and casting
 * `owner` and `p1` to the classes that branch expects. Type 0 handles a failed recharge in
 * `RechargeRetentionDialog`: it stops the animation, may show a message or a feedback popup, and
 * always reports a stats event. Types 1 and 2 apply a wear result to the avatar frame and vehicle
 * screens. Any other type moves a music item to the top of the local list. A `type` paired with
 * the wrong owner or value throws `ClassCastException`.
 */
package app.callbacks2

import androidx.lifecycle.LifecycleOwner
import app.stats.StatsReporter
import os.sdk.common.APException
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.fragment.LocalMusicListFragment
import os.social.android.databinding.FragmentCylaRaMusicListBinding
import os.social.android.finance.view.RechargeFeedbackPopupView
import os.social.android.finance.view.RechargeRetentionDialog
import os.social.android.rtc.CylaRaCenter
import os.social.android.setting.fragment.AvatarFrameFragment
import os.social.android.setting.fragment.VehicleFragment
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * `index` means different things per branch: the "pop" stats value for type 0, the item position
 * for types 1 and 2, and the adapter position otherwise.
 */
class ErrorCallback(val owner: LifecycleOwner, val index: Int, val type: Int) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val b = index
                val e = p1 as Throwable
                owner as RechargeRetentionDialog
                owner.animating = false

                val apException = e as? APException
                // An `APException` with `errorCode2` -300003 gets no user message. A positive code
                // shows a toast. Anything else opens the feedback popup. For example, an
                // `APException` with code 5 and a blank message toasts the fallback string, while
                // a plain `IOException` has no code, so it is treated as 0 and gets the popup.
                if (apException == null || apException.errorCode2 != -300003) {
                    if ((apException?.errorCode2 ?: 0) > 0) {
                        var message = e.message
                        if (message.isNullOrBlank()) {
                            message = ResourceUtils.getString2(R.string.payment_failed_please_try_again)
                        }
                        ToastUtils.show(message)
                    } else {
                        RechargeFeedbackPopupView.Launcher.show(owner.context, owner.product, owner.scene)
                    }
                }

                // Reported for every failure, including -300003. A result code of "2" marks
                // failure; the success path in `ResultCallback` sends "1".
                StatsReporter.reportEvent(
                    "recharge_retention_pop_results",
                    mutableMapOf(
                        "from" to owner.scene.from,
                        "scene" to owner.scene.scene,
                        "pop" to b,
                        "trigger_condition" to owner.scene.condition.toString(),
                        "value" to owner.product.amount,
                        "recharge_result_code" to "2",
                        "gear_type" to if (owner.product.firstCharge) "1" else "0",
                        "number_coins_gifted" to owner.product.bonuses
                    ).apply {
                        // Replaces the `Int` put under "pop" when the map was built with its
                        // string form.
                        put("pop", b.toString())
                        if (e is APException) {
                            // The order id is read from `localeMessage`, and is blank when that is
                            // null.
                            put("recharge_order_id", e.localeMessage ?: "")
                            put("recharge_error_code", e.errorCode2.toString())
                            put("recharge_message", e.message)
                        }
                    }
                )
            }
            1 -> {
                val wear = p1 as Boolean
                val index2 = index
                owner as AvatarFrameFragment
                // The item takes the state given by `p1`. True confirms with a toast; false
                // reloads the frames from the view model.
                owner.updateOutfitState(index2, wear, true)
                if (wear) {
                    ToastUtils.show(owner.getString(R.string.successfully_worn))
                } else {
                    owner.viewModel.loadAvatarFrame()
                }
            }
            2 -> {
                val wear = p1 as Boolean
                val index2 = index
                owner as VehicleFragment
                owner.updateWearButton(index2, wear, true)
                if (wear) {
                    ToastUtils.show(owner.getString(R.string.successfully_worn))
                } else {
                    owner.viewModel.loadVehicle()
                }
            }
            else -> {
                val music = p1 as MusicEntity
                val adapter = owner as LocalMusicListFragment
                // The item is removed and reinserted at 0, then reported to the adapter as moved,
                // so data and views stay in step. For example, with index 3 the item goes to the
                // top and items 0–2 shift down by one.
                adapter.musicAdapter.data.removeAt(index)
                adapter.musicAdapter.data.add(0, music)
                adapter.musicAdapter.notifyItemMoved(index, 0)
                // The reordered adapter list becomes the playlist, so play order follows the new
                // display order.
                CylaRaCenter.playlist = adapter.musicAdapter.data as MutableList<MusicEntity>
                (adapter.dataBinding as FragmentCylaRaMusicListBinding).musicList.scrollBy(0, 0)
            }
        }
    }
}
