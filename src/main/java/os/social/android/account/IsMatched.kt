package os.social.android.account

/** Whether [userId] is the signed-in account's id. */
fun AccountCenter.isMatched(userId: String?): Boolean = userId == this.userId
