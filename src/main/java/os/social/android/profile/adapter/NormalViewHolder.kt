/*
 * Holds the data-binding views of a normal relation row; RelationsMemberAdapter uses it for view
 * types 0 and 1.
 */
package os.social.android.profile.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.RelationsMemberItemBinding

class NormalViewHolder : BaseDataBindingHolder<RelationsMemberItemBinding> {
    constructor(view: View) : super(view)
}
