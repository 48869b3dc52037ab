/*
 * After a first recharge succeeds, reloads the banners by calling requestBanners.
 */
package os.social.android.cylara.activity

internal fun CylaRaActivity.onFirstRechargeSucceeded() {
    requestBanners()
}
