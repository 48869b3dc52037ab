/*
 * Renders one gift broadcast banner. setActionBean stores the bean and fills in the sender avatar
 * and name, the gift icon, the combo number, and either a single-recipient line or a strip of
 * recipient avatars. refresh later picks a Lottie background from the combo level and plays it.
 * The stored bean is the state these calls share, so refresh does nothing until a bean has been
 * set. Recipient avatars come from the nested MultiReceiversAvatarAdapter, which is installed on
 * the RecyclerView during construction and refilled on each multi-recipient bind.
 */
package os.social.android.cylara.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.combo.ComboNumber
import app.util5.loadImageWithFallback
import app.log.AppLog
import ui.util2.hideView
import ui.util2.setVisibleIf
import ui.util2.showView
import os.social.android.account.AccountCenter
import os.social.android.R
import os.social.android.databinding.CylaRaLayoutGiftBroadcastBinding
import os.social.android.giftknapsack.view.BaseBroadcastBean
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.dpToPx
import os.social.android.utils.getFormattedString
import os.social.android.utils.ResourceUtils.getString2
import os.social.android.utils.loadCircleImage
import os.social.android.utils.loadImageSimple

class CylaRaGiftBroadcastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCylaRaGiftBroadcastView(context, attrs, defStyleAttr) {
    /**
     * Kept even when the bean is not drawn, so getActionBean returns whatever was last passed in.
     */
    private var broadcast: BaseBroadcastBean? = null
    private val binding =
        CylaRaLayoutGiftBroadcastBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Any exception from setting up the list is dropped. The safe cast in setGiftBroadcast
        // then finds no adapter and skips filling avatars.
        runCatching {
            binding.receiversRv.apply {
                itemAnimator = null
                setHasFixedSize(true)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        // A negative right offset of 8dp pulls each following avatar left, so the
                        // 16dp avatars overlap by half and form a stack.
                        outRect.right = dpToPx(-8f)
                    }
                })
                layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                adapter = MultiReceiversAvatarAdapter()
            }
        }
    }

    /**
     * One instance is reused for every bind, so prefix and number are always set before it is handed to numberGBNV.
     */
    private val numberData = ComboNumber(1, dpToPx(20f), dpToPx(30f))

    @SuppressLint("SetTextI18n")
    private fun setGiftBroadcast(bean: BaseBroadcastBean?) {
        // The bean is stored before any check. A null or unrenderable bean therefore still
        // replaces the previous one for getActionBean and refresh, while the views keep their
        // earlier content.
        this.broadcast = bean
        if (bean == null) return

        // Only GiftBroadcast carries receivers. Any other subtype gives a count of 0 and returns
        // at the check below without touching the views.
        val receivers =
            if (bean is BaseBroadcastBean.GiftBroadcast) bean.receivers else null
        val gift = bean.getNormalBroadcastGiftInfo() ?: return
        val receiversCount = receivers?.count() ?: 0
        if (receiversCount <= 0) return

        val multi = receiversCount > 1
        with(binding) {
            val sender = gift.sender
            backgroundIV.loadCircleImage(sender?.avatar)
            infoTV.text = sender?.nickname
            giftIV.loadImageSimple(gift.icon)

            val localComboNumber = gift.localComboNumber
            val orgComboNumber = gift.number
            // Both branches show localComboNumber in numberGBNV and differ only in prefix and the
            // x-count label. With gift.number 1 and localComboNumber 3, tvNumber reads "x1" and
            // numberData gets prefix 1 and data 3. With equal values, tvNumber is hidden and
            // prefix is 0.
            if (localComboNumber > orgComboNumber) {
                tvNumber.showView()
                tvNumber.text = "x${gift.number}"
                numberData.prefix = 1
                numberData.data = gift.localComboNumber
                numberGBNV.number = numberData
                numberGBNV.showView()
            } else {
                tvNumber.hideView()
                numberGBNV.showView()
                numberData.prefix = 0
                numberData.data = gift.localComboNumber
                numberGBNV.number = numberData
            }

            if (multi) {
                // With several recipients the name slot holds the sent-to text with no name; the
                // avatar strip and count below show the recipients instead.
                nicknameTV.text = getFormattedString(R.string.im_session_sent_to, "")
                val adapter = receiversRv.adapter as? MultiReceiversAvatarAdapter
                // At most four avatars are listed, but the label shows the full count: 6 receivers
                // give four avatars and "+6".
                adapter?.setList(receivers?.take(4))
                receiversNumber.text = "+${receiversCount}"
            } else {
                val firstReceiver = receivers?.getOrNull(0)
                firstReceiver?.let {
                    // When the single recipient is the logged-in user, a dedicated string replaces
                    // the formatted sent-to name.
                    nicknameTV.text = if (AccountCenter.userId == it.userId) {
                        getString2(R.string.room_public_send)
                    } else {
                        getFormattedString(R.string.im_session_sent_to, it.nickname)
                    }
                }
            }

            // The avatar strip and count are visible only for multi-recipient broadcasts.
            receiversGroup.setVisibleIf(multi)
        }
    }

    override fun getActionBean(): BaseBroadcastBean? {
        return broadcast
    }

    override fun setActionBean(bean: BaseBroadcastBean) {
        setGiftBroadcast(bean)
    }

    override fun refresh() {
        runCatching {
            val broadcast = broadcast ?: return@runCatching
            val gift = broadcast.getNormalBroadcastGiftInfo() ?: return@runCatching
            // The level is looked up from the current localComboNumber each time refresh runs, not
            // at bind time.
            val badgeRes = ConfigCenter.getGiftChannelBg(gift.localComboNumber)
            // Levels 1..3 have their own animation; higher levels reuse type3, lower ones type1
            val lottieJson = when {
                badgeRes in 1..3 -> "lottie/cylara/gift/broadcast/type$badgeRes/data.json"
                badgeRes > 3 -> "lottie/cylara/gift/broadcast/type3/data.json"
                else -> "lottie/cylara/gift/broadcast/type1/data.json"
            }
            // The images folder follows the same mapping as the JSON path, so both come from one
            // animation. For example, level 5 gives type3/data.json and type3/images.
            val lottieImages = when {
                badgeRes in 1..3 -> "lottie/cylara/gift/broadcast/type$badgeRes/images"
                badgeRes > 3 -> "lottie/cylara/gift/broadcast/type3/images"
                else -> "lottie/cylara/gift/broadcast/type1/images"
            }
            binding.backgroundLAV.apply {
                this.setAnimation(lottieJson)
                imageAssetsFolder = lottieImages
                playAnimation()
            }
        }.onFailure {
            // Errors are logged and not rethrown, so refresh never throws to its caller.
            AppLog.errorWithThrowable("tag_gift_combo", "play audio room gift channel error", it)
        }
    }

    /**
     * Item views are built in code by onCreateDefViewHolder below.
     */
    class MultiReceiversAvatarAdapter : CommonAdapterHelper<UserInfo, BaseViewHolder>(0, null) {
        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            // Items are the ImageViews built in onCreateDefViewHolder; any other item view is left
            // unbound.
            val iv = holder.itemView as? ImageView
            if (iv != null) {
                iv.loadImageWithFallback(item.avatar, null)
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val iv = ShapeableImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // A 16dp square with an 8dp corner radius becomes a circle, and the 1dp padding
                // keeps the image inside the 1dp white stroke.
                layoutParams = ConstraintLayout.LayoutParams(dpToPx(16f), dpToPx(16f))
                clipToOutline = true
                setPadding(dpToPx(1f), dpToPx(1f), dpToPx(1f), dpToPx(1f))
                shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, dpToPx(16f) / 2f).build()
                strokeColor = ColorStateList.valueOf(Color.WHITE)
                strokeWidth = dpToPx(1f).toFloat()
            }
            return BaseViewHolder(iv)
        }
    }
}
