/*
 * Binds a standard mic seat for a PK room. Each bind first points the inherited view fields at
 * this holder's views, then delegates to bindMicInfo or bindMicPayloads, which work through those
 * fields. After that it sets the seat's team background. A full bind applies it from
 * item.firstPositionTeam. A payload bind applies it only at position 0, from PkMicBgChange
 * payloads.
 */
package app.cylara.mic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH.BinderVBHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.databinding.LayoutCylaRaMicBinding
import os.social.android.request.data.cylara.CylaRaInfo.MicInfo
import os.social.android.request.data.cylara.CylaRaPayload.PkMicBgChange
import ui.util2.hideSafely
import ui.util2.showView

class PkMicBinder : CylaRaMicBinder() {

    /**
     * NONE_TEAM hides the background and RED_TEAM gets the red image. Any other value, including
     * unknown team numbers, falls through to blue.
     */
    private fun BinderVBHolder.setPkTeamBackground(pkTeam: Int) {
        val binding = vb as LayoutCylaRaMicBinding
        if (pkTeam == CylaRaPkTeam.NONE_TEAM.team) {
            binding.micBackgroundImage.hideSafely()
            return
        }
        binding.micBackgroundImage.showView()
        val resId = when (pkTeam) {
            CylaRaPkTeam.RED_TEAM.team -> R.drawable.audio_room_bg_pk_host_red
            else -> R.drawable.audio_room_bg_pk_host_blue
        }
        binding.micBackgroundImage.setImageResource(resId)
    }

    override fun convert(holder: BaseViewHolder, data: Any?) {
        val holder2 = holder as BinderVBHolder
        val item = data as MicInfo
        val vb = holder2.vb as LayoutCylaRaMicBinding
        // These fields must be reassigned before each delegate call, so the shared helpers act on
        // the views of the holder being bound now.
        this.avatarView = vb.micImage
        this.avatarFrameView = vb.micLottieAvatar
        this.muteIcon = vb.statusImage
        this.nicknameView = vb.micText
        this.scoreView = vb.statusText
        this.emojiContainer = vb.emojiContainer
        this.waveView = vb.micWaveLottie

        bindMicInfo(item, holder2.bindingAdapterPosition)

        // Unlike the payload path, a full bind applies the team background at every position.
        holder2.setPkTeamBackground(item.firstPositionTeam)
    }

    override fun convertPayloads(holder: BaseViewHolder, data: Any?, payloads: List<Any>) {
        val holder2 = holder as BinderVBHolder
        val item = data as MicInfo
        val vb = holder2.vb as LayoutCylaRaMicBinding
        this.avatarView = vb.micImage
        this.avatarFrameView = vb.micLottieAvatar
        this.muteIcon = vb.statusImage
        this.nicknameView = vb.micText
        this.scoreView = vb.statusText
        this.emojiContainer = vb.emojiContainer
        this.waveView = vb.micWaveLottie

        bindMicPayloads(item, holder2.bindingAdapterPosition, payloads)

        // runCatching discards any exception thrown while updating the background.
        runCatching {
            if (holder2.bindingAdapterPosition != 0) return@runCatching
            // A lone "speaker" payload cannot carry a team change, so the scan is skipped. For
            // example, ["speaker"] returns here, but ["speaker", PkMicBgChange] is scanned.
            if (payloads.size == 1 && payloads.first() == "speaker") return@runCatching
            payloads.forEach {
                if (it is PkMicBgChange) {
                    holder2.setPkTeamBackground(it.firstPositionTeam)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutCylaRaMicBinding.inflate(inflater, parent, false)
    }
}
