package app.function

import app.core.FunctionBase

/**
 * Declares no invoke of its own; only FunctionBase members apply.
 */
interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : FunctionBase<R>
