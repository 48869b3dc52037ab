/*
 * Contract an adapter uses to get a layout resource and fill a ViewHolder with an item, optionally
 * with payloads.
 */
package app.list.adapter

import os.android.lib.pop.simpleadapter.ViewHolder

/**
 * 适配器使用的 ViewHolderItemBinder
 */
interface ViewHolderItemBinder<T> {

  fun getLayoutRes():Int

  /**
   * 绑定数据到ViewHolder
   */
  fun bind(holder: ViewHolder, item: T,position: Int)

  fun bindWithPayloads(holder: ViewHolder, item: T, position: Int, payloads: List<Any?>)
}
