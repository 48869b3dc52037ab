package os.android.lib.pop.simpleadapter

/** Holds an adapter's item binders (a SparseArray keyed by view type) in [target]. */
class BinderHolder {
    var target: Any? = null
}
