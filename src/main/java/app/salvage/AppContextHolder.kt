package app.salvage

import android.app.Application

/**
 * 全局 Application 持有者，懒加载
 */
object AppContextHolder {

    val appLazy = lazy { StorageCrud.getApplication() }

    fun getApplication(): Application = appLazy.value
}
