/*
 * Each setData overload turns its argument into a vip flag, with null giving false, and passes it
 * to setVip. setVip hides ivVip and sets the whole view GONE for either flag value, so the view
 * shows nothing whatever the user data.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.databinding.ViewVipLevelBinding
import os.social.android.moments.bean.MomentsAccountInfo
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.UserInfo
import ui.util2.hideView

class VipLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val binding = ViewVipLevelBinding.inflate(
        LayoutInflater.from(context), this
    )
    private fun setVip(isVip: Boolean) {
        binding.ivVip.hideView()
        visibility = GONE
    }

    fun setData(userInfo: AccountInfo?) {
        setVip(userInfo?.isVip ?: false)
    }

    fun setData(userInfo: UserInfo?) {
        setVip(userInfo?.isVip() ?: false)
    }

    fun setData(userInfo: MomentsAccountInfo?) {
        setVip(userInfo?.isVip ?: false)
    }
}
