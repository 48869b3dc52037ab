/*
 * Reads a string by key from saved state, then falls back to fragment arguments; returns null if
 * the lookup throws.
 */
package ui.util2

import android.os.Bundle
import os.social.android.giftknapsack.fragment.BaseGiftFragment

fun BaseGiftFragment<*, *>.getStringArgument(savedInstanceState: Bundle?, key: String?): String? {
    return runCatching { savedInstanceState?.getString(key) ?: arguments?.getString(key) }
            .getOrNull()
}
