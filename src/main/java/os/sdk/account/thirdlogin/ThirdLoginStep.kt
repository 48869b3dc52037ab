/*
 * Login stages reported to LoginCallback, each as success or failure.
 */
package os.sdk.account.thirdlogin

enum class ThirdLoginStep {
    AUTH_SUCCESS,
    AUTH_FAILED,
    GRANT_SUCCESS,
    GRANT_FAILED,
    SIGN_IN_SUCCESS,
    SIGN_IN_FAILED;
}
