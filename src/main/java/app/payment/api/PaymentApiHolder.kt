package app.payment.api

object PaymentApiHolder {
    /**
     * Built once, on first access. SYNCHRONIZED keeps two threads from building separate services.
     */
    val service: PaymentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HttpClient.createService(PaymentApi::class.java)
    }
}
