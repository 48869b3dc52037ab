/*
 * Hashes a string with MD5 over its UTF-8 bytes and renders the 16 digest bytes as 32 lowercase
 * hex digits, two per byte.
 */
package os.social.android.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    fun md5(string: String): String {
        val toCharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        try {
            val digest = MessageDigest.getInstance("MD5")
            val inputBytes = string.toByteArray(charset = Charsets.UTF_8)
            digest.update(inputBytes, 0, inputBytes.size)

            val digestBytes = digest.digest()
            val sb = StringBuilder(32)
            for (b in digestBytes) {
                // The high nibble comes first, and the mask with 15 drops the sign bits that the
                // shift keeps. For example, byte -1 (0xFF) gives index 15 twice, which yields
                // "ff".
                sb.append(toCharArray[(b.toInt() shr 4) and 15])
                sb.append(toCharArray[b.toInt() and 15])
            }
            return sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // This is reached only when no MD5 provider exists.
        return ""

    }
}
