package common

/**
 * Send settings of the IM message store: a local message still unsent after sendTimeout ms counts
 * as failed.
 */
class MessageCache(var sendTimeout: Long = 60_000L)
