/*
 * Builds a title bar from the widget_app_bar layout: a back area, a title, a tips line, and an
 * optional end icon and end text. The init block inflates the layout and caches its child views.
 * It then feeds the AppBar styleable attributes through the same public setters that callers use
 * later. Only when the context is itself an AppCompatActivity does init wire the back view to that
 * activity's back dispatcher, so a wrapped context gets no default back handling. Setters that go
 * through a nullable field do nothing when the layout lacks that child.
 */
package os.social.android.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import os.social.android.R
import os.social.android.utils.DisplayUtils
import ui.util2.setThrottledClickListener

class AppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Non-null by assertion in init; the back click callbacks always report this view as the
     * clicked view.
     */
    private val backView: View
    private val endText: TextView?
    /** The end text view, for callers that restyle it. */
    val endTextView: TextView? get() = endText
    private val endIcon: ImageView?
    private val titleText: TextView?
    private val backIcon: ImageView?
    private val tipsText: TextView?
    var interceptBackListener: (() -> Unit)? = null

    init {
        // Inflation attaches the children to this layout, so it must run before the findViewById
        // calls below and before the attribute setters, which write into those children.
        LayoutInflater.from(context).inflate(R.layout.widget_app_bar, this, true)
        backIcon = findViewById<ImageView?>(R.id.backIV)
        // The only lookup asserted with !!, so construction throws if the layout has no backV; the
        // other lookups may stay null.
        backView = findViewById<View>(R.id.backV)!!
        titleText = findViewById<TextView>(R.id.titleTV)
        tipsText = findViewById<TextView>(R.id.tipsTV)
        endIcon = findViewById<ImageView?>(R.id.endIV)
        endText = findViewById<TextView?>(R.id.endTV)
        // Each attribute falls back to a default when absent: for example, a missing
        // ab_end_icon_visibility leaves the end icon GONE, and a missing ab_title_gravity centres
        // the title.
        context.obtainStyledAttributes(attrs, R.styleable.AppBar, defStyleAttr, defStyleRes)
            .run {
                setTitle(getString(R.styleable.AppBar_ab_title))
                setBackDrawable(
                    getResourceId(
                        R.styleable.AppBar_ab_back_src,
                        R.drawable.widget_app_bar_ic_arrow_left
                    )
                )
                setBackVisibility(getInt(R.styleable.AppBar_ab_back_visibility, View.VISIBLE))
                setTitleGravity(getInt(R.styleable.AppBar_ab_title_gravity, Gravity.CENTER))
                // Only the default colour of the state list is kept, so per-state colours from XML
                // are dropped; without the attribute, the title uses Gray990 resolved against the
                // current theme.
                setTitleColor(
                    getColorStateList(R.styleable.AppBar_ab_title_text_color)?.defaultColor ?: ResourcesCompat.getColor(
                        this@AppBar.resources,
                        R.color.Gray990,
                        context.theme
                    )
                )
                setEndIconDrawable(
                    getResourceId(
                        R.styleable.AppBar_ab_end_icon_src,
                        R.drawable.widget_app_bar_ic_menu
                    )
                )
                setEndIconVisibility(getInt(R.styleable.AppBar_ab_end_icon_visibility, View.GONE))
                setEndTextEnable(getBoolean(R.styleable.AppBar_ab_end_text_enable, true))
                setEndTextVisibility(getInt(R.styleable.AppBar_ab_end_text_visibility, View.GONE))
                setEndViewText(getString(R.styleable.AppBar_ab_end_text))
                setEndTextBackground(
                    getResourceId(
                        R.styleable.AppBar_ab_end_text_bg,
                        R.drawable.btn_primary_bg_8
                    )
                )
                setEndTextColor(
                    getColorStateList(R.styleable.AppBar_ab_end_text_color)?.defaultColor ?: ResourcesCompat.getColor(
                        this@AppBar.resources,
                        R.color.White_100,
                        context.theme
                    )
                )
                // The dimension attribute is already in pixels, hence COMPLEX_UNIT_PX; the 14dp
                // fallback goes through DisplayUtils.dpToPx to match that unit.
                endText?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixelSize(
                        R.styleable.AppBar_ab_end_text_size,
                        DisplayUtils.dpToPx(14f)
                    ).toFloat()
                )
                // The typed array must be recycled once all values are read, and nothing may be
                // read from it afterwards.
                recycle()
            }
        (context as? AppCompatActivity)?.let { activity ->
            findViewById<View>(R.id.backV)!!.setThrottledClickListener {
                // An intercept listener takes over the default back navigation
                val onInterceptBack = interceptBackListener
                // Read on every click rather than captured in init, so an intercept set or cleared
                // later still takes effect.
                if (onInterceptBack != null) {
                    onInterceptBack()
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    fun setBackDrawable(@DrawableRes resourceId: Int) {
        // Looks backIV up again on each call instead of using backIcon, and throws if it is
        // missing; init calls this too, so the layout must contain backIV.
        findViewById<ImageView>(R.id.backIV)!!.setImageResource(resourceId)
    }

    fun setBackVisibility(visibility: Int) {
        findViewById<ImageView>(R.id.backIV)!!.visibility = visibility
    }

    fun setEndIconDrawable(@DrawableRes resourceId: Int) {
        endIcon?.setImageResource(resourceId)
    }

    fun setEndIconVisibility(visibility: Int) {
        endIcon?.visibility = visibility
    }


    fun setEndTextBackground(@DrawableRes bg: Int) {
        endText?.setBackgroundResource(bg)
    }

    fun setEndTextColor(@ColorInt colorText: Int) {
        endText?.setTextColor(colorText)
    }

    fun setEndTextEnable(isEnable: Boolean) {
        endText?.isEnabled = isEnable
    }

    fun setEndTextSize(size: Int) {
        // The float textSize setter treats the value as sp, so setEndTextSize(14) gives 14sp,
        // whereas init passes the attribute in pixels.
        endText?.textSize = size.toFloat()
    }

    fun setEndTextVisibility(visibility: Int) {
        endText?.visibility = visibility
    }

    fun setEndViewText(title: String?) {
        endText?.text = title
    }

    /**
     * Tints the end icon and the back icon with one colour; ImageView.setColorFilter(int) uses
     * SRC_ATOP, so each icon keeps its shape but takes this colour.
     */
    fun setImageColor(@ColorInt color: Int) {
        endIcon?.setColorFilter(color)
        backIcon?.setColorFilter(color)
    }

    fun setOnBackClickListener(listener: View.OnClickListener?) {
        // Installs a throttled listener on the same backV that init wired to back navigation. A
        // null listener still leaves a handler that does nothing on click, and the callback always
        // receives backView.
        findViewById<View>(R.id.backV)!!.setThrottledClickListener { listener?.onClick(backView) }
    }
    fun setOnEndIconClickListener(listener: View.OnClickListener?) {
        // Plain click listener without throttling, unlike the lambda overload further down, which
        // goes through setThrottledClickListener.
        endIcon?.setOnClickListener(listener)
    }

    fun setOnEndTextClickListener(listener: View.OnClickListener?) {
        endText?.setOnClickListener(listener)
    }

    /**
     * Same effect as assigning interceptBackListener directly; it only matters while the default
     * back listener from init is on backV.
     */
    fun setOnInterceptBackListener(onInterceptBackListener: () -> Unit) {
        interceptBackListener = onInterceptBackListener
    }

    fun setTipsText(tip: String?) {
        tipsText?.text = tip
    }

    fun setTipsTextBackground(@DrawableRes bg: Int) {
        tipsText?.setBackgroundResource(bg)
    }

    fun setTipsTextFont(tf: Typeface?) {
        tipsText?.typeface = tf
    }

    fun setTipsTextTextColor(@ColorInt colorText: Int) {
        tipsText?.setTextColor(colorText)
    }

    /**
     * The value is in sp, as with setEndTextSize.
     */
    fun setTipsTextTextSize(size: Int) {
        tipsText?.textSize = size.toFloat()
    }

    fun setTipsTextVisibility(visibility: Int) {
        tipsText?.visibility = visibility
    }

    fun setTitle(title: String?) {
        titleText?.text = title
    }

    fun setTitleColor(@ColorInt titleColor: Int) {
        titleText?.setTextColor(titleColor)
    }

    fun setTitleGravity(gravity: Int) {
        titleText?.gravity = gravity
    }

    fun setOnBackClickListener(listener: (View) -> Unit) {
        findViewById<View>(R.id.backV)!!.setThrottledClickListener { listener(backView) }
    }

    /**
     * Throttled, and passes the clicked view through, unlike the View.OnClickListener overload
     * above.
     */
    fun setOnEndIconClickListener(listener: (View) -> Unit) {
        endIcon?.setThrottledClickListener { listener(it) }
    }

    fun setOnEndTextClickListener(listener: (View) -> Unit) {
        endText?.setThrottledClickListener { listener(it) }
    }
}
