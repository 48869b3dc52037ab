/*
 * Creates PaymentApi once, on first access, with synchronized lazy initialization that is safe
 * across threads.
 */
package app.payment.api

import app.network.ClientFactory

object PaymentApiHolder {
    val service: PaymentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientFactory.createService(PaymentApi::class.java)
    }
}
