package os.sdk.pay.thirdpay.google

import com.android.billingclient.api.PurchasesUpdatedListener

/** The billing client's purchase listener: hands every update to the manager's [GoogleBillingManager.purchasesUpdatedListener]. */
class PurchaseUpdateListener(manager: GoogleBillingManager) : PurchasesUpdatedListener by manager.purchasesUpdatedListener
