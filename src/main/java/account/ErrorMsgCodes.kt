package account

/** The login SDK's own error codes (the -2000xx family GoogleLoginManager raises). */
object ErrorMsgCodes {
    const val LOGIN_API_NOT_INIT = -200000
}

/** Status codes carried beside them in APException (24 = the login SDK's failure status). */
object ErrorCodes {
    const val FAIL = 24
}
