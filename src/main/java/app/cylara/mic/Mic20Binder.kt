/*
 * Binds one seat of the 20-mic layout. Each bind first repoints the base binder's view fields at
 * this holder's LayoutCylaRaMic20Binding, then runs the base full or payload bind for the MicInfo.
 */
package app.cylara.mic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH.BinderVBHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.databinding.LayoutCylaRaMic20Binding
import os.social.android.request.data.cylara.CylaRaInfo.MicInfo

/** A seat of the 20-mic layout. */
class Mic20Binder : CylaRaMicBinder() {
    private fun use(vb: LayoutCylaRaMic20Binding) {
        avatarView = vb.micImage
        avatarFrameView = vb.micLottieAvatar
        // Unlike the 12- and 15-mic binders, this layout sets muteIcon, so bindMicInfo shows
        // statusImage for forbidden or closed mics and hides it on empty seats.
        muteIcon = vb.statusImage
        nicknameView = vb.micText
        scoreView = vb.labelView
        emojiContainer = vb.emojiContainer
        waveView = vb.micWaveLottie
    }

    override fun convert(helper: BaseViewHolder, data: Any?) {
        val holder = helper as BinderVBHolder
        use(holder.vb as LayoutCylaRaMic20Binding)
        bindMicInfo(data as MicInfo, holder.bindingAdapterPosition)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: Any?, payloads: List<Any>) {
        val holder = helper as BinderVBHolder
        use(holder.vb as LayoutCylaRaMic20Binding)
        // A non-empty payload list updates only emoji playback, the score text and the speaking
        // wave.
        bindMicPayloads(item as MicInfo, holder.bindingAdapterPosition, payloads)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        LayoutCylaRaMic20Binding.inflate(inflater, parent, false)
}
