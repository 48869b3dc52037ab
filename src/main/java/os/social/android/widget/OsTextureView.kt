package os.social.android.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import app.log.AppLog

class OsTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {
    /**
     * 设置 TextureView 的背景 Drawable，使用 try-catch 包裹以处理可能的异常。
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        // TextureView can throw for a non-null background drawable; any Exception from the base
        // setter is caught and passed to AppLog instead of reaching the caller.
        try {
            super.setBackgroundDrawable(background)
        } catch (e: Exception) {
            AppLog.error("OsTextureView", "setBackgroundDrawable error:" + Log.getStackTraceString(e))
        }
    }

    /**
     * 设置 TextureView 的前景 Drawable，使用 try-catch 包裹以处理可能的异常。
     */
    override fun setForeground(foreground: Drawable?) {
        // Same guard as the background setter.
        try {
            super.setForeground(foreground)
        } catch (e: Exception) {
            AppLog.error("OsTextureView", "setForeground error:" + Log.getStackTraceString(e))
        }
    }

}
