package app.ui.layout2

import androidx.annotation.ColorInt

/**
 * 指示器样式配置
 */
class IndicatorStyle {

    // 指示器宽度
    @JvmField
    var indicatorWidth: Int = 0

    // 指示器高度
    @JvmField
    var indicatorHeight: Int = 0

    // 指示器圆角
    @JvmField
    var indicatorRadius: Int = 0

    // 指示器间距
    @JvmField
    var indicatorSpacing: Int = 0

    // 指示器外边距
    @JvmField
    var indicatorMargin: Insets? = null

    // Tab 宽度
    @JvmField
    var tabWidth: Int = 0

    // Tab 高度
    @JvmField
    var tabHeight: Int = 0

    // 选中状态颜色
    @JvmField
    @ColorInt
    var selectedColor: Int = 0

    // 未选中状态颜色
    @JvmField
    @ColorInt
    var unselectedColor: Int = 0

    // 文字大小
    @JvmField
    var textSize: Int = 0

    // Tab 内边距
    @JvmField
    var tabPaddingLeft: Int = 0

    // 是否裁剪子视图
    @JvmField
    var isClipChildren: Boolean = false

    // 四边边距
    class Insets(
        @JvmField
        val left: Int,
        @JvmField
        val top: Int,
        @JvmField
        val right: Int,
        @JvmField
        val bottom: Int
    )
}
