/*
 * Declares one reset operation, generic over an FxBase subtype.
 */
package app.ui

import app.floatview.FxBase

interface Resettable<F: FxBase> {

    fun reset()
}
