package os.android.connection

/**
 * An in-process receiver of the connection service: registered as its client once the service is
 * bound, it hears connection events besides the frames and losses of [OSConnectionClient].
 */
interface ConnectionListener : OSConnectionClient {
    fun onConnected()

    fun onSubscribed(topic: String?)

    fun onUnsubscribed(topic: String?)

    abstract class Adapter : OSConnectionClient.OSConnectionClientStub(), ConnectionListener {
        override fun onConnected() {}

        override fun onSubscribed(topic: String?) {}

        override fun onUnsubscribed(topic: String?) {}
    }
}
