package app.queue

// The library half of the merged lambda EventHandler: kind 26 renders a type projection through the
// private asString of kotlin.jvm.internal.TypeReference, which the real library does not expose. It
// stays in the exclusion file; the app's kinds compile in EventHandler.kt.

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

internal fun eventHandlerCopy(target: Any?, p1: Any?, caseId: Int): Any? = when (caseId) {
            26 -> {
                // 类型参数投影转字符串, 如 "*"、"in T"、"out T"
                val projection = p1 as KTypeProjection
                target as TypeReference
                // A null variance is a star projection.
                if (projection.variance == null) {
                    "*"
                } else {
                    // A TypeReference type is rendered with asString(true). Any other type uses
                    // its toString.
                    val typeString = (projection.type as? TypeReference)?.asString(true) ?: projection.type.toString()
                    when (projection.variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                        // Null was already handled above, so this branch exists only to make the
                        // when exhaustive.
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> Unit
}
