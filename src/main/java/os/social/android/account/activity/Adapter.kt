/*
 * Binds each LoginType to a login_circle_item row. It sets the icon and its content description,
 * and shows or hides the last-login views. It also stores the icon view back on the item and
 * forwards icon taps to clickListener, which LoginCircleClickListener implements.
 */
package os.social.android.account.activity

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.login2.LoginType
import ui.util2.setThrottledClickListener
import ui.util2.showView
import os.social.android.R
import os.social.android.databinding.LoginCircleItemBinding

class Adapter : CommonAdapterHelper<LoginType, BaseDataBindingHolder<LoginCircleItemBinding>>(R.layout.login_circle_item, null) {

    /**
     * Stays null until it is set, and the safe call below ignores taps made before then.
     */
    var clickListener: LoginCircleClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<LoginCircleItemBinding>, item: LoginType) {
        val data = item
        val dataBinding = holder.dataBinding

        if (dataBinding != null) {
            val resId = data.resId
            val iconImageTemp = dataBinding.loginTypeIcon
            iconImageTemp.setImageResource(resId)

            val isShowLastLogin = data.isShowLastLogin

            val tvLastLogin = dataBinding.arrowIcon
            val tvLastLoginAccount = dataBinding.titleText
            if (isShowLastLogin) {
                tvLastLoginAccount.showView()
                tvLastLogin.showView()
            } else {
                // INVISIBLE rather than GONE keeps the views' space, so rows keep the same size
                // whether or not they are marked as the last login.
                tvLastLoginAccount?.setVisibility(View.INVISIBLE)
                tvLastLogin?.setVisibility(View.INVISIBLE)
            }

            iconImageTemp.setContentDescription(data.type)
            data.view = iconImageTemp

            iconImageTemp.setThrottledClickListener { clickListener?.invoke(data) }
        }
    }
}
