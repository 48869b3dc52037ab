package unnamed

import os.social.android.account.AccountCenter

/**
 * Mode 0 answers the e-mail account check of [email]: the sign-in code (or, for a new address, the
 * sign-up code) is sent, and HalfMailLoginCallback step 1 switches the sheet to the code step.
 */
class HalfMailLoginEmailCallback(
    val mode: Int,
    val fragment: HalfMailLoginFragment,
    val email: String,
) : (Boolean) -> Unit {
    override fun invoke(exists: Boolean) {
        AccountCenter.getEmailLoginCode(email, HalfMailLoginCallback(fragment, 1), HalfMailLoginCallback2(fragment, 1))
    }
}
