// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x):
// the binder adapter whose subclasses pick the view type (binder key) of each position.
package com.os.third_lib.adapter.base

open class BinderTypeAdapterHelper<T>(data: MutableList<T>? = null) : BinderAdapterHelper<T>(data)
