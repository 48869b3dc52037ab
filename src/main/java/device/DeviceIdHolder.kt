/*
 * Holds a device id that is read once, on first access of the object, from SdkStorage under
 * os_sdk_did. When that value is missing or empty, a new id is generated from a random UUID,
 * logged and written back so later starts reuse it. If the store is null, a fresh id is made on
 * every process start and nothing is kept.
 */
package device

import app.log.AppLog
import sdkstore.SdkStorage
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object DeviceIdHolder {

    var deviceId: String = ""

    init {
        deviceId = SdkStorage.store?.getString("os_sdk_did") ?: ""
        if (deviceId.isNullOrEmpty()) {
            // new id: hex MD5 of a random UUID
            val uuid: String = UUID.randomUUID().toString()
            val hexDigits = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'
            )
            var resultCharArray: CharArray? = null
            var md: MessageDigest? = null
            val mdBytes: ByteArray?

            mdBytes = try {
                md = MessageDigest.getInstance("MD5")
                md.update(uuid.toByteArray(Charsets.UTF_8))
                md.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                null
            }

            // If MD5 is unavailable the id stays empty, and that empty value is still written to
            // the store.
            deviceId = if (mdBytes == null) {
                ""
            } else {
                // MD5 yields 16 bytes, and two hex chars per byte give 32 chars.
                val k = 32
                resultCharArray = CharArray(k)
                var index = 0
                val bytes: ByteArray = mdBytes
                val size = bytes.size
                for (i in 0 until size) {
                    val byte = bytes[i]
                    // The high nibble comes first, so byte 0xA3 gives 'a' then '3'; masking with
                    // 0xF after the shift keeps a sign-extended negative byte inside the 0..15
                    // table range.
                    resultCharArray[index++] = hexDigits[byte.toInt() ushr 4 and 0xF]
                    resultCharArray[index++] = hexDigits[byte.toInt() and 0xF]
                }
                String(resultCharArray)
            }

            AppLog.debug("DeviceIdInstance", "gen deviceId: $deviceId")
            SdkStorage.store?.putString("os_sdk_did", deviceId)

        }

    }


}
