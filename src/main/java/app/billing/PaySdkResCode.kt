package app.billing

/** Errors of the pay SDK itself (Google's own failures carry codes -300000 and below). */
object PaySdkResCode {
    /** Used before PayCenter gave the SDK its pay server origins. */
    const val PAY_ERROR_NOT_ENABLED = "pay_error_not_enabled"
}
