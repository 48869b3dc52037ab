package listener

import os.android.lib.pop.interfaces.OnSelectListener

/** A bottom-list selection handler: the popup's select event arrives as [onItemSelect]. */
interface OnItemSelectListener : OnSelectListener {
    fun onItemSelect(index: Int, text: String)

    override fun onSelect(position: Int, text: String) = onItemSelect(position, text)
}
