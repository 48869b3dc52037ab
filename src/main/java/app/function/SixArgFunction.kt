/*
 * A six-parameter function type that declares no invoke of its own.
 */
package app.function

import kotlin.jvm.internal.FunctionBase

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : FunctionBase<R>
