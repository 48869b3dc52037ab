/*
 * Renders a chat card that introduces a new family member, with avatar, certification badge,
 * introduction text, voice signature button, welcome button and a wrapping row of tag chips. The
 * init block builds the drawables and wires the click listeners once. bind() then fills the views
 * for each item and stores userItem and profile, which those listeners read later. Playback state
 * lives in voicePlaying and voiceTimer. toggleVoiceSign starts playback, and resetVoiceSign clears
 * it when the clip completes, on a second tap, on rebind and on detach. The nested adapter turns
 * (drawable id, text) pairs into pill-shaped TextViews.
 */
package os.social.android.family.view

import android.content.Context
import os.social.android.utils.AssetsUtil
import android.os.CountDownTimer
import app.util5.ImageLoader
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import os.social.android.profile.activity.ProfileActivity
import os.social.android.utils.ResourceUtils
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import family.chat.item.FamilyChatListener
import app.family.chat.FamilyChatItem
import com.google.android.flexbox.FlexboxLayoutManager
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.FamilyViewChatItemNewUserBinding
import os.social.android.family.domain.FamilyConfigManager
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.ColorHelper
import os.social.android.utils.MediaManager
import os.social.android.utils.dpToPx
import os.social.android.utils.setStartDrawable
import os.social.android.widget.SpaceItemDecoration
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import app.util5.DrawableFactory

class FamilyChatItemNewUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_FLAG
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in init after the layout is inflated with this view as its root, so bind(this) can
     * find the child views.
     */
    val binding: FamilyViewChatItemNewUserBinding

    var listener: FamilyChatListener? = null
    /**
     * Set by bind() and read only by the click listeners, so a tap acts on the most recently bound
     * item.
     */
    var userItem: FamilyChatItem? = null
    /**
     * Null when bind() got no profile, which makes the welcome and card taps do nothing.
     */
    var profile: AccountProfile? = null
    /**
     * Counts down the seconds on the voice button while a clip plays; cancelled by resetVoiceSign
     * and bind().
     */
    var voiceTimer: CountDownTimer? = null
    /**
     * True from the start of playback until resetVoiceSign runs; it decides whether a tap stops or
     * starts the clip.
     */
    var voicePlaying: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.family_view_chat_item_new_user, this)
        binding = FamilyViewChatItemNewUserBinding.bind(this)
        // Only the outline is drawn: a fill of color 0 (fully transparent), a 12dp corner radius
        // and a 1dp stroke.
        binding.userBgStroke.background = DrawableFactory.createSolidWithStroke(
            0, 12.dpToPx().toFloat(), ColorHelper.getColor(R.color.Navy003), 1.dpToPx()
        )
        binding.tagRv.addItemDecoration(
            SpaceItemDecoration(
                2.dpToPx(), 4.dpToPx()
            )
        )
        // With no item animator, a fixed size and no overscroll glow, the tag list acts as a
        // static block inside the card.
        binding.tagRv.itemAnimator = null
        binding.tagRv.setHasFixedSize(true)
        binding.tagRv.overScrollMode = View.OVER_SCROLL_NEVER
        // With ROW direction and WRAP, tags flow left to right and continue on a new line when the
        // row is full.
        val flexLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.tagRv.layoutManager = flexLayoutManager
        binding.realTv.background = GradientDrawable().apply {
            setColor(ColorHelper.getColor(R.color.Black_50))
            // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left. Only the two left corners get 20dp, so the badge looks like a tab on
            // the right edge.
            cornerRadii = floatArrayOf(
                20f.dpToPx().toFloat(), 20f.dpToPx().toFloat(), 0f, 0f, 0f, 0f, 20f.dpToPx().toFloat(), 20f.dpToPx().toFloat()
            )
        }
        binding.voiceSignTv.background = GradientDrawable().apply {
            setColor(ColorHelper.getColor(R.color.Black_50))
            cornerRadii = floatArrayOf(
                20f.dpToPx().toFloat(), 20f.dpToPx().toFloat(), 0f, 0f, 0f, 0f, 20f.dpToPx().toFloat(), 20f.dpToPx().toFloat()
            )
        }
        // Limit the card to 72% of the screen width.
        binding.userBg.post {
            // Runs inside post() so that the card has been measured. On a 1080 px screen the limit
            // is 777.6, and the width is clamped to 777.
            val maxWidth = ResourceUtils.getScreenWidth() * 0.72f
            if (binding.userBg.width > maxWidth) {
                binding.userBg.layoutParams = binding.userBg.layoutParams.apply { width = maxWidth.toInt() }
            }
        }
        binding.voiceSignTv.setThrottledClickListener { toggleVoiceSign() }
        binding.welcomeTv.setThrottledClickListener {
            // A welcome tap needs both the bound item and its profile; otherwise it is ignored.
            val item = userItem ?: return@setThrottledClickListener
            profile?.let { listener?.onProfileAction(item, it) }
        }
        binding.userBg.setThrottledClickListener {
            // Opens the profile of the bound user; nothing happens if the profile or its user id
            // is missing.
            profile?.profile?.userId?.let { ProfileActivity.launchWithSource(context, it, "") }
        }
    }

    /**
     * A tap while playing resets the sign; otherwise the voice sign plays with a countdown on the
     * button, one second longer than the clip (5 s gives 6000 ms).
     */
    private fun toggleVoiceSign() {
        if (voicePlaying) {
            resetVoiceSign()
            return
        }
        // Cancels any timer left from an earlier run before a new one replaces it.
        voiceTimer?.cancel()
        // Without a voice signature this returns before the icon or voicePlaying change, so the
        // button stays in its idle state.
        val voiceInfo = profile?.profile?.signVoice ?: return
        binding.voiceSignTv.setStartDrawable(R.drawable.family_ic_voice_sign_pause)
        voicePlaying = true
        // When playback completes, the completion callback runs resetVoiceSign, which restores the
        // label and icon.
        MediaManager.playUrl(voiceInfo.url) { resetVoiceSign() }
        voiceTimer = object : CountDownTimer((voiceInfo.sec + 1) * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 5999 ms remaining shows as "5s".
                binding.voiceSignTv.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() = Unit
        }.start()
    }

    /**
     * Stops MediaManager's playback whatever clip it is playing, then puts the button back to its
     * idle label and icon.
     */
    fun resetVoiceSign() {
        voicePlaying = false
        MediaManager.stopAndRewind()
        if (voiceTimer != null) {
            voiceTimer!!.cancel()
        }
        // Restores the full clip length as the label, or "0s" when there is no profile.
        val sec = profile?.profile?.signVoice?.sec ?: 0
        binding.voiceSignTv.text = "${sec}s"
        binding.voiceSignTv.setStartDrawable(R.drawable.family_ic_voice_sign)
    }

    fun bind(item: FamilyChatItem, accountProfile: AccountProfile?, isSelf: Boolean) {
        // A recycled view may still be playing the previous member's clip, so that clip is stopped
        // before the new data arrives.
        if (voicePlaying) resetVoiceSign()
        if (voiceTimer != null) {
            voiceTimer!!.cancel()
        }
        userItem = item
        profile = accountProfile
        // The fields are updated before this return, so with a null profile the listeners see null
        // and do nothing, while the views are left unchanged.
        if (accountProfile == null) {
            return
        }
        binding.realTv.setVisibleIf(accountProfile.profile.labels.isRealCertification)
        ImageLoader.loadImageWithFallback(binding.userAvatarIV, accountProfile.profile.avatar.url, null)
        binding.introductionTv.setVisibleIf(accountProfile.profile.introduction.isNotEmpty())
        binding.introductionTv.text = accountProfile.profile.introduction
        // The button appears only when the clip has a positive length and a non-empty URL.
        binding.voiceSignTv.setVisibleIf(accountProfile.profile.signVoice.sec > 0 && accountProfile.profile.signVoice.url.isNotEmpty())
        binding.voiceSignTv.text = "${accountProfile.profile.signVoice.sec}s"
        // The welcome button is disabled only when the message's extra map holds "true" under this
        // key. A missing map or key leaves it enabled.
        binding.welcomeTv.isEnabled =
            item.message.extraMap?.get("family_chat_welcome_state") != "true"
        binding.tagSend.setVisibleIf(isSelf)
        binding.tagReceive.setVisibleIf(!isSelf)
        // A new adapter is built on every bind, so no tag list carries over from a recycled row.
        val adapter = FamilyChatNewUserProfileAdapter()
        // Tags appear in this order: country, distance, height, career. Each is added only when
        // its value is present. For example, a height of 170 becomes "170cm" with the height icon.
        // The country tag uses 0 as its drawable id, and its text combines the region flag and
        // name.
        val list = buildList<Pair<Int, String>> {
            AssetsUtil.loadCallingCodes()?.let { list ->
                list.firstOrNull { it.regionCode == accountProfile.profile.countryCode }
                    ?.let { item ->
                        add(0 to "${item.regionFlag} ${item.regionName}")
                    }
            }
            accountProfile.distance.takeIf { it.isNotEmpty() }
                ?.let { distance ->
                    add(R.drawable.family_ic_chat_new_user_location to distance)
                }
            accountProfile.profile.height.takeIf { it > 0 }?.let { height ->
                add(R.drawable.family_ic_chat_new_user_height to "${height}cm")
            }
            accountProfile.profile.career.takeIf { it.isNotEmpty() }?.let { carrier ->
                add(R.drawable.family_ic_chat_new_user_profession to carrier)
            }
        }
        adapter.setList(list)
        binding.tagRv.adapter = adapter
    }

    /**
     * Stops playback when the card leaves the window, so the clip does not keep running for a row
     * that has been scrolled away.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (voicePlaying) {
            resetVoiceSign()
        }
    }

    fun setWelcomeButtonVisible(visible: Boolean) {
        binding.welcomeTv.setVisibleIf(visible)
    }

    /**
     * Passes 0 as the layout id and builds each chip in code through onCreateDefViewHolder.
     */
    class FamilyChatNewUserProfileAdapter :
        CommonAdapterHelper<Pair<Int, String>, BaseViewHolder>(0, null) {
        override fun onCreateDefViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolder {
            var view = TextView(parent.context).apply {
                setTextColor(Color.BLACK);
                textSize = 10f;
                background = DrawableFactory.createSolidWithStroke(
                    Color.WHITE, 20.dpToPx().toFloat(), ColorHelper.getColor(R.color.Gray250), 1.dpToPx()
                )
                setPadding(6f.dpToPx(), 4f.dpToPx(), 6f.dpToPx(), 4f.dpToPx())
                compoundDrawablePadding = 4f.dpToPx()
                typeface = Typeface.DEFAULT_BOLD
            }
            return BaseViewHolder(view)
        }

        override fun convert(
            holder: BaseViewHolder, item: Pair<Int, String>
        ) {
            val drawableId = item.first
            val info = item.second

            // Item views come from onCreateDefViewHolder, which builds a TextView for each one.
            val view = holder.itemView as TextView
            view.text = info

            view.setStartDrawable(drawableId)
        }
    }
}
