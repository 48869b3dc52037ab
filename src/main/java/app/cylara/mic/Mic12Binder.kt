/*
 * Binds one seat of the 12-mic layout. Before every full or payload bind, it points the base
 * binder's shared view fields at this holder's LayoutCylaRaMic12Binding, then hands the MicInfo to
 * the base bind methods.
 */
package app.cylara.mic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.bindholder.QuickTypeViewBindingItemBH.BinderVBHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.databinding.LayoutCylaRaMic12Binding
import os.social.android.request.data.cylara.CylaRaInfo.MicInfo

/** A seat of the 12-mic layout. */
class Mic12Binder : CylaRaMicBinder() {
    /**
     * The fields belong to the binder, not the holder, so they must be repointed before each bind;
     * muteIcon is left unassigned here.
     */
    private fun use(vb: LayoutCylaRaMic12Binding) {
        avatarView = vb.micIV
        avatarFrameView = vb.micLAV
        nicknameView = vb.micNameTV
        scoreView = vb.labelView
        emojiContainer = vb.emojiContainer
        waveView = vb.micWaveLAV
    }

    override fun convert(helper: BaseViewHolder, data: Any?) {
        val holder = helper as BinderVBHolder
        use(holder.vb as LayoutCylaRaMic12Binding)
        // The adapter position becomes the seat index, which an empty seat shows plus one.
        bindMicInfo(data as MicInfo, holder.bindingAdapterPosition)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: Any?, payloads: List<Any>) {
        val holder = helper as BinderVBHolder
        use(holder.vb as LayoutCylaRaMic12Binding)
        bindMicPayloads(item as MicInfo, holder.bindingAdapterPosition, payloads)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding =
        LayoutCylaRaMic12Binding.inflate(inflater, parent, false)
}
