/*
 * Adds state, controller lookup, showing and a readiness check to Resettable.
 */
package app.ui

import app.floatview.FxBase
import holder.ContainerProvider

interface Display<F: FxBase>: Resettable<F> {


    fun getState(): Boolean?
    fun getController(): ContainerProvider?

    fun show()

    fun isReady(): Boolean
}
