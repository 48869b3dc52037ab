/*
 * Binds saved login accounts to list rows. Each row shows the avatar or a fallback image, the
 * account, a uid line and an optional login-type flag, and at most one row is marked selected.
 * setChecked updates checkedPosition and requests rebinds of the old and new rows. convert then
 * reads checkedPosition to set each row's selected state.
 */
package os.social.android.account.view

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import ui.util2.hideView
import ui.util2.showView
import os.social.android.R
import os.social.android.databinding.ItemLoginAccountRecordBinding
import os.social.android.request.data.user.AccountRecord
import os.social.android.utils.GlideImageUtils

class LoginAccountRecordAdapter :
    CommonAdapterHelper<AccountRecord, BaseDataBindingHolder<ItemLoginAccountRecordBinding>>(
        R.layout.item_login_account_record,
        null
    ) {

    /** The checked row (-1: none); shown as the row's selected state. */
    var checkedPosition = -1
        private set

    fun setChecked(position: Int, checked: Boolean) {
        val old = checkedPosition
        // Example: with row 1 checked, setChecked(3, true) checks 3 and rebinds rows 1 and 3.
        // setChecked(3, false) then clears it to -1. setChecked(5, false) while 3 is checked keeps
        // 3.
        checkedPosition = if (checked) position else if (position == old) -1 else old
        if (old >= 0) notifyItemChanged(old)
        if (checkedPosition >= 0) notifyItemChanged(checkedPosition)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemLoginAccountRecordBinding>, item: AccountRecord) {
        val layout = holder.dataBinding
        if (layout != null) {
            // Compares against the holder's current adapter position, so a rebind from
            // notifyItemChanged picks up the new checked row.
            layout.root.isSelected = holder.bindingAdapterPosition == checkedPosition
            val avatar = item.avatar
            if (avatar.isNullOrBlank()) {
                layout.avatarIV.setImageResource(R.drawable.image_circle_failed)
            } else {
                GlideImageUtils.loadCircleImage(layout.avatarIV, item.avatar)
            }
            layout.accountTV.text = item.account
            layout.idTV.text = "${context.getString(R.string.uid)} ${item.displayId}"

            // A positive value is used directly as the flag's image resource; zero or less hides
            // the flag.
            val flag = item.getLoginTypeByMode()
            if (flag > 0) {
                layout.ivFlag.showView()
                layout.ivFlag.setImageResource(flag)
            } else {
                layout.ivFlag.hideView()
            }
        }
    }
}
