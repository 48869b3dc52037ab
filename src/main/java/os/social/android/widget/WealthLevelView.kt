/*
 * Shows a wealth level number with its icon, or hides itself when there is no positive level. Each
 * setData overload turns a hide flag into level 0 and then calls setLevel, which normalizes the
 * string, looks up the matching entry in the remote config, and picks the icon source.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import app.log.AppLog
import app.util5.ImageLoader
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.ViewWealthLevelBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.DisplayUtils

/**
 * 财富等级控件
 */
class WealthLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this as parent, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding: ViewWealthLevelBinding = ViewWealthLevelBinding.inflate(LayoutInflater.from(context), this)

    init {
        // levelTextSize is read in pixels, defaulting to 10 dp; recycling in finally releases the
        // array even if reading fails.
        val array = context.obtainStyledAttributes(attrs, R.styleable.WealthLevelView)
        try {
            binding.levelTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                array.getDimension(R.styleable.WealthLevelView_levelTextSize, DisplayUtils.dpToPx(10f).toFloat())
            )
        } finally {
            array.recycle()
        }
    }

    private fun setLevel(level: String?) {
        // Null, non-numeric, zero and negative levels all hide the view; "007" parses to 7 and is
        // shown and matched as "7".
        val levelInt = level?.toLongOrNull() ?: 0L
        if (levelInt <= 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE

        binding.levelTv.text = levelInt.toString()
        // A config or loading failure is only logged; the number stays visible.
        runCatching {
            val url = ConfigCenter.getConfig()
                .wealthLevelConfig
                ?.firstOrNull { it.level == levelInt.toString() }
                ?.animatedIconUrl
            val giftIcon = ConfigCenter.getConfig()
                .wealthLevelConfig
                ?.firstOrNull { it.level == levelInt.toString() }
                ?.levelIcon
            val target = binding.levelIv
            // Icon priority: animated URL through Glide with the application context, then the
            // static icon, then the bundled default.
            if (url.isNullOrEmpty().not()) {
                Glide.with(context.applicationContext)
                    .load(url)
                    .into(target)
            } else if (!giftIcon.isNullOrEmpty()) {
                ImageLoader.loadImage(target, giftIcon)
            } else {
                target.setImageResource(R.drawable.ic_wealth_level_default)
            }
        }.onFailure {
            AppLog.errorWithThrowable("WealthLevelView", "show level icon error: ", it)
        }
    }

    fun setData(userInfo: UserInfo?) {
        if (userInfo?.isHideWealthLevel() == true) {
            setLevel("0")
            return
        }
        setLevel(userInfo?.wealthLevel)
    }

    fun setData(account: AccountInfo?) {
        if (account?.isHideWealthLevel == true) {
            setLevel("0")
            return
        }
        setLevel(account?.wealthLevel)
    }

    fun setDataForProfilePage(account: AccountInfo?) {
        // On the user's own profile the level shows even when the hide flag is set; other accounts
        // go through the flag check.
        if (account?.userId == AccountCenter.userId) {
            setLevel(account?.wealthLevel)
        } else {
            setData(account)
        }
    }

    fun setData(account: FamilyUserInfo?) {
        if (account?.isHideWealthLevel == true) {
            setLevel("0")
            return
        }
        setLevel(account?.wealthLevel)
    }
}
