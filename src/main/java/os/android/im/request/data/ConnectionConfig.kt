package os.android.im.request.data

/**
 * The IM gateway settings from home/v1/get_chan_token: a ticket token, the WebSocket and MQTT
 * addresses, the topic every request is published to, and whether payloads are gzipped.
 */
data class ConnectionConfig(
    val token: String = "",
    val userId: String? = null,
    val generalTopic: String? = null,
    val isCompressForGzip: Boolean = false,
    val wssMasterAddress: Address = Address(),
    val mqttMasterAddress: Address = Address(),
) {
    data class Address(val host: String = "", val port: String = "")
}
