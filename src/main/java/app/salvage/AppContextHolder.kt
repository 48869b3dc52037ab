/*
 * Reads the Application from InitContentProvider on first access and caches it; if it is null at
 * that point, the access throws.
 */
package app.salvage

import android.app.Application
import os.android.im.InitContentProvider

/**
 * 全局 Application 持有者，懒加载
 */
object AppContextHolder {

    val appLazy = lazy { InitContentProvider.application!! }

    fun getApplication(): Application = appLazy.value
}
