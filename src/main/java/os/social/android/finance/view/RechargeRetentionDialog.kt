/*
 * A centred retention popup for one recharge product and scene. Its recharge, free and close
 * buttons pass this dialog to RechargeRetentionCallback or RetentionDialogHandler along with an
 * action code. onCreate picks the first-recharge or the other layout stub and works out showBonus.
 * In the other layout it either requests relation data, which is observed through
 * RetentionDialogHandler(this, 2), or loads two avatars into the Lottie animation. The observer is
 * removed in onDismiss and added again in onShow, so one instance can be shown more than once.
 * onShow also reports an exposure event.
 */
package os.social.android.finance.view

import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks2.RechargeRetentionCallback
import app.callbacks2.RetentionDialogHandler
import app.callbacks2.StubInflateHandler
import ui.util2.setThrottledClickListener
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.finance.bean.LottieImageBean
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.profile.activity.FunctionObserver
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.loadCircleCropImages
import app.stats.StatsReporter

@Suppress("ViewConstructor")
class RechargeRetentionDialog(
    context: FragmentActivity,
    val scene: ChargeSceneEnum,
    private val isFirstRecharge: Boolean,
    val product: RechargeInfo.Product,
    private val freeTag: String,
    private val avatarUrl: String?,
    private val listener: (Any?) -> Any?,
) : CenterPopupView(context) {

    /**
     * Nullable, so the avatar loading in onCreate does nothing unless this has been assigned by
     * then.
     */
    internal var avatarAnimation: LottieAnimationView? = null
    var showBonus = false
    /**
     * Marked volatile so that a write made on one thread is seen on other threads.
     */
    @Volatile
    var animating = false
    private val viewModel = InviteRelationsViewModel()
    // The callbacks' names for the constructor values: first-recharge flag, free button route, dismiss callback.
    val firstCharge: Boolean get() = isFirstRecharge
    val freeLabel: String get() = freeTag
    val dismissBack: ((Any?) -> Any?)? get() = listener

    companion object {
        internal val boysAvatarPaths = arrayListOf(
            "lottie/retention/multi/boys_avatar/boys_0.png",
            "lottie/retention/multi/boys_avatar/boys_1.png",
            "lottie/retention/multi/boys_avatar/boys_2.png",
            "lottie/retention/multi/boys_avatar/boys_3.png",
        )
    }

    override fun getImplLayoutId(): Int =
        R.layout.dialog_recharge_retention

    override fun onCreate() {

        // Action code 0 is for the recharge button and 1 for the free button; the close button
        // uses RetentionDialogHandler code 1.
        requireViewById<View>(R.id.rechargeTV).setThrottledClickListener { RechargeRetentionCallback(this, 0)(it) }
        requireViewById<View>(R.id.freeTV).also {
            // With an empty freeTag the free button is hidden, though its click listener is still
            // set.
            if (freeTag.isEmpty()) {
                it.visibility = View.GONE
            }
        }.setThrottledClickListener { RechargeRetentionCallback(this, 1)(it) }
        requireViewById<View>(R.id.iv_close).setThrottledClickListener(RetentionDialogHandler(this, 1))
        requireViewById<TextView>(R.id.descriptionTV).also {
            if (isFirstRecharge) {
                // The bonus count is put into the text only for a first recharge; otherwise the
                // layout's own description is kept.
                it.text = String.format(ResourceUtils.getString2(R.string.fate_waits_for_no_one), product.bonuses)
            }
        }
        // True for the microom and family_chat_page sources, for the home banner and both
        // audio-room red-packet scenes, and for the passive scene only when avatarUrl is an empty
        // string (a null avatarUrl gives false).
        showBonus = (scene.from == "microom" || scene.from == "family_chat_page") ||
                (scene.equals(ChargeSceneEnum.SCENE_HOME_BANNER) ||
                        (scene.equals(ChargeSceneEnum.SCENE_OTHER_PASSIVE) && avatarUrl?.isEmpty() == true) ||
                        scene.equals(ChargeSceneEnum.SCENE_AUDIO_ROOM_RED_PACKET_ACTIVE) ||
                        scene.equals(ChargeSceneEnum.SCENE_AUDIO_ROOM_RED_PACKET_PASSIVE))
        if (isFirstRecharge) {
            requireViewById<ViewStub>(R.id.rechargeFirstVS).also {
                // The listener has to be set before inflate(), because it runs during inflation to
                // fill itemTV with the bonus count.
                it.setOnInflateListener { _, _ ->
                    requireViewById<TextView>(R.id.itemTV).also { tv ->
                        tv.text = "${product.bonuses}"
                    }
                }
            }.inflate()
        } else {
            requireViewById<ViewStub>(R.id.unRechargeVS).also {
                it.setOnInflateListener(StubInflateHandler(this, 0))
            }.inflate()
        }
        // Registered in onCreate, so on the first show the hasObservers check in onShow finds an
        // observer and adds no second one.
        viewModel.relations.observe(context as FragmentActivity, FunctionObserver(RetentionDialogHandler(this, 2)))
        if (!isFirstRecharge) {
            if (showBonus) {
                // Only the bonus path fetches relation data; its result reaches the dialog through
                // the observer set up above.
                viewModel.getRelationData(3, 0L)
            } else {

                // Pairs the current account's avatar and the passed avatarUrl with image ids
                // image_2 and image_3, each at 96x96.
                val dataList = arrayListOf<LottieImageBean>().also { images ->
                    images += LottieImageBean("image_2", AccountCenter.avatarUrl, imageSize = Size(96, 96))
                    images += LottieImageBean("image_3", avatarUrl, imageSize = Size(96, 96))
                }
                // Load the avatars into the animation once its composition is available
                avatarAnimation?.addLottieOnCompositionLoadedListener {
                    (context as FragmentActivity).lifecycleScope.launch {
                        // Runs in the activity's lifecycleScope, so the images are set before
                        // playAnimation starts, and the work ends with the activity.
                        avatarAnimation?.loadCircleCropImages(dataList)
                        avatarAnimation?.playAnimation()
                    }
                }
            }
        }
    }

    override fun onShow() {
        // onDismiss removes every observer, so showing the dialog again needs the observer to be
        // registered once more.
        if (!viewModel.relations.hasObservers()) {
            viewModel.relations.observe(context as FragmentActivity, FunctionObserver(RetentionDialogHandler(this, 2)))
        }
        // pop is 3 for a first recharge, 2 when showBonus is set, and 1 otherwise.
        val pop = if (isFirstRecharge) 3 else if (showBonus) 2 else 1
        StatsReporter.reportEvent(
            "retain_pop_exposure", mapOf(
                "from" to scene.from,
                "scene" to scene.scene,
                "pop" to pop,
                "value" to product.amount,
                "gear_type" to if (product.firstCharge) "1" else "0",
                "number_coins_gifted" to product.bonuses,
            )
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // Removes every observer this activity has on relations, including the one added in
        // onCreate or onShow.
        viewModel.relations.removeObservers(context as FragmentActivity)
    }
}
