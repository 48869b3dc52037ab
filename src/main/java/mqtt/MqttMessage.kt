/*
 * Holds an MQTT message's payload, QoS, retained flag and id, with value equality that compares
 * the payload by content.
 */
package mqtt

class MqttMessage() {
    @JvmField
    val mutable: Boolean = true
    @JvmField
    var payload: ByteArray = ByteArray(0)
    @JvmField
    var qos: Int = 1
    @JvmField
    var retained: Boolean = false
    @JvmField
    var messageId: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MqttMessage) return false
        return mutable == other.mutable && payload.contentEquals(other.payload) && qos == other.qos &&
            retained == other.retained && messageId == other.messageId
    }

    /**
     * Matches equals by hashing the payload contents. Because the fields are var, changing one
     * alters the hash of a message already stored in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = mutable.hashCode()
        result = result * 31 + payload.contentHashCode()
        result = result * 31 + qos
        result = result * 31 + retained.hashCode()
        // the dup flag is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + messageId
        return result
    }

    /**
     * Prints the payload bytes element by element.
     */
    override fun toString(): String =
        "MqttMessage(mutable=$mutable, payload=${payload.contentToString()}, qos=$qos, retained=$retained, dup=false, messageId=$messageId)"
}
