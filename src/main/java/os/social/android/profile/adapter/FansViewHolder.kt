/*
 * Holds the data-binding views of one fans row; RelationsMemberAdapter creates it for view type 2.
 */
package os.social.android.profile.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.RelationsMemberFansItemBinding

class FansViewHolder : BaseDataBindingHolder<RelationsMemberFansItemBinding> {
    constructor(view: View) : super(view)

    companion object{
        const val viewType = 0
    }
}
