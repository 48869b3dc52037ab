package common

/**
 * True for the official (system) accounts, whose numeric ids lie below 100000, the bound the
 * session queries use to list them first.
 */
fun isLowPriority(userId: String): Boolean = userId.toLongOrNull()?.let { it < 100000 } ?: false
