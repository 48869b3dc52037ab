/*
 * Supplies a Continuation2 value through getParam.
 */
package app.provider

interface ParamProvider {
    fun getParam(): Continuation2
}
