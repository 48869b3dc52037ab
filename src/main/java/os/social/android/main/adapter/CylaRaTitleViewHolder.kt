/*
 * Holds title rows, itemType 2, whose titleText shows a StringItem's text.
 */
package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.CylaRaItemTitleBinding

class CylaRaTitleViewHolder(root: View) :
    BaseDataBindingHolder<CylaRaItemTitleBinding>(root)
