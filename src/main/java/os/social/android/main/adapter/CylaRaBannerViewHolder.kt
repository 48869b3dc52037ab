package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemBannerBinding

/**
 * Holder for banner rows, itemType 1, with CylaRaItemBannerBinding.
 */
class CylaRaBannerViewHolder(root: View) :
    BaseDataBindingHolder<CylaRaItemBannerBinding>(root)
