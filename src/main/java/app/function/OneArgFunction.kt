/*
 * A one-argument function type extending Kotlin's Function, called as f(x) through invoke.
 */
package app.function

interface OneArgFunction<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}
