package app.chat.ui

import android.graphics.Typeface

/** Supplies the bold default typeface. */
class BoldTypeface : com.airbnb.lottie.a_2() {
	/**
	 * Returns the shared platform bold instance on every call.
	 */
	override fun a(): Typeface = Typeface.DEFAULT_BOLD
}
