/*
 * LabelImageSpan adds nothing to TextImageSpan and passes all four arguments through unchanged.
 */
package app.textspan

import android.graphics.drawable.Drawable

class LabelImageSpan(drawable: Drawable, text: String, textSize: Float, textScale: Float) : TextImageSpan(drawable, text, textSize, textScale)
