/*
 * Holds two fixed lookup sets, one of integer codes and one of string type codes.
 */
package im.observer

/**
 * 会话常量
 */
object SessionConstants {
    val specialCodes: Set<Int> = setOf(122001, 107)

    val typeCodes: Set<String> = setOf("2")
}
