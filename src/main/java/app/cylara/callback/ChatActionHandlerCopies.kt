/*
 * Kind 0 flies a gift drawable from a starting view on the room screen toward the tips layout. It
 * picks the start view from a seat index, derives translation offsets from that view's window
 * position, and scatters 50 hidden copies into the spread layout when there are three or more
 * receivers. It then either runs one `FlyGiftAnimation` directly or starts one staggered
 * `AnimatorSet` per item, each registered in `activeGiftIds` and ended by an
 * `AnimatorEndListener`. Any other kind does nothing, and every call returns `Unit`.
 */
package app.cylara.callback

// Kind 0 of ChatActionHandler (gift drawable flown into tipsLayout): the binding has no tipsLayout,
// DisplayUtils no dp2px and tasks.ViewPostTask exists nowhere. Nothing in the app builds ChatActionHandler
// with kind 0, so this stays in the exclusion file.

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback.LanguageDetector
import app.chat3.ItemWrapper
import chat.ChatItem
import app.chat.ui.ClickActionLambda
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref
import kotlin.math.min
import com.google.mlkit.nl.languageid.LanguageIdentification
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.adapter.CylaRaChatMessageTextViewHolder
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.databinding.CylaRaItemChatTextBinding
import os.social.android.databinding.ChatItemMessageFreeCardBinding
import os.social.android.family.adapter.FamilyChatAdapter
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.RichTextHelper
import tasks.ViewPostTask
import os.social.android.utils.StringUtils
import ui.util2.setThrottledClickListener
import app.family2.VoiceMessagePlayer

/**
 * `arg1` is the room activity, `arg2` a list handed to `FlyGiftAnimation`, `arg3` an `IntRef`
 * holding the start seat index and `arg4` the `GiftInfo`; `p1` must be the loaded `Drawable`.
 */
class ChatActionHandlerCopy(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val drawable = p1 as Drawable
                // Read at call time, so the index is whatever the `IntRef` holds when the drawable
                // arrives.
                val fromIndex = (arg3 as Ref.IntRef).element
                val activity = arg1 as CylaRaActivity
                val giftInfo = arg4 as GiftInfo
                val count = giftInfo.number
                // Capped at 25. For example, 4 receivers × 10 = 40 becomes 25, and 2 × 2 = 4 stays
                // 4. An empty receiver list gives 0, which takes the single-animation path below.
                val totalCount = min(giftInfo.receivers.size * count, 25)
                val binding = activity.binding
                binding.giftVisualFL.visibility = View.VISIBLE
                // 起点：超出麦位数量时用 emojiIV，否则取对应麦位的 micIV，取不到时用 giftIV
                val fromView1: View =
                    if (fromIndex >= activity.micAdapter.itemCount) binding.emojiIV else if (fromIndex >= 0) {
                        // A holder is found only if the row at that position is currently laid
                        // out; a null `recyclerView` or holder falls through to `giftIV`.
                        val recyclerView = activity.micAdapter.recyclerView
                        val micHolder =
                            recyclerView?.findViewHolderForLayoutPosition(fromIndex) as BaseViewHolder?
                        val viewOrNull: View? = micHolder?.getViewOrNull(R.id.micIV)
                        viewOrNull ?: binding.giftIV
                    } else binding.giftIV
                // `getLocationInWindow` fills `location` with the view's x and y in window
                // coordinates.
                val location = IntArray(2)
                fromView1.getLocationInWindow(location)
                val toAvatarLayout = binding.tipsLayout
                // The `width / 2` terms are integer division. For example, a 400 px tips layout
                // and a 40 px view at x = 100 give 200 − 100 − 20 = 80.
                val toX = toAvatarLayout.width / 2f - location[0] - fromView1.width / 2
                val toY = toAvatarLayout.height / 2f - location[1] - fromView1.height / 2
                val receiverCount = giftInfo.receivers.size
                // Built once: it runs directly on the small path and is shared by every
                // `AnimatorEndListener` on the large path.
                val anim = FlyGiftAnimation(
                    activity,
                    arg2 as ArrayList<*>,
                    drawable,
                    fromView1,
                    toY,
                    location,
                    toX,
                    binding
                )
                // Runs in addition to, not instead of, the flight animation below.
                if (receiverCount >= 3) {
                    for (k in 0 until 50) {
                        val hostActivity = activity.hostActivity
                        val spreadLayout = activity.binding.giftSpreadFL
                        val spreadImage = ImageView(hostActivity)
                        spreadImage.setImageDrawable(drawable)
                        val sizePx = DisplayUtils.dp2px(40)
                        spreadImage.layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
                        // Each spread image starts fully transparent and is added before its task
                        // is posted, so the task always finds it attached to `spreadLayout`.
                        spreadImage.alpha = 0f
                        spreadLayout.addView(spreadImage)
                        spreadLayout.post(ViewPostTask(3, spreadLayout, spreadImage))
                    }
                }
                // For example, 1 receiver × 5 = 5 makes a single `FlyGiftAnimation` call and
                // creates no `AnimatorSet`.
                if (totalCount < 6) {
                    anim.invoke()
                } else {
                    for (i in 0 until totalCount) {
                        val animatorSet = AnimatorSet()
                        val animationImage = activity.addFlyingImage(fromView1, drawable)
                        // Only the first image is raised, so it draws above sibling images that
                        // have a lower Z.
                        if (i == 0) {
                            animationImage.translationZ = 10f
                        }
                        // Every listener receives its own index and the same total and `anim`
                        // instance.
                        val animatorEndListener =
                            AnimatorEndListener(activity, animatorSet, i, totalCount, anim)
                        animatorSet.addListener(animatorEndListener)
                        // The set is recorded before it starts, so the activity holds every set
                        // that is running or delayed.
                        activity.activeGiftIds.add(animatorSet)
                        val moveYAnimator = ObjectAnimator.ofFloat(
                            animationImage,
                            View.TRANSLATION_Y,
                            toY
                        )
                        animatorSet.playTogether(
                            ObjectAnimator.ofFloat(animationImage, View.TRANSLATION_X, toX),
                            moveYAnimator
                        )
                        animatorSet.duration = 600L
                        // Staggered by 80 ms per item. With 25 items, the last set starts at 1920
                        // ms and ends at 2520 ms, given the 600 ms duration.
                        animatorSet.startDelay = (i * 80).toLong()
                        animatorSet.start()
                    }
                }
            }
        }
        // Every kind, including 0, returns `Unit`.
        return Unit
    }
}
