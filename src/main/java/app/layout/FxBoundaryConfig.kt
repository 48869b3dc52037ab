/*
 * Mutable minimum and maximum width and height bounds, all starting at zero.
 */
package app.layout

data class FxBoundaryConfig(
    var minW: Float = 0f,
    var maxW: Float = 0f,
    var minH: Float = 0f,
    var maxH: Float = 0f
)
