/*
 * Receives the outcome of a third-party login step, along with the error when one occurred.
 */
package app.login

import os.sdk.account.thirdlogin.ThirdLoginStep
import os.sdk.common.APException

interface LoginCallback {
    fun onResult(step: ThirdLoginStep?, e: APException?)
}
