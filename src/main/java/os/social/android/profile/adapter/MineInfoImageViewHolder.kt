package os.social.android.profile.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.databinding.ItemUserInfoImageBinding

/**
 * Holder for one image cell. Its binding is read through dataBinding.
 */
class MineInfoImageViewHolder : BaseDataBindingHolder<ItemUserInfoImageBinding> {

    constructor(view: View) : super(view)
}
