/*
 * Provides MMKV key-value stores rooted in an "mmkv" folder under the app's files directory. Every
 * accessor calls initialize first, so MMKV is set up before any store opens. The two lazy
 * properties open the "default" and "secondary" stores on first read and keep them.
 */
package app.background

import com.tencent.mmkv.MMKV
import java.io.File
import os.social.android.MainApplication

object MMKVHolder {

    @Volatile
    private var initialized = false

    val defaultStore: MMKV by lazy {
        initialize()
        openMmkv("default")
    }

    val secondaryStore: MMKV by lazy {
        initialize()
        openMmkv("secondary")
    }

    fun initialize() {
        if (initialized) {
            return
        }
        val ctx = MainApplication.getInstance()
        val root =ctx.filesDir.absolutePath + File.separator + "mmkv"
        MMKV.initialize(ctx, root)
        // Set only after MMKV.initialize returns, so an exception lets the next call retry.
        initialized = true
    }


    /**
     * Opening the same mmapID again goes through MMKV.mmkvWithID each time.
     */
    fun openMmkv(mmapID: String): MMKV {
        // 确保已初始化mmkv
        initialize()
        return MMKV.mmkvWithID(mmapID)
    }

    fun openMmkvById(mmapID: String): MMKV {
        initialize()
        return MMKV.mmkvWithID(mmapID)
    }
}
