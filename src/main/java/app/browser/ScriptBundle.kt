/*
 * Copies the given scripts into a mutable list. toString always reports load mode 0.
 */
package app.browser

/**
 * JavaScript script bundle.
 */
class ScriptBundle(vararg script: String) {

    val scripts: ArrayList<String>

    init {
        val scriptsArray = script.copyOf()
        this.scripts = ArrayList<String>(listOf(*scriptsArray))
    }

    override fun toString(): String {
        return "XScript{mLoadMode=0, mScripts=$scripts}"
    }
}
