/*
 * Holds one purchase's order id, Google order id and country code, each empty by default.
 */
package app.billing2

data class GoogleBillingResp(
    val orderId: String = "",
    var googleOrderId: String = "",
    var countryCode: String = ""
) {
    override fun toString(): String =
        "GoogleBillingResp(orderId='$orderId', googleOrderId='$googleOrderId', countryCode='$countryCode')"
}
