package os.android.connection.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mqtt.MqttMessage

/**
 * A frame handed from the connection service to its clients, with the user id the service
 * connected as.
 */
@Parcelize
class OSConnectionMessage(
    var messageId: Int,
    var payload: ByteArray,
    var qos: Int,
    var retained: Boolean,
    var userId: String?,
) : Parcelable {
    constructor(message: MqttMessage, userId: String?) :
        this(message.messageId, message.payload, message.qos, message.retained, userId)
}
