/*
 * Immutable top, left, bottom and right margins, each zero unless given.
 */
package app.layout

data class FxBorderMargin(
    val t: Float = 0f,
    val l: Float = 0f,
    val b: Float = 0f,
    val r: Float = 0f
)
