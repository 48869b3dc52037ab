// Stands in for the maker's adapter library (com.os.third_lib.adapter, a repackaged BaseRecyclerViewAdapterHelper 3.x): an item that names its view type.
package com.os.third_lib.adapter.entity

interface MultiItemEntity {
    val itemType: Int
}
