/*
 * Holds a row typed to MessageItemSessionFamilyBinding, keeps its view as a public property and
 * declares a constant viewType of 0.
 */
package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.MessageItemSessionFamilyBinding

class ObriNexSessionViewHolder(val view: View) : BaseDataBindingHolder<MessageItemSessionFamilyBinding>(view) {
    companion object {
        const val viewType = 0
    }
}
