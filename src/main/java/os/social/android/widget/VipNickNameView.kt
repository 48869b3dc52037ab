/*
 * Shows a nickname and, for VIP users, paints it with a three-color horizontal gradient; otherwise
 * it clears the shader so the view's reused paint draws plain text. Each setData overload maps its
 * account type to setNickname, treating null data as an empty, non-VIP name. Every step runs
 * inside runCatching, so failures are logged instead of thrown.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.log.AppLog
import os.social.android.moments.bean.MomentsAccountInfo
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ResourceUtils

class VipNickNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 设置渐变文字显示样式
     * @param tv 要设置的文字控件
     */
    private fun setTextViewStyles(tv: TextView) {
        // Gradient length is estimated as text size times character count, e.g. 40 px and 5 chars
        // give 200 px; past that CLAMP keeps the last color.
        runCatching {
            // 定义渐变颜色数组
            val colors = intArrayOf(
                ResourceUtils.parseColorSafe("#2F00FF"),
                ResourceUtils.parseColorSafe("#FF4E4E"),
                ResourceUtils.parseColorSafe("#D000FF")
            )

            // 定义渐变位置数组，占比
            val positions = floatArrayOf(0f, 0.7f, 1f)

            // 创建线性渐变 Shader
            val linearGradient = LinearGradient(
                0f, 0f, tv.paint.textSize * tv.text.length, 0f,
                colors, positions, Shader.TileMode.CLAMP
            )

            // 设置渐变 Shader 到文字画笔上
            tv.paint.shader = linearGradient
            // 刷新控件
            tv.invalidate()
        }.onFailure {
            // On failure the shader is removed from this view's paint, leaving no partial
            // gradient; only the removal's own result is logged.
            runCatching {
                paint.shader = null
                invalidate()
            }.onFailure {
                AppLog.errorWithThrowable("tag_vip", "set vip nickname setTextViewStyles drop error", it)
            }.onSuccess {
                AppLog.warn("tag_vip", "set vip nickname setTextViewStyles drop succeed")
            }
        }
    }

    /**
     * Text is assigned first because the gradient width depends on its length.
     */
    fun setNickname(nickname: String, isVip: Boolean) {
        runCatching {
            this.text = nickname
            if (isVip) {
                setTextViewStyles(this)
            } else {
                paint.shader = null
                invalidate()
            }
        }.onFailure {
            AppLog.errorWithThrowable("tag_vip", "set vip nickname error", it)
        }
    }

    fun setData(data: AccountInfo?) {
        setNickname(data?.nickname ?: "", data?.isVip ?: false)
    }

    fun setData(data: UserInfo?) {
        setNickname(data?.nickname ?: "", data?.isVip() ?: false)
    }

    fun setData(data: MomentsAccountInfo?) {
        setNickname(data?.nickname ?: "", data?.isVip ?: false)
    }
}
