/*
 * Holds an x/y offset, zero by default, plus the anchor it is measured from, CENTER by default.
 */
package os.social.android.task.treasure_box

/**
 * 动画偏移与锚点。
 */
data class AnimationOffset(
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
    val alignMode: AlignMode = AlignMode.CENTER,
) {
    enum class AlignMode {
        CENTER,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
    }
}
