/*
 * A three-argument function type, called as f(a, b, c) through operator invoke.
 */
package app.function

import kotlin.jvm.internal.FunctionBase

interface ThreeArgFunction<P1, P2, P3, R> : FunctionBase<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
