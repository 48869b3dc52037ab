package app.chat.ui

import android.graphics.Typeface

/** Supplies the bold default typeface. */
class BoldTypeface : com.airbnb.lottie.FontAssetDelegate() {
	/**
	 * Returns the shared platform bold instance on every call.
	 */
	override fun fetchFont(fontFamily: String?): Typeface = Typeface.DEFAULT_BOLD
}
