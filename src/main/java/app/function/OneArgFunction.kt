package app.function

import kotlin.Function as FunctionBase

/**
 * Single-parameter callable; the operator modifier lets instances be called like functions.
 */
interface OneArgFunction<P1, R> : FunctionBase<R> {
    operator fun invoke(p1: P1): R
}
