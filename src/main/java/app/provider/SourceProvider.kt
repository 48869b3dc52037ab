/*
 * Supplies a CommonUtils instance through getSource.
 */
package app.provider

import app.util.CommonUtils

interface SourceProvider {
    fun getSource(): CommonUtils
}
