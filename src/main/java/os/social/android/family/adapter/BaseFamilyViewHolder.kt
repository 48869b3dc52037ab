/*
 * Keeps a typed view binding on a holder built from its root view.
 */
package os.social.android.family.adapter

import androidx.viewbinding.ViewBinding
import com.os.third_lib.adapter.viewholder.BaseViewHolder

class BaseFamilyViewHolder<VB:ViewBinding>(val binding : VB):BaseViewHolder(binding.root)
