package os.android.im

/**
 * 挂起函数：getSessionMaxSeq
 */
internal suspend fun ObriNexManager.getSessionMaxSeq(sessionId: String): Long {
    // Unknown sessions default to 1; every caller shown holds mutex first.
    return sessionMaxSeqs[sessionId] ?: 1L
}
