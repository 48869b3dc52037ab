/*
 * Holds a row typed to CylaRaItemBinding, adding nothing to its base holder.
 */
package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemBinding

class NormalViewHolder(view: View) : BaseDataBindingHolder<CylaRaItemBinding>(view)
